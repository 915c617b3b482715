/*
 * ButterKnife binder for TitleWebFragment. It assigns webviewLl and shareRl, and routes clicks on
 * the overlay and on the WeChat, Moments and copy-link rows to walletClickListerner. The
 * click-target views are kept in fields so unbind can detach their listeners.
 */
package com.norvirel.fqchildren.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

public class TitleWebFragment_ViewBinding implements Unbinder {
  private TitleWebFragment target;

  /**
   * References kept only so that unbind can remove the click listeners it attached.
   */
  private View shareRlView;

  private View wechatRlView;

  private View friendsRlView;

  private View linkRlView;

  @UiThread
  public TitleWebFragment_ViewBinding(final TitleWebFragment target, View source) {
    this.target = target;

    View view;
    target.webviewLl = Utils.findRequiredViewAsType(source, R.id.frag_webview_ll, "field 'webviewLl'", LinearLayout.class);
    // frag_webview_share_rl is looked up once and serves both as the shareRl field and as a click
    // target. The description string names both uses for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.frag_webview_share_rl, "field 'shareRl' and method 'walletClickListerner'");
    target.shareRl = Utils.castView(view, R.id.frag_webview_share_rl, "field 'shareRl'", RelativeLayout.class);
    shareRlView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before forwarding the
    // clicked view to walletClickListerner, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.walletClickListerner(p0);
      }
    });
    // The three share rows are bound only as click targets and are not assigned to any fragment
    // field.
    view = Utils.findRequiredView(source, R.id.frag_wallet_share_wechat_rl, "method 'walletClickListerner'");
    wechatRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.walletClickListerner(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_wallet_share_friends_rl, "method 'walletClickListerner'");
    friendsRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.walletClickListerner(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_wallet_share_link_rl, "method 'walletClickListerner'");
    linkRlView = view;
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
    TitleWebFragment target = this.target;
    // target is nulled before anything else is cleared, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewLl = null;
    target.shareRl = null;

    // Each anonymous listener holds the fragment through the final target parameter, so removing
    // them means the views no longer reference the fragment after unbind.
    shareRlView.setOnClickListener(null);
    shareRlView = null;
    wechatRlView.setOnClickListener(null);
    wechatRlView = null;
    friendsRlView.setOnClickListener(null);
    friendsRlView = null;
    linkRlView.setOnClickListener(null);
    linkRlView = null;
  }
}
