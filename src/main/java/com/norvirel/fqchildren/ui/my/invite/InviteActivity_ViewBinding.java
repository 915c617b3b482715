/*
 * Binds InviteActivity's views. The constructor finds each view by id in the source view, assigns
 * it to the activity's package-visible fields, and attaches debounced click listeners to the share
 * and back icons, both of which call clickListener. unbind undoes this exactly once.
 */
package com.norvirel.fqchildren.ui.my.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;
import com.flyco.tablayout.CommonTabLayout;

public class InviteActivity_ViewBinding implements Unbinder {
    private InviteActivity target;

    private View view2131296472;
    private View view2131296471;

    @UiThread
    public InviteActivity_ViewBinding(InviteActivity target) {
        // Uses the window's decor view as the source, so the content layout must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteActivity_ViewBinding(final InviteActivity target, View source) {
        this.target = target;

        View view;
        target.bgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bgIv'", ImageView.class);
        // The share icon is both a field and a click target, so it is looked up once and then cast
        // to ImageView.
        view = Utils.findRequiredView(source, R.id.act_invite_share_iv, "field 'shareIv' and method 'clickListener'");
        target.shareIv = Utils.castView(view, R.id.act_invite_share_iv, "field 'shareIv'", ImageView.class);
        // The view is kept so that unbind can detach its listener.
        view2131296472 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach clickListener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.act_invite_tablayout, "field 'tabLayout'", CommonTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.act_invite_vp, "field 'viewPager'", ViewPager.class);
        // The back icon has no field; it is bound only for its click listener.
        view = Utils.findRequiredView(source, R.id.act_invite_back_iv, "method 'clickListener'");
        view2131296471 = view;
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
        InviteActivity target = this.target;
        // A second unbind throws instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bgIv = null;
        target.shareIv = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Removing the listeners stops the views from keeping a reference to the activity after
        // unbinding.
        view2131296472.setOnClickListener(null);
        view2131296472 = null;
        view2131296471.setOnClickListener(null);
        view2131296471 = null;
    }
}
