/*
 * Connects the flip-card fragment's layout to its fields and click handlers. Twenty-six views are
 * looked up by id and stored in the target, and nineteen clickable views are wired to five handler
 * methods: clickListener, childClickListener, walletClickListerner, clickOutcome and
 * recordClickListener. Each clickable view is kept in its own private field so unbind can detach
 * its listener later. The constructor must run first. unbind nulls every target field and listener
 * and throws if it is called again.
 */
package com.norvirel.fqchildren.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.widget.NoTouchViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.github.mikephil.charting.charts.LineChart;

public class FlipCardFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check there turns a repeated unbind into an IllegalStateException.
   */
  private FlipCardFragment target;

  /**
   * One private field per clickable view, in the same order as the wiring below; none of these
   * views is also stored in the target.
   */
  private View view7f090349;

  private View view7f090328;

  private View view7f090095;

  private View view7f0902ba;

  private View view7f0902bd;

  private View view7f0902bc;

  private View view7f0903c2;

  private View view7f0903c0;

  private View view7f0903c3;

  private View view7f0903c1;

  private View view7f0900b1;

  private View view7f0903bb;

  private View view7f0903bd;

  private View view7f0903bc;

  private View view7f0903be;

  private View view7f090323;

  private View view7f090324;

  private View view7f090321;

  private View view7f090322;

  @UiThread
  public FlipCardFragment_ViewBinding(final FlipCardFragment target, View source) {
    this.target = target;

    View view;
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.frag_flip_card_container_fl, "field 'mFlContainer'", RelativeLayout.class);
    // The field named mFlCardBack is bound to the record container id and mFlCardFront to the
    // wallet container id; swapping these ids would swap what the fragment treats as each face.
    target.mFlCardBack = Utils.findRequiredViewAsType(source, R.id.frag_record_container_fl, "field 'mFlCardBack'", FrameLayout.class);
    target.mFlCardFront = Utils.findRequiredViewAsType(source, R.id.frag_wallet_container_fl, "field 'mFlCardFront'", FrameLayout.class);
    target.childManagerLl = Utils.findRequiredViewAsType(source, R.id.frag_home_child_maneger_ll, "field 'childManagerLl'", LinearLayout.class);
    target.mChildRecyclerView = Utils.findRequiredViewAsType(source, R.id.frag_home_child_recyclerview, "field 'mChildRecyclerView'", RecyclerView.class);
    target.childAvatarIv = Utils.findRequiredViewAsType(source, R.id.frag_wallet_child_avatar_iv, "field 'childAvatarIv'", ImageView.class);
    target.childNameTv = Utils.findRequiredViewAsType(source, R.id.frag_wallet_child_name_tv, "field 'childNameTv'", TextView.class);
    target.sumMoneyTv = Utils.findRequiredViewAsType(source, R.id.frag_wallet_sum_money_tv, "field 'sumMoneyTv'", TextView.class);
    target.unDistributeTv = Utils.findRequiredViewAsType(source, R.id.frag_wallet_undistribute_money_tv, "field 'unDistributeTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.frag_wallet_rcv, "field 'mRecyclerView'", RecyclerView.class);
    target.selectOutcomeRl = Utils.findRequiredViewAsType(source, R.id.frag_wallet_share_rl, "field 'selectOutcomeRl'", RelativeLayout.class);
    target.loveMoneyTv = Utils.findRequiredViewAsType(source, R.id.outcome_love_money_tv, "field 'loveMoneyTv'", TextView.class);
    target.targetMoneyTv = Utils.findRequiredViewAsType(source, R.id.outcome_target_money_tv, "field 'targetMoneyTv'", TextView.class);
    target.freeMoneyTv = Utils.findRequiredViewAsType(source, R.id.outcome_free_money_tv, "field 'freeMoneyTv'", TextView.class);
    target.largeMoneyTv = Utils.findRequiredViewAsType(source, R.id.outcome_large_money_tv, "field 'largeMoneyTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.frag_record_time_tv, "field 'timeTv'", TextView.class);
    // SlidingTabLayout and LineChart come from the FlycoTabLayout and MPAndroidChart libraries;
    // the layout must declare these classes, or the type check fails.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.frag_record_tablayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    target.weekOutcomeTv = Utils.findRequiredViewAsType(source, R.id.frag_record_outcome_tv, "field 'weekOutcomeTv'", TextView.class);
    target.weekIncomeTv = Utils.findRequiredViewAsType(source, R.id.frag_record_income_tv, "field 'weekIncomeTv'", TextView.class);
    // The layout must declare NoTouchViewPager itself, because a plain ViewPager would fail the
    // cast to this subclass.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.frag_record_vp, "field 'mViewPager'", NoTouchViewPager.class);
    target.recordShadowRl = Utils.findRequiredViewAsType(source, R.id.frag_record_shadow_rl, "field 'recordShadowRl'", RelativeLayout.class);
    target.recordTimeTv = Utils.findRequiredViewAsType(source, R.id.frag_record_output_detail_time_tv, "field 'recordTimeTv'", TextView.class);
    target.recordTypeIv = Utils.findRequiredViewAsType(source, R.id.frag_record_output_detail_type_iv, "field 'recordTypeIv'", ImageView.class);
    target.recordDepictTv = Utils.findRequiredViewAsType(source, R.id.frag_record_output_detail_depict_tv, "field 'recordDepictTv'", TextView.class);
    target.recordMoneyTv = Utils.findRequiredViewAsType(source, R.id.frag_record_output_detail_money_tv, "field 'recordMoneyTv'", TextView.class);
    // These two views share clickListener, which gets only the clicked view and so has to branch
    // on its id.
    view = Utils.findRequiredView(source, R.id.frag_wallet_to_record_iv, "method 'clickListener'");
    view7f090349 = view;
    // ButterKnife keeps one debounce flag for every DebouncingOnClickListener, so after a tap on
    // any bound view, further taps anywhere are ignored until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_record_to_wallet_tv, "method 'clickListener'");
    view7f090328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    // Four views go to childClickListener: the change-role control, the blank-state text, and the
    // add and manage child-info texts.
    view = Utils.findRequiredView(source, R.id.frag_wallet_change_role_tv, "method 'childClickListener'");
    view7f090095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.childClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_home_blank_tv, "method 'childClickListener'");
    view7f0902ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.childClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_home_add_child_info_tv, "method 'childClickListener'");
    view7f0902bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.childClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_home_manager_child_info_tv, "method 'childClickListener'");
    view7f0902bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.childClickListener(p0);
      }
    });
    // Five views, including the close control of the outcome picker, route to
    // walletClickListerner.
    view = Utils.findRequiredView(source, R.id.frag_wallet_setting_tv, "method 'walletClickListerner'");
    view7f0903c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.walletClickListerner(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_wallet_add_income_tv, "method 'walletClickListerner'");
    view7f0903c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.walletClickListerner(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_wallet_pay_tv, "method 'walletClickListerner'");
    view7f0903c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.walletClickListerner(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_wallet_auto_distribute_tv, "method 'walletClickListerner'");
    view7f0903c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.walletClickListerner(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_select_outcome_tv, "method 'walletClickListerner'");
    view7f0900b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.walletClickListerner(p0);
      }
    });
    // Each of the four outcome rows calls clickOutcome; by name they pair with the amount texts
    // bound to loveMoneyTv, targetMoneyTv, freeMoneyTv and largeMoneyTv.
    view = Utils.findRequiredView(source, R.id.ll_outcome_love, "method 'clickOutcome'");
    view7f0903bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOutcome(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_outcome_target, "method 'clickOutcome'");
    view7f0903bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOutcome(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_outcome_free, "method 'clickOutcome'");
    view7f0903bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOutcome(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_outcome_large, "method 'clickOutcome'");
    view7f0903be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOutcome(p0);
      }
    });
    // Add and close on the record panel, plus edit and delete in the output detail, all go to
    // recordClickListener.
    view = Utils.findRequiredView(source, R.id.frag_record_add_tv, "method 'recordClickListener'");
    view7f090323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_record_close_tv, "method 'recordClickListener'");
    view7f090324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_record_output_detail_edit_tv, "method 'recordClickListener'");
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_record_output_detail_delete_tv, "method 'recordClickListener'");
    view7f090322 = view;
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
    FlipCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field reads null, so fragment code that runs after unbind must
    // not assume these views exist.
    target.mFlContainer = null;
    target.mFlCardBack = null;
    target.mFlCardFront = null;
    target.childManagerLl = null;
    target.mChildRecyclerView = null;
    target.childAvatarIv = null;
    target.childNameTv = null;
    target.sumMoneyTv = null;
    target.unDistributeTv = null;
    target.mRecyclerView = null;
    target.selectOutcomeRl = null;
    target.loveMoneyTv = null;
    target.targetMoneyTv = null;
    target.freeMoneyTv = null;
    target.largeMoneyTv = null;
    target.timeTv = null;
    target.slidingTabLayout = null;
    target.mLineChart = null;
    target.weekOutcomeTv = null;
    target.weekIncomeTv = null;
    target.mViewPager = null;
    target.recordShadowRl = null;
    target.recordTimeTv = null;
    target.recordTypeIv = null;
    target.recordDepictTv = null;
    target.recordMoneyTv = null;

    // The anonymous listeners capture target, so each one is removed before its field is cleared
    // to stop the views from keeping the fragment reachable.
    view7f090349.setOnClickListener(null);
    view7f090349 = null;
    view7f090328.setOnClickListener(null);
    view7f090328 = null;
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
    view7f0902ba.setOnClickListener(null);
    view7f0902ba = null;
    view7f0902bd.setOnClickListener(null);
    view7f0902bd = null;
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
    view7f0903c2.setOnClickListener(null);
    view7f0903c2 = null;
    view7f0903c0.setOnClickListener(null);
    view7f0903c0 = null;
    view7f0903c3.setOnClickListener(null);
    view7f0903c3 = null;
    view7f0903c1.setOnClickListener(null);
    view7f0903c1 = null;
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
    view7f0903bb.setOnClickListener(null);
    view7f0903bb = null;
    view7f0903bd.setOnClickListener(null);
    view7f0903bd = null;
    view7f0903bc.setOnClickListener(null);
    view7f0903bc = null;
    view7f0903be.setOnClickListener(null);
    view7f0903be = null;
    view7f090323.setOnClickListener(null);
    view7f090323 = null;
    view7f090324.setOnClickListener(null);
    view7f090324 = null;
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f090322.setOnClickListener(null);
    view7f090322 = null;
  }
}
