/*
 * Connects a WalletConsumeFragment to its layout with ButterKnife. The constructor looks up six
 * views into the fragment's fields and puts debounced click listeners on the finish, cancel and
 * time views, all of which call clickListerner. unbind reverses this by nulling the fields and
 * detaching the listeners, and it works only once per binding.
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

import org.angmarch.views.NiceSpinner;

public class WalletConsumeFragment_ViewBinding implements Unbinder {
  private WalletConsumeFragment target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners, including cancel
   * and time, which have no field on the fragment.
   */
  private View finishTvView;

  private View cancelTvView;

  private View timeLlView;

  @UiThread
  public WalletConsumeFragment_ViewBinding(final WalletConsumeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another class, and the
    // quoted field name appears in the error.
    target.headerRl = Utils.findRequiredViewAsType(source, R.id.frag_wallet_consume_bg, "field 'headerRl'", RelativeLayout.class);
    target.consumeMoneyEt = Utils.findRequiredViewAsType(source, R.id.frag_wallet_consume_money_et, "field 'consumeMoneyEt'", EditText.class);
    target.remarksEt = Utils.findRequiredViewAsType(source, R.id.frag_wallet_consume_remarks_et, "field 'remarksEt'", EditText.class);
    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.frag_wallet_consume_nice_spinner, "field 'niceSpinner'", NiceSpinner.class);
    target.remainsTv = Utils.findRequiredViewAsType(source, R.id.frag_wallet_consume_remains_tv, "field 'remainsTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.frag_wallet_consume_time_tv, "field 'timeTv'", TextView.class);
    // finishTv is both a field and a click target, so it is found once as a plain View, cast into
    // the field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.frag_wallet_consume_finish_tv, "field 'finishTv' and method 'clickListerner'");
    target.finishTv = Utils.castView(view, R.id.frag_wallet_consume_finish_tv, "field 'finishTv'", TextView.class);
    finishTvView = view;
    // Every listener calls the same method, so the clicked view passed in is the only thing that
    // differs between finish, cancel and time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListerner(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_wallet_consume_cancel_tv, "method 'clickListerner'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListerner(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_wallet_consume_time_ll, "method 'clickListerner'");
    timeLlView = view;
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
    WalletConsumeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else means a second unbind fails at the check above instead
    // of calling setOnClickListener on the already-cleared views.
    this.target = null;

    target.headerRl = null;
    target.consumeMoneyEt = null;
    target.remarksEt = null;
    target.niceSpinner = null;
    target.remainsTv = null;
    target.timeTv = null;
    target.finishTv = null;

    // The anonymous listeners capture the fragment, so removing them ends the views' hold on it
    // through these listeners.
    finishTvView.setOnClickListener(null);
    finishTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    timeLlView.setOnClickListener(null);
    timeLlView = null;
  }
}
