/*
 * Binds SearchTutorActivity's text box and list fields to views under a root view, and routes the
 * cancel view's clicks to addClickListener. unbind clears all of this and throws if called a
 * second time. The one-argument constructor uses the activity window's decor view as the root.
 */
package com.norvirel.fqchildren.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

public class SearchTutorActivity_ViewBinding implements Unbinder {
  private SearchTutorActivity target;

  /**
   * Keeps the cancel view so that unbind can remove its listener.
   */
  private View view2131296516;

  @UiThread
  public SearchTutorActivity_ViewBinding(SearchTutorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTutorActivity_ViewBinding(final SearchTutorActivity target, View source) {
    this.target = target;

    View view;
    // Here the text box is only a field, with no click listener attached.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.act_search_course_et, "field 'searchEt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_search_tutor_rcv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.act_search_course_cancel_tv, "method 'addClickListener'");
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTutorActivity target = this.target;
    // Clearing target first makes any second unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.recyclerView = null;

    // The listener is removed before the saved cancel view is dropped.
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
  }
}
