/*
 * Connects SettingChildInfoActivity's annotated fields and its click handler to views in its
 * layout. The constructor looks up each required view by id, assigns the four fields and gives the
 * five clickable views debouncing listeners that all forward to clickListener. unbind reverses
 * this by nulling the fields and detaching the listeners. The clickable views are kept in fields
 * only so unbind can reach them, and unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.norvirel.fqchildren.ui.diary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

public class SettingChildInfoActivity_ViewBinding implements Unbinder {
    private SettingChildInfoActivity target;

    private View view2131296527;
    private View view2131296526;
    private View view2131296524;
    private View view2131296530;
    private View view2131296529;

    /**
     * Binds against the activity window's decor view, so the activity's content must already be
     * set when this runs.
     */
    @UiThread
    public SettingChildInfoActivity_ViewBinding(SettingChildInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingChildInfoActivity_ViewBinding(final SettingChildInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails, using the given description, if the id is missing from the
        // layout. The delete view is both a field and a click source, so it is looked up once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.act_setting_child_info_delete_tv, "field 'deleteTv' and method 'clickListener'");
        target.deleteTv = Utils.castView(view, R.id.act_setting_child_info_delete_tv, "field 'deleteTv'", TextView.class);
        view2131296527 = view;
        // DebouncingOnClickListener ignores a click that follows another before the main thread
        // re-enables clicks, so a quick double tap runs clickListener once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        // These three are plain fields with no click listener.
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.act_setting_child_info_name_et, "field 'nameEt'", EditText.class);
        target.birthTv = Utils.findRequiredViewAsType(source, R.id.act_setting_child_info_birth_tv, "field 'birthTv'", TextView.class);
        target.sexTv = Utils.findRequiredViewAsType(source, R.id.act_setting_child_info_sex_tv, "field 'sexTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.act_setting_child_info_cancel_iv, "method 'clickListener'");
        view2131296526 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_setting_child_info_birth_ll, "method 'clickListener'");
        view2131296524 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_setting_child_info_sex_ll, "method 'clickListener'");
        view2131296530 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_setting_child_info_save_tv, "method 'clickListener'");
        view2131296529 = view;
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
        SettingChildInfoActivity target = this.target;
        // target doubles as the "still bound" flag; it is cleared before anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbinding.
        target.deleteTv = null;
        target.nameEt = null;
        target.birthTv = null;
        target.sexTv = null;

        // Each listener is detached before its view reference is dropped.
        view2131296527.setOnClickListener(null);
        view2131296527 = null;
        view2131296526.setOnClickListener(null);
        view2131296526 = null;
        view2131296524.setOnClickListener(null);
        view2131296524 = null;
        view2131296530.setOnClickListener(null);
        view2131296530 = null;
        view2131296529.setOnClickListener(null);
        view2131296529 = null;
    }
}
