/*
 * Connects RegisterCaptchaActivity's view fields to views found under a root view, and routes
 * clicks on the agreement text, the back button and the send button to its sendSms method. The
 * one-argument constructor uses the activity window's decor view as that root. unbind undoes every
 * assignment and listener and may be called only once.
 */
package com.norvirel.fqchildren.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

public class RegisterCaptchaActivity_ViewBinding implements Unbinder {
  private RegisterCaptchaActivity target;

  /**
   * Views kept only so that unbind can remove the click listeners set on them.
   */
  private View view2131296507;

  private View view2131296581;

  private View view2131296506;

  @UiThread
  public RegisterCaptchaActivity_ViewBinding(RegisterCaptchaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterCaptchaActivity_ViewBinding(final RegisterCaptchaActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: an id missing from the layout fails here with the quoted field name
    // instead of leaving a null field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.act_rc_phone_et, "field 'phoneEt'", EditText.class);
    // The agreement text is both a bound field and a click source, so it is found once, cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.act_register_captcha_agreement_tv, "field 'agreementTv' and method 'sendSms'");
    target.agreementTv = Utils.castView(view, R.id.act_register_captcha_agreement_tv, "field 'agreementTv'", TextView.class);
    view2131296507 = view;
    // A debouncing listener drops a second tap that arrives before the first has been handled, so
    // a double tap on send starts only one request chain.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSms(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'sendSms'");
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSms(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_rc_send_sms_tv, "method 'sendSms'");
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSms(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterCaptchaActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than touch views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.phoneEt = null;
    target.agreementTv = null;

    // Removing the listeners drops their references to the activity.
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
  }
}
