/*
 * Connects a WalletFragment to its layout with ButterKnife. The constructor fills eleven view
 * fields on the fragment and puts debounced click listeners on thirteen views. Four of those views
 * route clicks to childClickListener and nine route them to walletClickListerner. References to
 * the clickable views are kept in this object so unbind can clear the fragment's fields and detach
 * every listener. Construction must happen on the UI thread with a source that contains every
 * listed id. unbind may be called once, and a second call throws.
 */
package com.norvirel.fqchildren.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;
import com.flyco.tablayout.SlidingTabLayout;

public class WalletFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses it as the marker of whether
   * the bindings are still live.
   */
  private WalletFragment target;

  /**
   * Only shareRl also has a field on the fragment; the other twelve clickable views are reachable
   * solely through these references.
   */
  private View shareRlView;

  private View changeRoleTvView;

  private View blankTvView;

  private View addChildInfoTvView;

  private View managerChildInfoTvView;

  private View settingTvView;

  private View addIncomeTvView;

  private View payTvView;

  private View toShareIvView;

  private View toRecordIvView;

  private View shareWechatRlView;

  private View shareFriendsRlView;

  private View shareLinkRlView;

  /**
   * Lookups run in a fixed order, so a layout missing several ids fails on the first one reached:
   * the field views, then shareRl, then the click-only views.
   */
  @UiThread
  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws at once, with the quoted field name in the
    // message, instead of leaving a null field to fail later.
    target.childManagerLl = Utils.findRequiredViewAsType(source, R.id.frag_home_child_maneger_ll, "field 'childManagerLl'", LinearLayout.class);
    target.mChildRecyclerView = Utils.findRequiredViewAsType(source, R.id.frag_home_child_recyclerview, "field 'mChildRecyclerView'", RecyclerView.class);
    target.childAvatarIv = Utils.findRequiredViewAsType(source, R.id.frag_wallet_child_avatar_iv, "field 'childAvatarIv'", ImageView.class);
    target.childNameTv = Utils.findRequiredViewAsType(source, R.id.frag_wallet_child_name_tv, "field 'childNameTv'", TextView.class);
    target.sumMoneyTv = Utils.findRequiredViewAsType(source, R.id.frag_wallet_sum_money_tv, "field 'sumMoneyTv'", TextView.class);
    target.title2Ll = Utils.findRequiredViewAsType(source, R.id.frag_wallet_title_2_ll, "field 'title2Ll'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.frag_wallet_sliding_tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.frag_wallet_vp, "field 'viewPager'", ViewPager.class);
    target.totalIncimeTv = Utils.findRequiredViewAsType(source, R.id.frag_wallet_total_income_tv, "field 'totalIncimeTv'", TextView.class);
    target.totalOutcimeTv = Utils.findRequiredViewAsType(source, R.id.frag_wallet_total_outcome_tv, "field 'totalOutcimeTv'", TextView.class);
    // shareRl is the one view that is both stored and clickable, so it is found as a View, cast to
    // RelativeLayout for the field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.frag_wallet_share_rl, "field 'shareRl' and method 'walletClickListerner'");
    target.shareRl = Utils.castView(view, R.id.frag_wallet_share_rl, "field 'shareRl'", RelativeLayout.class);
    shareRlView = view;
    // The debouncing listener drops a rapid repeat click before it reaches the fragment; doClick
    // runs only for clicks it lets through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.walletClickListerner(p0);
      }
    });
    // From here through the managerChildInfo view, clicks go to childClickListener; the clicked
    // view is the only argument, so it is what separates change role, blank, add and manage.
    view = Utils.findRequiredView(source, R.id.frag_wallet_change_role_tv, "method 'childClickListener'");
    changeRoleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.childClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_home_blank_tv, "method 'childClickListener'");
    blankTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.childClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_home_add_child_info_tv, "method 'childClickListener'");
    addChildInfoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.childClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_home_manager_child_info_tv, "method 'childClickListener'");
    managerChildInfoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.childClickListener(p0);
      }
    });
    // Setting, add income, pay, share, record and the three share targets all call
    // walletClickListerner, as shareRl does, so again the passed view is the only thing that
    // differs.
    view = Utils.findRequiredView(source, R.id.frag_wallet_setting_tv, "method 'walletClickListerner'");
    settingTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.walletClickListerner(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_wallet_add_income_tv, "method 'walletClickListerner'");
    addIncomeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.walletClickListerner(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_wallet_pay_tv, "method 'walletClickListerner'");
    payTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.walletClickListerner(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_wallet_to_share_iv, "method 'walletClickListerner'");
    toShareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.walletClickListerner(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_wallet_to_record_iv, "method 'walletClickListerner'");
    toRecordIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.walletClickListerner(p0);
      }
    });
    // The three share targets below get the same handler as the share icon and shareRl, so one
    // method sees five share-related views.
    view = Utils.findRequiredView(source, R.id.frag_wallet_share_wechat_rl, "method 'walletClickListerner'");
    shareWechatRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.walletClickListerner(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_wallet_share_friends_rl, "method 'walletClickListerner'");
    shareFriendsRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.walletClickListerner(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_wallet_share_link_rl, "method 'walletClickListerner'");
    shareLinkRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.walletClickListerner(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletFragment target = this.target;
    // Guards against a double unbind: after the first call target is null, and without this check
    // the code below would call setOnClickListener on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fragment's fields so that even if a later step threw, the binding would
    // still count as released.
    this.target = null;

    // Eleven fields are cleared, matching the eleven assigned in the constructor; the twelve
    // click-only views have no fragment field and are handled below.
    target.childManagerLl = null;
    target.mChildRecyclerView = null;
    target.childAvatarIv = null;
    target.childNameTv = null;
    target.sumMoneyTv = null;
    target.title2Ll = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.totalIncimeTv = null;
    target.totalOutcimeTv = null;
    target.shareRl = null;

    // Each listener captures the fragment, so detaching it before dropping the reference ends the
    // view's hold on the fragment through that listener.
    shareRlView.setOnClickListener(null);
    shareRlView = null;
    changeRoleTvView.setOnClickListener(null);
    changeRoleTvView = null;
    blankTvView.setOnClickListener(null);
    blankTvView = null;
    addChildInfoTvView.setOnClickListener(null);
    addChildInfoTvView = null;
    managerChildInfoTvView.setOnClickListener(null);
    managerChildInfoTvView = null;
    settingTvView.setOnClickListener(null);
    settingTvView = null;
    addIncomeTvView.setOnClickListener(null);
    addIncomeTvView = null;
    payTvView.setOnClickListener(null);
    payTvView = null;
    toShareIvView.setOnClickListener(null);
    toShareIvView = null;
    toRecordIvView.setOnClickListener(null);
    toRecordIvView = null;
    shareWechatRlView.setOnClickListener(null);
    shareWechatRlView = null;
    shareFriendsRlView.setOnClickListener(null);
    shareFriendsRlView = null;
    shareLinkRlView.setOnClickListener(null);
    shareLinkRlView = null;
  }
}
