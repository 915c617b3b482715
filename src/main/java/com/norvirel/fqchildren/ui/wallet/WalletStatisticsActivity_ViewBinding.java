/*
 * Connects WalletStatisticsActivity's views to its fields and wires click listeners on five views:
 * the wallet link calls addClickListener, and the add, close, edit and delete texts all call
 * recordClickListener. The constructor finds each view by resource ID under a root view, throwing
 * if one is missing or of the wrong type. Clickable views without a target field are kept here so
 * unbind can detach their listeners. unbind clears the target's fields, then the listeners, and
 * may run only once.
 */
package com.norvirel.fqchildren.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.widget.NoTouchViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.github.mikephil.charting.charts.LineChart;

public class WalletStatisticsActivity_ViewBinding implements Unbinder {
  private WalletStatisticsActivity target;

  private View toWalletTv;

  private View addTv;

  private View closeTv;

  private View editTv;

  private View deleteTv;

  @UiThread
  public WalletStatisticsActivity_ViewBinding(WalletStatisticsActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletStatisticsActivity_ViewBinding(final WalletStatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.frag_record_time_tv, "field 'timeTv'", TextView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.frag_record_tablayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    // The view at this ID must be the app's NoTouchViewPager class, or the typed lookup throws.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.frag_record_vp, "field 'mViewPager'", NoTouchViewPager.class);
    // The shadow layout and the record detail views below are fields only; the detail's edit and
    // delete texts get listeners further down.
    target.recordShadowRl = Utils.findRequiredViewAsType(source, R.id.frag_record_shadow_rl, "field 'recordShadowRl'", RelativeLayout.class);
    target.recordTimeTv = Utils.findRequiredViewAsType(source, R.id.frag_record_output_detail_time_tv, "field 'recordTimeTv'", TextView.class);
    target.recordTypeIv = Utils.findRequiredViewAsType(source, R.id.frag_record_output_detail_type_iv, "field 'recordTypeIv'", ImageView.class);
    target.recordDepictTv = Utils.findRequiredViewAsType(source, R.id.frag_record_output_detail_depict_tv, "field 'recordDepictTv'", TextView.class);
    target.recordMoneyTv = Utils.findRequiredViewAsType(source, R.id.frag_record_output_detail_money_tv, "field 'recordMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frag_record_to_wallet_tv, "method 'addClickListener'");
    toWalletTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClickListener(p0);
      }
    });
    // Four views share recordClickListener, so that method must branch on the ID of the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.frag_record_add_tv, "method 'recordClickListener'");
    addTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_record_close_tv, "method 'recordClickListener'");
    closeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_record_output_detail_edit_tv, "method 'recordClickListener'");
    editTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_record_output_detail_delete_tv, "method 'recordClickListener'");
    deleteTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletStatisticsActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.slidingTabLayout = null;
    target.mLineChart = null;
    target.mViewPager = null;
    target.recordShadowRl = null;
    target.recordTimeTv = null;
    target.recordTypeIv = null;
    target.recordDepictTv = null;
    target.recordMoneyTv = null;

    // Removing listeners releases the target captured by each anonymous listener, which clearing
    // the fields above does not do.
    toWalletTv.setOnClickListener(null);
    toWalletTv = null;
    addTv.setOnClickListener(null);
    addTv = null;
    closeTv.setOnClickListener(null);
    closeTv = null;
    editTv.setOnClickListener(null);
    editTv = null;
    deleteTv.setOnClickListener(null);
    deleteTv = null;
  }
}
