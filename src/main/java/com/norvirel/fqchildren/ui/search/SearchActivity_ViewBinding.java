/*
 * Connects SearchActivity's annotated fields and its click handler to views found under a root
 * view, and later undoes that. The one-argument constructor uses the activity window's decor view
 * as that root. Each required view is looked up, cast to its field's type and stored on the
 * activity. The four clickable views also get a listener that forwards to addClickListener, and
 * they are kept in fields so that unbind can detach them.
 */
package com.norvirel.fqchildren.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already undone.
   */
  private SearchActivity target;

  /**
   * This field and the next three keep the clickable views so that unbind can remove their
   * listeners.
   */
  private View view2131296517;

  private View view2131296519;

  private View view2131296518;

  private View view2131296516;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the view; the text box
    // is both a bound field and a click source.
    view = Utils.findRequiredView(source, R.id.act_search_course_et, "field 'searchEt' and method 'addClickListener'");
    target.searchEt = Utils.castView(view, R.id.act_search_course_et, "field 'searchEt'", EditText.class);
    view2131296517 = view;
    // The debouncing listener collapses quick repeat taps into one call to addClickListener, which
    // then switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClickListener(p0);
      }
    });
    target.searchTipLl = Utils.findRequiredViewAsType(source, R.id.act_search_course_tip_ll, "field 'searchTipLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.act_search_course_hot_show_tv, "field 'hotShowTv' and method 'addClickListener'");
    target.hotShowTv = Utils.castView(view, R.id.act_search_course_hot_show_tv, "field 'hotShowTv'", TextView.class);
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClickListener(p0);
      }
    });
    target.hotTagFlow = Utils.findRequiredViewAsType(source, R.id.acr_search_course_hot_tfl, "field 'hotTagFlow'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.act_search_course_history_show_tv, "field 'historyShowTv' and method 'addClickListener'");
    target.historyShowTv = Utils.castView(view, R.id.act_search_course_history_show_tv, "field 'historyShowTv'", TextView.class);
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClickListener(p0);
      }
    });
    target.historyTagFlow = Utils.findRequiredViewAsType(source, R.id.acr_search_course_history_tfl, "field 'historyTagFlow'", TagFlowLayout.class);
    target.courseLl = Utils.findRequiredViewAsType(source, R.id.act_search_course_ll, "field 'courseLl'", LinearLayout.class);
    target.courseRl = Utils.findRequiredViewAsType(source, R.id.act_search_course_rl, "field 'courseRl'", RelativeLayout.class);
    target.activityLl = Utils.findRequiredViewAsType(source, R.id.act_search_activity_ll, "field 'activityLl'", LinearLayout.class);
    target.activityRl = Utils.findRequiredViewAsType(source, R.id.act_search_activity_rl, "field 'activityRl'", RelativeLayout.class);
    // The cancel view is only a click source, so no field on the activity receives it.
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
    SearchActivity target = this.target;
    // A second unbind throws instead of running again on already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so the check above catches any later call.
    this.target = null;

    // Nulling these fields drops the activity's references to this layout's views.
    target.searchEt = null;
    target.searchTipLl = null;
    target.hotShowTv = null;
    target.hotTagFlow = null;
    target.historyShowTv = null;
    target.historyTagFlow = null;
    target.courseLl = null;
    target.courseRl = null;
    target.activityLl = null;
    target.activityRl = null;

    // Each listener is removed before its saved view is dropped, so these views no longer call
    // into the activity.
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
  }
}
