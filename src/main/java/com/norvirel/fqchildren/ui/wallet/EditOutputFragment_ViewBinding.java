/*
 * Binds the edit-output fragment's views to its fields and sends clicks from three views to its
 * clickListerner method, then undoes both in unbind. The constructor looks up each view by id
 * under the given source view, checks its class and assigns it into the target. The three
 * clickable views are also kept in private fields so unbind can detach their listeners. The
 * constructor runs first; unbind then clears everything and throws if it is called a second time.
 */
package com.norvirel.fqchildren.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

public class EditOutputFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound until unbind sets it to null; that null is how a repeated
   * unbind is detected.
   */
  private EditOutputFragment target;

  private View view7f090164;

  private View view7f0900d7;

  private View view7f090212;

  @UiThread
  public EditOutputFragment_ViewBinding(final EditOutputFragment target, View source) {
    this.target = target;

    View view;
    target.headerRl = Utils.findRequiredViewAsType(source, R.id.frag_wallet_consume_bg, "field 'headerRl'", RelativeLayout.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.frag_edit_output_type_tv, "field 'typeTv'", TextView.class);
    target.consumeMoneyEt = Utils.findRequiredViewAsType(source, R.id.frag_wallet_consume_money_et, "field 'consumeMoneyEt'", EditText.class);
    target.remarksEt = Utils.findRequiredViewAsType(source, R.id.frag_wallet_consume_remarks_et, "field 'remarksEt'", EditText.class);
    target.remainsTv = Utils.findRequiredViewAsType(source, R.id.frag_wallet_consume_remains_tv, "field 'remainsTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.frag_wallet_consume_time_tv, "field 'timeTv'", TextView.class);
    // The finish view is both a field and a click source, so the raw view is fetched once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.frag_wallet_consume_finish_tv, "field 'finishTv' and method 'clickListerner'");
    target.finishTv = Utils.castView(view, R.id.frag_wallet_consume_finish_tv, "field 'finishTv'", TextView.class);
    view7f090164 = view;
    // DebouncingOnClickListener ignores further taps until the main thread re-enables it, so a
    // quick double tap calls clickListerner only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListerner(p0);
      }
    });
    // Cancel and the time row are not stored in the target; all three views share clickListerner,
    // which can tell them apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.frag_wallet_consume_cancel_tv, "method 'clickListerner'");
    view7f0900d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListerner(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_wallet_consume_time_ll, "method 'clickListerner'");
    view7f090212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListerner(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOutputFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerRl = null;
    target.typeTv = null;
    target.consumeMoneyEt = null;
    target.remarksEt = null;
    target.remainsTv = null;
    target.timeTv = null;
    target.finishTv = null;

    // The anonymous listeners capture target, so they are removed to stop the views from keeping
    // the fragment reachable.
    view7f090164.setOnClickListener(null);
    view7f090164 = null;
    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
    view7f090212.setOnClickListener(null);
    view7f090212 = null;
  }
}
