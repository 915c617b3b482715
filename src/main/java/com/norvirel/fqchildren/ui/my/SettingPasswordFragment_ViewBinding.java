/*
 * Connects a SettingPasswordFragment to its inflated layout. The constructor assigns the two
 * new-password EditText fields and hooks the cancel and confirm views, so clicks on either view
 * reach the fragment's addClickListener. unbind reverses all of this and may run only once per
 * binding.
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

public class SettingPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. Its null state is what marks the binding as
   * already cleared.
   */
  private SettingPasswordFragment target;

  private View cancelTv;

  private View confirmTv;

  @UiThread
  public SettingPasswordFragment_ViewBinding(SettingPasswordFragment target, View source) {
    this.target = target;

    View view;
    // This typed lookup fails if the id is absent from source or if the view found is not an
    // EditText. The quoted text names the field in that error.
    target.newPswEt1 = Utils.findRequiredViewAsType(source, R.id.frag_setting_psw_new_1_et, "field 'newPswEt1'", EditText.class);
    target.newPswEt2 = Utils.findRequiredViewAsType(source, R.id.frag_setting_psw_new_2_et, "field 'newPswEt2'", EditText.class);
    // The view is kept in a field so unbind can detach its listener later. The quoted description
    // appears only in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.frag_setting_password_cancel_tv, "method 'addClickListener'");
    cancelTv = view;
    // The debouncing listener ignores a repeat click that arrives before its reset runs on the
    // main thread, so a quick double tap on cancel normally reaches addClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_setting_psw_confirm_tv, "method 'addClickListener'");
    confirmTv = view;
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
    SettingPasswordFragment target = this.target;
    // A second call throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPswEt1 = null;
    target.newPswEt2 = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // into the fragment.
    cancelTv.setOnClickListener(null);
    cancelTv = null;
    confirmTv.setOnClickListener(null);
    confirmTv = null;
  }
}
