/*
 * Looks up the record list's RecyclerView, stores it in OutputRecordFragment.recyclerView, and on
 * unbind drops both that field and the held fragment.
 */
package com.norvirel.fqchildren.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

/**
 * Binds OutputRecordFragment's list; there are no click handlers here.
 */
public class OutputRecordFragment_ViewBinding implements Unbinder {
  private OutputRecordFragment target;

  @UiThread
  public OutputRecordFragment_ViewBinding(OutputRecordFragment target, View source) {
    this.target = target;

    // The layout must hold frag_record_outcome_rcv as a RecyclerView; otherwise binding fails with
    // the quoted field name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_record_outcome_rcv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutputRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of touching the fragment
    // again.
    this.target = null;

    target.recyclerView = null;
  }
}
