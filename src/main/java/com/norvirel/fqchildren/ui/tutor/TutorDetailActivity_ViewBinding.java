/*
 * Binds the tutor detail activity's avatar, name, tab layout and pager, and forwards back-button
 * clicks to clickListener through a debouncing listener. The back view is not a field on the
 * activity; it is kept here only so unbind can remove its listener.
 */
package com.norvirel.fqchildren.ui.tutor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;
import com.flyco.tablayout.CommonTabLayout;

public class TutorDetailActivity_ViewBinding implements Unbinder {
    private TutorDetailActivity target;

    private View backView;

    @UiThread
    public TutorDetailActivity_ViewBinding(TutorDetailActivity target) {
        // The window's decor view is the root of the whole window, so ids anywhere in the content
        // layout are found; this needs the content view to be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TutorDetailActivity_ViewBinding(final TutorDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the id is missing or the view has
        // another type.
        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.act_tutor_detail_avatar_iv, "field 'avatarIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.act_tutor_detail_nickname_tv, "field 'nameTv'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.act_tutor_detail_tablayout, "field 'tabLayout'", CommonTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.act_tutor_detail_vp, "field 'viewPager'", ViewPager.class);
        // The back view is bound only to a method and not to a field, so it is found untyped and
        // the message names only the method.
        view = Utils.findRequiredView(source, R.id.act_tutor_detail_back_iv, "method 'clickListener'");
        backView = view;
        // Debouncing keeps a quick double tap from calling finish twice through clickListener.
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
        TutorDetailActivity target = this.target;
        // A second unbind finds target already null and throws, so bindings are cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatarIv = null;
        target.nameTv = null;
        target.tabLayout = null;
        target.viewPager = null;

        // The listener is removed after the activity's fields are nulled, which drops the
        // listener's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
