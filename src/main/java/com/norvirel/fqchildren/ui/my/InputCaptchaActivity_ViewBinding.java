/*
 * Connects InputCaptchaActivity's fields to views in its layout and sends clicks on the resend and
 * cancel views to addClickListener. The constructor finds each view by id and fails if one is
 * missing or has the wrong type. unbind reverses this and may run only once.
 */
package com.norvirel.fqchildren.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;
import com.tuo.customview.VerificationCodeView;

public class InputCaptchaActivity_ViewBinding implements Unbinder {
  private InputCaptchaActivity target;

  private View cancelView;

  private View sendSmsView;

  @UiThread
  public InputCaptchaActivity_ViewBinding(InputCaptchaActivity target) {
    // With no source view given, the activity window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputCaptchaActivity_ViewBinding(final InputCaptchaActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.act_input_captcha_title_tv, "field 'titleTv'", TextView.class);
    target.verificationCodeView = Utils.findRequiredViewAsType(source, R.id.act_input_captcha_vcv, "field 'verificationCodeView'", VerificationCodeView.class);
    // The resend view is needed twice, as the sendSmsTv field and as a click source, so it is
    // found once and then cast.
    view = Utils.findRequiredView(source, R.id.act_input_captcha_send_sms_tv, "field 'sendSmsTv' and method 'addClickListener'");
    target.sendSmsTv = Utils.castView(view, R.id.act_input_captcha_send_sms_tv, "field 'sendSmsTv'", TextView.class);
    sendSmsView = view;
    // DebouncingOnClickListener drops clicks that come in too quickly after one another, so a
    // double tap does not send two SMS requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addClickListener(v);
      }
    });
    // Cancel has no field and is kept only in cancelView, so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.act_input_captcha_cancel_tv, "method 'addClickListener'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addClickListener(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputCaptchaActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.verificationCodeView = null;
    target.sendSmsTv = null;

    sendSmsView.setOnClickListener(null);
    sendSmsView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
