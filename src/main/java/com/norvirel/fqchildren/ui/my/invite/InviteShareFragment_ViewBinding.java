/*
 * Connects InviteShareFragment to its layout. The constructor finds each required view in the
 * root, assigns it to the fragment's field, and attaches debounced listeners that send all five
 * clickable views to clickListener. The clickable views are kept in fields so that unbind can
 * detach their listeners, after clearing every view field on the fragment, and a second unbind
 * fails.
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

public class InviteShareFragment_ViewBinding implements Unbinder {
    private InviteShareFragment target;

    private View view2131296817;
    private View view2131296818;
    private View view2131296810;
    private View view2131296812;
    private View view2131296816;

    @UiThread
    public InviteShareFragment_ViewBinding(final InviteShareFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing from the layout or has another type, so a
        // layout mismatch fails when the view is bound rather than at first use.
        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.frag_invite_share_avatar_iv, "field 'avatarIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.frag_invite_share_name_tv, "field 'nameTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.frag_invite_share_phone_tv, "field 'phoneTv'", TextView.class);
        target.erweimaIv = Utils.findRequiredViewAsType(source, R.id.frag_invite_share_erweima_iv, "field 'erweimaIv'", ImageView.class);
        target.envoyHeadIv = Utils.findRequiredViewAsType(source, R.id.frag_invite_share_envoy_head_iv, "field 'envoyHeadIv'", ImageView.class);
        target.envoyTagIv = Utils.findRequiredViewAsType(source, R.id.frag_invite_share_envoy_tag_iv, "field 'envoyTagIv'", ImageView.class);
        target.shareContentRl = Utils.findRequiredViewAsType(source, R.id.frag_invite_share_content_rl, "field 'shareContentRl'", RelativeLayout.class);

        // The shadow layout is both a bound field and a click target, so it is looked up once,
        // cast for the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.frag_invite_share_shadow_rl, "field 'shareShadowRl' and method 'clickListener'");
        target.shareShadowRl = Utils.castView(view, R.id.frag_invite_share_shadow_rl, "field 'shareShadowRl'", RelativeLayout.class);
        view2131296817 = view;
        // The debouncing listener suppresses rapid repeated clicks before forwarding to
        // clickListener, which decides what to do from the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        // Not clickable, so it gets only the field assignment.
        target.shareContentBgIv = Utils.findRequiredViewAsType(source, R.id.share_content_bg_iv, "field 'shareContentBgIv'", ImageView.class);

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
        InviteShareFragment target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding views after its view hierarchy is
        // gone.
        target.avatarIv = null;
        target.nameTv = null;
        target.phoneTv = null;
        target.erweimaIv = null;
        target.envoyHeadIv = null;
        target.envoyTagIv = null;
        target.shareContentRl = null;
        target.shareShadowRl = null;
        target.shareContentBgIv = null;

        // Removing the listeners drops the anonymous classes' references to the fragment before
        // the stored views are released.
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
