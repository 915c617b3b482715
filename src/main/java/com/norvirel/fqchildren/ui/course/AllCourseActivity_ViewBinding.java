/*
 * Looks up the views of an AllCourseActivity layout, stores seventeen of them in the activity's
 * fields, and attaches debounced click listeners to twelve views that forward to four activity
 * methods. The constructor does all lookups and wiring in one pass, failing as soon as a required
 * id is missing or has the wrong type. The binding keeps its own reference to each clickable view
 * so that unbind can later detach every listener, including those on views the activity holds no
 * field for. Unbind must follow binding exactly once.
 */
package com.norvirel.fqchildren.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.widget.MyScrollview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity and the clickable views between construction and unbind; nothing here is
 * reused after unbind.
 */
public class AllCourseActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: unbind clears it and refuses to run when it is already
   * null.
   */
  private AllCourseActivity target;

  /**
   * Each of these twelve views gets a listener in the constructor, and unbind needs the reference
   * to clear it again.
   */
  private View titleLlView;
  private View sortLlView;
  private View fackSortLlView;
  private View cancelTvView;
  private View titleRbtn1View;
  private View titleRbtn2View;
  private View titleRbtn3View;
  private View titleRbtn4View;
  private View sortRbtn1View;
  private View sortRbtn2View;
  private View fackSortRbtn1View;
  private View fackSortRbtn2View;

  /**
   * Searching from the window's decor view lets the lookups reach any view in the activity's whole
   * window. The window therefore needs its content in place before this call.
   */
  @UiThread
  public AllCourseActivity_ViewBinding(AllCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below throws if its id is absent from source or the view has a different class.
   * The quoted text names the field or method involved and appears in that error.
   */
  @UiThread
  public AllCourseActivity_ViewBinding(final AllCourseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used here rather than findRequiredViewAsType because the same untyped
    // view is needed twice: once cast for the field and once kept for its listener.
    view = Utils.findRequiredView(source, R.id.act_all_course_title_ll, "field 'titleLl' and method 'addClickListener1'");
    target.titleLl = Utils.castView(view, R.id.act_all_course_title_ll, "field 'titleLl'", LinearLayout.class);
    titleLlView = view;
    // DebouncingOnClickListener drops clicks that follow an accepted one too closely. A quick
    // double tap then reaches addClickListener1 once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The header row, the sort row, the fack sort row and the cancel text all forward to this
        // one method. It tells them apart by the view passed in.
        target.addClickListener1(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.act_all_course_title_tv, "field 'titleTv'", TextView.class);
    target.titleIconIv = Utils.findRequiredViewAsType(source, R.id.act_all_course_title_icon_iv, "field 'titleIconIv'", ImageView.class);
    target.titleRg = Utils.findRequiredViewAsType(source, R.id.act_all_course_title_rg, "field 'titleRg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.act_all_course_sort_ll, "field 'sortLl' and method 'addClickListener1'");
    target.sortLl = Utils.castView(view, R.id.act_all_course_sort_ll, "field 'sortLl'", LinearLayout.class);
    sortLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addClickListener1(v);
      }
    });
    target.sortTv = Utils.findRequiredViewAsType(source, R.id.act_all_course_sort_tv, "field 'sortTv'", TextView.class);
    target.sortIconIv = Utils.findRequiredViewAsType(source, R.id.act_all_course_sort_icon_iv, "field 'sortIconIv'", ImageView.class);
    target.sortRg = Utils.findRequiredViewAsType(source, R.id.act_all_course_sort_rg, "field 'sortRg'", RadioGroup.class);
    // This is a second set of sort controls (row, text, icon, radio group, container) with its own
    // ids, bound the same way as the sort set above.
    view = Utils.findRequiredView(source, R.id.act_all_course_sort_ll_fack, "field 'fackSortLl' and method 'addClickListener1'");
    target.fackSortLl = Utils.castView(view, R.id.act_all_course_sort_ll_fack, "field 'fackSortLl'", LinearLayout.class);
    fackSortLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addClickListener1(v);
      }
    });
    target.fackSortTv = Utils.findRequiredViewAsType(source, R.id.act_all_course_sort_tv_fack, "field 'fackSortTv'", TextView.class);
    target.fackSortIconIv = Utils.findRequiredViewAsType(source, R.id.act_all_course_sort_icon_iv_fack, "field 'fackSortIconIv'", ImageView.class);
    target.fackSortRg = Utils.findRequiredViewAsType(source, R.id.act_all_course_sort_rg_fack, "field 'fackSortRg'", RadioGroup.class);
    target.fackSortRl = Utils.findRequiredViewAsType(source, R.id.act_all_course_rl_fack, "field 'fackSortRl'", RelativeLayout.class);
    target.myScrollview = Utils.findRequiredViewAsType(source, R.id.act_all_course_scv, "field 'myScrollview'", MyScrollview.class);
    target.adIv = Utils.findRequiredViewAsType(source, R.id.act_all_course_ad_iv, "field 'adIv'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.act_all_course_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_all_course_rcv, "field 'recyclerView'", RecyclerView.class);
    // The cancel text only needs a listener, so nothing is stored on the activity. The kept
    // reference in cancelTvView is the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.act_all_course_cancel_tv, "method 'addClickListener1'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addClickListener1(v);
      }
    });
    // The four title radio buttons share one handler, so the handler must branch on the id of the
    // view it receives. The group itself (titleRg) gets no listener here.
    view = Utils.findRequiredView(source, R.id.act_all_course_title_rbtn1, "method 'titleRadioGroupCLickListener'");
    titleRbtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.titleRadioGroupCLickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_all_course_title_rbtn2, "method 'titleRadioGroupCLickListener'");
    titleRbtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.titleRadioGroupCLickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_all_course_title_rbtn3, "method 'titleRadioGroupCLickListener'");
    titleRbtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.titleRadioGroupCLickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_all_course_title_rbtn4, "method 'titleRadioGroupCLickListener'");
    titleRbtn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.titleRadioGroupCLickListener(v);
      }
    });
    // Clicks on the two sort buttons go to sortRadioGroupClickListener, while the two fack sort
    // buttons below go to a separate handler. The two sets of controls are therefore handled
    // independently.
    view = Utils.findRequiredView(source, R.id.act_all_course_sort_rbtn1, "method 'sortRadioGroupClickListener'");
    sortRbtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sortRadioGroupClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_all_course_sort_rbtn2, "method 'sortRadioGroupClickListener'");
    sortRbtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sortRadioGroupClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_all_course_sort_rbtn1_fack, "method 'fackSortRadioGroupClickListener'");
    fackSortRbtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fackSortRadioGroupClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_all_course_sort_rbtn2_fack, "method 'fackSortRadioGroupClickListener'");
    fackSortRbtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fackSortRadioGroupClickListener(v);
      }
    });
  }

  /**
   * Subclasses that override this must call super, or the activity fields and listeners stay in
   * place.
   */
  @Override
  @CallSuper
  public void unbind() {
    AllCourseActivity target = this.target;
    // A second call reaches this line with target already null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest of the teardown means an exception partway through still
    // leaves the binding marked as cleared.
    this.target = null;

    // Nulling the activity's view fields keeps it from holding the old view tree; any code that
    // touches these fields afterwards gets null.
    target.titleLl = null;
    target.titleTv = null;
    target.titleIconIv = null;
    target.titleRg = null;
    target.sortLl = null;
    target.sortTv = null;
    target.sortIconIv = null;
    target.sortRg = null;
    target.fackSortLl = null;
    target.fackSortTv = null;
    target.fackSortIconIv = null;
    target.fackSortRg = null;
    target.fackSortRl = null;
    target.myScrollview = null;
    target.adIv = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;

    // Removing each listener drops the anonymous listener's reference to the activity from the
    // view. The views and activity then no longer keep each other reachable.
    titleLlView.setOnClickListener(null);
    titleLlView = null;
    sortLlView.setOnClickListener(null);
    sortLlView = null;
    fackSortLlView.setOnClickListener(null);
    fackSortLlView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    titleRbtn1View.setOnClickListener(null);
    titleRbtn1View = null;
    titleRbtn2View.setOnClickListener(null);
    titleRbtn2View = null;
    titleRbtn3View.setOnClickListener(null);
    titleRbtn3View = null;
    titleRbtn4View.setOnClickListener(null);
    titleRbtn4View = null;
    sortRbtn1View.setOnClickListener(null);
    sortRbtn1View = null;
    sortRbtn2View.setOnClickListener(null);
    sortRbtn2View = null;
    fackSortRbtn1View.setOnClickListener(null);
    fackSortRbtn1View = null;
    fackSortRbtn2View.setOnClickListener(null);
    fackSortRbtn2View = null;
  }
}
