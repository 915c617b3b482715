/*
 * Binds MoneyBoxFragment's layout views into its annotated fields and routes back-button clicks to
 * clickListener. The constructor does the binding, and unbind undoes it once by nulling the fields
 * and detaching the click listener.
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
import com.flyco.tablayout.SegmentTabLayout;

public class MoneyBoxFragment_ViewBinding implements Unbinder {
  private MoneyBoxFragment target;

  /**
   * Keeps the back-button view so unbind can remove its listener after the fragment's fields are
   * cleared.
   */
  private View view2131296941;

  @UiThread
  public MoneyBoxFragment_ViewBinding(final MoneyBoxFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup must find a view of the given type, or binding fails and the quoted field name
    // is reported.
    target.topBgTv = Utils.findRequiredViewAsType(source, R.id.frag_money_box_bg_tv, "field 'topBgTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.frag_money_box_name_tv, "field 'titleTv'", TextView.class);
    target.outcomeTv = Utils.findRequiredViewAsType(source, R.id.frag_money_box_outcome_tv, "field 'outcomeTv'", TextView.class);
    target.remainsTv = Utils.findRequiredViewAsType(source, R.id.frag_money_box_remains_tv, "field 'remainsTv'", TextView.class);
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.frag_money_box_seg_tab_ly, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_money_box_rcv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.frag_wallet_money_back_tv, "method 'clickListener'");
    view2131296941 = view;
    // The debouncing listener drops clicks that repeat too quickly, so one tap pops the fragment
    // only once.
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
    MoneyBoxFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBgTv = null;
    target.titleTv = null;
    target.outcomeTv = null;
    target.remainsTv = null;
    target.segmentTabLayout = null;
    target.recyclerView = null;

    view2131296941.setOnClickListener(null);
    view2131296941 = null;
  }
}
