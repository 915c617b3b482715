/*
 * Connects MyCourseActivity's recyclerView field to its layout and routes clicks on the back icon
 * to clickBack through a debounced listener. unbind clears the field and detaches the listener,
 * and it throws if it is called a second time.
 */
package com.norvirel.fqchildren.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity target;

  private View backView;

  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    // The activity's decor view is used as the root for finding views when no other source view is
    // given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseActivity_ViewBinding(final MyCourseActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_my_course_rcv, "field 'recyclerView'", RecyclerView.class);
    // The back icon is kept only in backView, not in a field, so unbind can remove its click
    // listener.
    view = Utils.findRequiredView(source, R.id.act_my_course_back_iv, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
