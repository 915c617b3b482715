/*
 * Binds the undistributed-amount text and the recycler view to the wallet fragment's fields. It
 * routes taps on the auto-distribute view through a debounced listener to addClickListener. unbind
 * clears those fields and the listener, and throws if the bindings were already cleared.
 */
package com.norvirel.fqchildren.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

public class SiGuanFragment_ViewBinding implements Unbinder {
  private SiGuanFragment target;

  private View view2131296927;

  @UiThread
  public SiGuanFragment_ViewBinding(final SiGuanFragment target, View source) {
    this.target = target;

    View view;
    // A missing view, or a view of the wrong type, fails here with an exception naming the quoted
    // field.
    target.unDistributeTv = Utils.findRequiredViewAsType(source, R.id.frag_wallet_undistribute_money_tv, "field 'unDistributeTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.frag_wallet_rcv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.frag_wallet_auto_distribute_tv, "method 'addClickListener'");
    view2131296927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SiGuanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unDistributeTv = null;
    target.mRecyclerView = null;

    // Detaching the listener drops its reference to the fragment.
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
  }
}
