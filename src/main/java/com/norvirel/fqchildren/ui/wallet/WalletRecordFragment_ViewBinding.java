/*
 * Links WalletRecordFragment's tab layout and list fields to views found by id under the given
 * root view, and clears them again on unbind.
 */
package com.norvirel.fqchildren.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;
import com.flyco.tablayout.CommonTabLayout;

public class WalletRecordFragment_ViewBinding implements Unbinder {
  private WalletRecordFragment target;

  @UiThread
  public WalletRecordFragment_ViewBinding(WalletRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and names
    // the field in its error message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.frag_wallet_record_tablayout, "field 'tabLayout'", CommonTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_wallet_record_rcv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletRecordFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.recyclerView = null;
  }
}
