/*
 * Wires BindPhoneActivity1 to its views: it finds the number TextView and two clickable views,
 * cancel and next, and routes both clicks to the single addClickListener, which tells them apart
 * by view id. The one-argument constructor uses the window's decor view as the lookup root, so the
 * content view must already be set for the required lookups to succeed.
 */
package com.norvirel.fqchildren.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

public class BindPhoneActivity1_ViewBinding implements Unbinder {

    private BindPhoneActivity1 target;

    private View cancelTv;
    private View phoneTv;

    @UiThread
    public BindPhoneActivity1_ViewBinding(BindPhoneActivity1 activity){
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity1_ViewBinding(final BindPhoneActivity1 target, View source) {
        this.target = target;

        target.currentPhoneTv = Utils.findRequiredViewAsType(source, R.id.act_bind_phone_num_tv, "field 'currentPhoneTv'", TextView.class);
        cancelTv = Utils.findRequiredView(source, R.id.act_bind_phone_cancel_tv, "method 'addClickListener'");
        // Each click passes the clicked view p0 on, and the id switch in addClickListener reads
        // it.
        cancelTv.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.addClickListener(p0);
            }
        });
        phoneTv = Utils.findRequiredView(source, R.id.act_bind_phone_tv, "method 'addClickListener'");
        phoneTv.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.addClickListener(p0);
            }
        });
    }

    @CallSuper
    public void unbind() {
        BindPhoneActivity1 target = this.target;
        // Guards against clearing twice; a repeated unbind throws IllegalStateException.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.currentPhoneTv = null;
            // Listeners are removed before the references are dropped, so the views stop calling
            // into the released activity.
            cancelTv.setOnClickListener(null);
            cancelTv = null;
            phoneTv.setOnClickListener(null);
            phoneTv = null;
        }
    }
}
