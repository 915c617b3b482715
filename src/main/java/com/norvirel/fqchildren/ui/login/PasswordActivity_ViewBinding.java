/*
 * Wires PasswordActivity to its layout with ButterKnife. The constructor finds the phone, captcha
 * and password views and three clickable views, and sends each click to clickListener. The captcha
 * button is both a bound field and a click source, so it is looked up once and then cast to
 * TextView. unbind clears the activity fields and the listeners, and throws if it is called a
 * second time.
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

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  private View view2131296500;

  private View view2131296581;

  private View view2131296499;

  @UiThread
  public PasswordActivity_ViewBinding(PasswordActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.act_password_phone_tv, "field 'phoneTv'", TextView.class);
    target.captchaEt = Utils.findRequiredViewAsType(source, R.id.act_password_captcha_et, "field 'captchaEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_password_get_captcha_tv, "field 'getCaptchaTv' and method 'clickListener'");
    // castView checks the type of the view already found instead of searching the layout again.
    target.getCaptchaTv = Utils.castView(view, R.id.act_password_get_captcha_tv, "field 'getCaptchaTv'", TextView.class);
    view2131296500 = view;
    // Quick repeated taps on the resend button are dropped, so one tap sends one SMS request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickListener(v);
      }
    });
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.act_password_pwd_et, "field 'passwordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'clickListener'");
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_password_confirm_tv, "method 'clickListener'");
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickListener(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail fast.
    this.target = null;

    target.phoneTv = null;
    target.captchaEt = null;
    target.getCaptchaTv = null;
    target.passwordEt = null;

    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
  }
}
