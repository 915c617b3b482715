/*
 * Binds MessageTabActivity's tab layout and pager fields and routes the back icon's clicks to
 * clickBack. unbind reverses this and can succeed only once.
 */
package com.norvirel.fqchildren.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MessageTabActivity_ViewBinding implements Unbinder {
  private MessageTabActivity target;

  private View view2131296491;

  @UiThread
  public MessageTabActivity_ViewBinding(MessageTabActivity target) {
    // For an activity the search root is the window's decor view, so ids anywhere in the content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageTabActivity_ViewBinding(final MessageTabActivity target, View source) {
    this.target = target;

    View view;
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.act_message_tablayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.act_message_vp, "field 'viewPager'", ViewPager.class);
    // The back icon has no field. Only its view is kept, in view2131296491, so that unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.act_message_tab_back_iv, "method 'clickBack'");
    view2131296491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageTabActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;

    view2131296491.setOnClickListener(null);
    view2131296491 = null;
  }
}
