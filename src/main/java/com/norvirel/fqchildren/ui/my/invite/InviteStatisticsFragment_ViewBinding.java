/*
 * Connects InviteStatisticsFragment to its layout. The constructor finds the required RecyclerView
 * and assigns it to the fragment, and unbind clears it; a second unbind fails.
 */
package com.norvirel.fqchildren.ui.my.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

public class InviteStatisticsFragment_ViewBinding implements Unbinder {
    private InviteStatisticsFragment target;

    @UiThread
    public InviteStatisticsFragment_ViewBinding(InviteStatisticsFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or the view is not a RecyclerView.
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.frag_invite_tongji_rcv, "field 'recyclerView1'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteStatisticsFragment target = this.target;
        // The cleared target makes a repeated unbind an error instead of a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView1 = null;
    }
}
