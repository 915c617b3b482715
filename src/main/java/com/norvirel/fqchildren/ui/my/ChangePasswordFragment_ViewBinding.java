/*
 * Binds the change-password fragment's three password EditTexts and its cancel and confirm views
 * by resource id. It routes clicks on both views to the fragment's single addClickListener
 * handler, which has to tell them apart by view id. The constructor runs once per bound view
 * hierarchy. unbind() then clears the fragment's fields and both listeners, and may be called only
 * once.
 */
package com.norvirel.fqchildren.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  /**
   * The bound cancel view, held here so unbind() can detach its listener after the fragment's own
   * references are gone.
   */
  private View cancelTv;

  private View confirmTv;

  @UiThread
  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not an EditText, so a layout mismatch
    // fails at bind time rather than later.
    target.oldPswEt = Utils.findRequiredViewAsType(source, R.id.frag_change_psw_old_et, "field 'oldPswEt'", EditText.class);
    target.newPswEt1 = Utils.findRequiredViewAsType(source, R.id.frag_change_psw_new_1_et, "field 'newPswEt1'", EditText.class);
    target.newPswEt2 = Utils.findRequiredViewAsType(source, R.id.frag_change_psw_new_2_et, "field 'newPswEt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.frag_change_password_cancel_tv, "method 'addClickListener'");
    cancelTv = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call
    // addClickListener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_change_psw_confirm_tv, "method 'addClickListener'");
    confirmTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addClickListener(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // Nulling target first turns a second unbind() into an exception instead of a silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPswEt = null;
    target.newPswEt1 = null;
    target.newPswEt2 = null;

    // Removing the listener lets the view stop holding the anonymous listener, which captures the
    // fragment.
    cancelTv.setOnClickListener(null);
    cancelTv = null;

    confirmTv.setOnClickListener(null);
    confirmTv = null;
  }
}
