/*
 * Binds GoldTutorActivity's list view by id and sends debounced clicks on the back image to
 * clickListener. The back view is held so that unbind can remove its listener and clear the list
 * field; a second call to unbind throws.
 */
package com.norvirel.fqchildren.ui.tutor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

public class GoldTutorActivity_ViewBinding implements Unbinder {
  private GoldTutorActivity target;

  private View view2131296462;

  @UiThread
  public GoldTutorActivity_ViewBinding(GoldTutorActivity target) {
    // Lookups start from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldTutorActivity_ViewBinding(final GoldTutorActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or its view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_gold_tutor_rcv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.act_gold_tutor_back_iv, "method 'clickListener'");
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldTutorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.recyclerView = null;

    view2131296462.setOnClickListener(null);
    view2131296462 = null;
  }
}
