/*
 * Wires BindPhoneActivity2 to its views: the title TextView and phone EditText are assigned into
 * the activity's fields, and the cancel and next views both forward their clicks to
 * addClickListener, which chooses by view id. unbind clears the fields and listeners so the
 * activity is no longer referenced, and it may run only once.
 */
package com.norvirel.fqchildren.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

public class BindPhoneActivity2_ViewBinding implements Unbinder {

    private BindPhoneActivity2 target;

    private View cancelTv;
    private View phoneTv;

    @UiThread
    public BindPhoneActivity2_ViewBinding(BindPhoneActivity2 activity){
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity2_ViewBinding(final BindPhoneActivity2 target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.act_bind_phone_title_tv, "field 'titleTv'", TextView.class);
        // If the layout lacks the id, a required lookup fails with an exception naming the field
        // rather than leaving the field null.
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.act_bind_phone_et, "field 'phoneEt'", EditText.class);
        this.cancelTv = Utils.findRequiredView(source, R.id.act_bind_phone_cancel_tv, "method 'addClickListener'");
        this.cancelTv.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.addClickListener(p0);
            }
        });

        this.phoneTv = Utils.findRequiredView(source, R.id.act_bind_phone_tv, "method 'addClickListener'");
        // This is the same handler as cancel; the p0 argument lets it tell the two apart.
        this.phoneTv.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.addClickListener(p0);
            }
        });
    }

    @CallSuper
    public void unbind() {
        BindPhoneActivity2 target = this.target;
        // A second unbind throws IllegalStateException.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.titleTv = null;
            target.phoneEt = null;
            this.cancelTv.setOnClickListener(null);
            this.cancelTv = null;
            this.phoneTv.setOnClickListener(null);
            this.phoneTv = null;
        }
    }

}
