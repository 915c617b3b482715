/*
 * Binds InviteDataFragment's views. The constructor finds the spinner and the recycler by id in
 * the given source view and assigns them to the fragment's fields. unbind nulls both fields and
 * clears the target.
 */
package com.norvirel.fqchildren.ui.my.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

import org.angmarch.views.NiceSpinner;

public class InviteDataFragment_ViewBinding implements Unbinder {
    private InviteDataFragment target;

    @UiThread
    public InviteDataFragment_ViewBinding(InviteDataFragment target, View source) {
        this.target = target;

        target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.frag_invite_data_nice_spinner, "field 'niceSpinner'", NiceSpinner.class);
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.frag_invite_data_rcv1, "field 'recyclerView1'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteDataFragment target = this.target;
        // Clearing the target first makes a second call throw instead of repeating the nulling.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.niceSpinner = null;
        target.recyclerView1 = null;
    }
}
