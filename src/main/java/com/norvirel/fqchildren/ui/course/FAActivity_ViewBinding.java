/*
 * Connects FAActivity's annotated fields to views found by id and routes clicks on five views to
 * its clickListener. The single-argument constructor searches the window's decor view. Both
 * constructors first look up every field view as required, then attach a debouncing click listener
 * to each clickable view and keep that view in a field. unbind reverses this: it clears the
 * target's view fields, detaches and drops each stored listener view, and throws if it is called a
 * second time.
 */
package com.norvirel.fqchildren.ui.course;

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
import com.norvirel.fqchildren.widget.MyScrollview;
import com.norvirel.fqchildren.widget.NoTouchViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class FAActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target means the bindings were already released.
     */
    private FAActivity target;

    /**
     * The clickable views are kept only so unbind can remove their listeners later.
     */
    private View view2131296449;

    private View view2131296454;

    private View view2131296458;

    private View view2131296660;

    private View view2131296451;

    @UiThread
    public FAActivity_ViewBinding(FAActivity target) {
        // Uses the whole window as the search root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FAActivity_ViewBinding(final FAActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type; the
        // string names the field in that error.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.act_fa_scv, "field 'scrollView'", MyScrollview.class);
        target.titleBg = Utils.findRequiredViewAsType(source, R.id.act_fa_top_rl, "field 'titleBg'", RelativeLayout.class);
        target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.act_fa_banner_view, "field 'mMZBanner'", MZBannerView.class);
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.act_fa_tablayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.act_fa_vp, "field 'viewPager'", NoTouchViewPager.class);
        target.faMomentRl = Utils.findRequiredViewAsType(source, R.id.act_fa_moment_rl, "field 'faMomentRl'", RelativeLayout.class);
        target.shadowRl = Utils.findRequiredViewAsType(source, R.id.dialog_shadow_rl, "field 'shadowRl'", RelativeLayout.class);
        target.dialogFaIv = Utils.findRequiredViewAsType(source, R.id.dialog_fa_image, "field 'dialogFaIv'", ImageView.class);
        target.dialogFaNmae = Utils.findRequiredViewAsType(source, R.id.dialog_fa_name_tv, "field 'dialogFaNmae'", TextView.class);
        target.dialogFaDes = Utils.findRequiredViewAsType(source, R.id.dialog_fa_des_tv, "field 'dialogFaDes'", TextView.class);
        // view is reused for each clickable in turn: it is found, stored in its own field, and
        // given a listener that forwards to clickListener.
        view = Utils.findRequiredView(source, R.id.act_fa_back_iv, "method 'clickListener'");
        view2131296449 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap doesn't run
        // clickListener twice, for example launching the search screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickListener(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_fa_intro_rl, "method 'clickListener'");
        view2131296454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickListener(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_fa_search_ll, "method 'clickListener'");
        view2131296458 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickListener(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_close_tv, "method 'clickListener'");
        view2131296660 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickListener(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_fa_change_moment_tv, "method 'clickListener'");
        view2131296451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickListener(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FAActivity target = this.target;
        // A second unbind fails here, before any of the already-nulled fields are touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity must not use these fields; each one is null.
        target.scrollView = null;
        target.titleBg = null;
        target.mMZBanner = null;
        target.slidingTabLayout = null;
        target.viewPager = null;
        target.faMomentRl = null;
        target.shadowRl = null;
        target.dialogFaIv = null;
        target.dialogFaNmae = null;
        target.dialogFaDes = null;

        // Each listener is removed before its view reference is dropped, because the listener
        // still points at the target.
        view2131296449.setOnClickListener(null);
        view2131296449 = null;
        view2131296454.setOnClickListener(null);
        view2131296454 = null;
        view2131296458.setOnClickListener(null);
        view2131296458 = null;
        view2131296660.setOnClickListener(null);
        view2131296660 = null;
        view2131296451.setOnClickListener(null);
        view2131296451 = null;
    }
}
