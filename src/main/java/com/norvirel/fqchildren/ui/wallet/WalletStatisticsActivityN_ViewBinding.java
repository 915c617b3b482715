/*
 * Connects the views of a wallet statistics screen to fields of WalletStatisticsActivityN and
 * sends clicks on four of them to its addClickListener method, using ButterKnife's Utils and
 * DebouncingOnClickListener. The constructor finds each view by resource ID under a root view and
 * fills the matching field on the target. Views that take clicks are also kept in this binding, so
 * unbind can detach their listeners after clearing the target's fields. unbind must follow the
 * constructor and may run only once.
 */
package com.norvirel.fqchildren.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;
import com.flyco.tablayout.CommonTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.angmarch.views.NiceSpinner;

public class WalletStatisticsActivityN_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  private WalletStatisticsActivityN target;

  /**
   * Kept only so unbind can remove the listener; the same view is also stored on the target as
   * sortLl.
   */
  private View sortLlView;

  private View toWalletTv;

  private View sortRbtn1View;

  private View sortRbtn2View;

  @UiThread
  public WalletStatisticsActivityN_ViewBinding(WalletStatisticsActivityN target) {
    // Uses the window's decor view as the search root, so IDs are looked up across the whole
    // window; the content view must already be set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletStatisticsActivityN_ViewBinding(final WalletStatisticsActivityN target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name in its message if the ID is absent or the view
    // is not of the given class.
    target.titleNiceSpinner = Utils.findRequiredViewAsType(source, R.id.frag_record_title_nice_spinner, "field 'titleNiceSpinner'", NiceSpinner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.frag_record_type_tablayout, "field 'tabLayout'", CommonTabLayout.class);
    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.frag_record_nice_spinner, "field 'niceSpinner'", NiceSpinner.class);
    target.recordTitleTv = Utils.findRequiredViewAsType(source, R.id.record_title_tip, "field 'recordTitleTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.record_total_tv, "field 'totalTv'", TextView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    target.dateRecyclerView = Utils.findRequiredViewAsType(source, R.id.frag_record_date_rcv, "field 'dateRecyclerView'", RecyclerView.class);
    // This field's type is SwipeMenuRecyclerView, so the view at this ID must be that subclass,
    // unlike the plain RecyclerView used for the date and input lists.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_record_output_rcv, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.inputRecyclerView = Utils.findRequiredViewAsType(source, R.id.frag_record_input_rcv, "field 'inputRecyclerView'", RecyclerView.class);
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.frag_record_empty_iv, "field 'emptyIv'", ImageView.class);
    // sortLl is both a field and a click source, so the view is found once, cast on its own, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.frag_record_sort_ll, "field 'sortLl' and method 'addClickListener'");
    target.sortLl = Utils.castView(view, R.id.frag_record_sort_ll, "field 'sortLl'", LinearLayout.class);
    sortLlView = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap reaches
    // addClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClickListener(p0);
      }
    });
    target.sortTv = Utils.findRequiredViewAsType(source, R.id.frag_record_sort_tv, "field 'sortTv'", TextView.class);
    target.sortIv = Utils.findRequiredViewAsType(source, R.id.frag_record_sort_icon_iv, "field 'sortIv'", ImageView.class);
    target.sortRadioGroup = Utils.findRequiredViewAsType(source, R.id.frag_record_sort_rg, "field 'sortRadioGroup'", RadioGroup.class);
    // No target field takes this view; this binding field is the only reference kept, used just to
    // unhook the listener.
    view = Utils.findRequiredView(source, R.id.frag_record_to_wallet_tv, "method 'addClickListener'");
    toWalletTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClickListener(p0);
      }
    });
    // Both sort radio buttons, the sort row and the wallet link share addClickListener, so that
    // method must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.frag_record_sort_rbtn1, "method 'addClickListener'");
    sortRbtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_record_sort_rbtn2, "method 'addClickListener'");
    sortRbtn2View = view;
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
    WalletStatisticsActivityN target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNiceSpinner = null;
    target.tabLayout = null;
    target.niceSpinner = null;
    target.recordTitleTv = null;
    target.totalTv = null;
    target.mLineChart = null;
    target.dateRecyclerView = null;
    target.recyclerView = null;
    target.inputRecyclerView = null;
    target.emptyIv = null;
    target.sortLl = null;
    target.sortTv = null;
    target.sortIv = null;
    target.sortRadioGroup = null;

    // The anonymous listeners captured target, so clearing its fields alone would leave the
    // activity reachable from these views until the listeners are removed.
    sortLlView.setOnClickListener(null);
    sortLlView = null;
    toWalletTv.setOnClickListener(null);
    toWalletTv = null;
    sortRbtn1View.setOnClickListener(null);
    sortRbtn1View = null;
    sortRbtn2View.setOnClickListener(null);
    sortRbtn2View = null;
  }
}
