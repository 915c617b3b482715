/*
 * Connects a WalletAddFragment to its inflated layout. The constructor looks up six required views
 * by id and stores them in the fragment's fields. It then gives the cancel, finish and time views
 * debouncing click listeners that all forward to clickListerner. Those three views are kept in
 * fields so that unbind can detach their listeners. unbind reverses every step and may run only
 * once.
 */
package com.norvirel.fqchildren.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

import org.angmarch.views.NiceSpinner;

public class WalletAddFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private WalletAddFragment target;

  private View cancelTvView;

  private View finishTvView;

  private View timeLlView;

  @UiThread
  public WalletAddFragment_ViewBinding(final WalletAddFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, when the id is missing or the view has
    // another type.
    target.addMoneyEt = Utils.findRequiredViewAsType(source, R.id.frag_wallet_add_money_et, "field 'addMoneyEt'", EditText.class);
    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.frag_wallet_add_nice_spinner, "field 'niceSpinner'", NiceSpinner.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.frag_wallet_add_time_tv, "field 'timeTv'", TextView.class);
    target.remarksLl = Utils.findRequiredViewAsType(source, R.id.frag_wallet_add_remarks_ll, "field 'remarksLl'", LinearLayout.class);
    target.remarksEt = Utils.findRequiredViewAsType(source, R.id.frag_wallet_add_remarks_et, "field 'remarksEt'", EditText.class);
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.frag_wallet_add_togglebtn, "field 'toggleButton'", ToggleButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.frag_wallet_add_cancel_tv, "method 'clickListerner'");
    cancelTvView = view;
    // Debouncing drops repeated clicks in quick succession, so a fast double tap on finish reaches
    // clickListerner once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListerner(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_wallet_add_finish_tv, "method 'clickListerner'");
    finishTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListerner(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_wallet_add_time_ll, "method 'clickListerner'");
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
    WalletAddFragment target = this.target;
    // A second unbind call throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addMoneyEt = null;
    target.niceSpinner = null;
    target.timeTv = null;
    target.remarksLl = null;
    target.remarksEt = null;
    target.toggleButton = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbind.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    finishTvView.setOnClickListener(null);
    finishTvView = null;
    timeLlView.setOnClickListener(null);
    timeLlView = null;
  }
}
