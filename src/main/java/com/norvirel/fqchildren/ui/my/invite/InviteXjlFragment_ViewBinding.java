/*
 * Binds InviteXjlFragment's views and clicks for ButterKnife. The constructor looks up each
 * required view in the inflated source, assigns the eight annotated fields, and routes five
 * clickable views to clickListener. It keeps its own references to those five views so that unbind
 * can detach their listeners after it has nulled the fragment's fields.
 */
package com.norvirel.fqchildren.ui.my.invite;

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

public class InviteXjlFragment_ViewBinding implements Unbinder {
  private InviteXjlFragment target;

  /**
   * One retained reference per clickable view; unbind uses them to remove the listeners, because
   * the four views without fields are not stored on the target.
   */
  private View view2131296817;

  private View view2131296818;

  private View view2131296810;

  private View view2131296812;

  private View view2131296816;

  @UiThread
  public InviteXjlFragment_ViewBinding(final InviteXjlFragment target, View source) {
    this.target = target;

    View view;
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.frag_invite_share_avatar_iv, "field 'avatarIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.frag_invite_share_name_tv, "field 'nameTv'", TextView.class);
    target.erweimaIv = Utils.findRequiredViewAsType(source, R.id.frag_invite_share_erweima_iv, "field 'erweimaIv'", ImageView.class);
    target.envoyTagIv = Utils.findRequiredViewAsType(source, R.id.frag_invite_share_envoy_tag_iv, "field 'envoyTagIv'", ImageView.class);
    target.shareContentRl = Utils.findRequiredViewAsType(source, R.id.share_content_rl, "field 'shareContentRl'", RelativeLayout.class);
    // A single lookup serves both the shareShadowRl field and its click listener, so the overlay
    // itself is one of the clickable views.
    view = Utils.findRequiredView(source, R.id.frag_invite_share_shadow_rl, "field 'shareShadowRl' and method 'clickListener'");
    target.shareShadowRl = Utils.castView(view, R.id.frag_invite_share_shadow_rl, "field 'shareShadowRl'", RelativeLayout.class);
    view2131296817 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // the flag is reset on the main thread, so a double tap calls clickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    target.shareContentBgIv = Utils.findRequiredViewAsType(source, R.id.share_content_bg_iv, "field 'shareContentBgIv'", ImageView.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_image, "field 'logoIv'", ImageView.class);
    // The wechat, friends, link and save-picture rows are bound for clicks only and never assigned
    // to fields on the fragment.
    view = Utils.findRequiredView(source, R.id.frag_invite_share_wechat_rl, "method 'clickListener'");
    view2131296818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_invite_share_friends_rl, "method 'clickListener'");
    view2131296810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_invite_share_link_rl, "method 'clickListener'");
    view2131296812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_invite_share_save_pic_rl, "method 'clickListener'");
    view2131296816 = view;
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
    InviteXjlFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.nameTv = null;
    target.erweimaIv = null;
    target.envoyTagIv = null;
    target.shareContentRl = null;
    target.shareShadowRl = null;
    target.shareContentBgIv = null;
    target.logoIv = null;

    // Listeners are removed so that the views no longer hold callbacks into the fragment after
    // unbinding.
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
  }
}
