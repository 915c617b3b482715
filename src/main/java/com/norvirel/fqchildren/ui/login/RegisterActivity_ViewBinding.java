/*
 * Connects RegisterActivity to its layout. It assigns six view fields from a root view and sends
 * clicks on the get-code, login and back views to clickListener through DebouncingOnClickListener.
 * It keeps those three views so unbind can remove their listeners and null every field. The
 * one-argument constructor uses the window's decor view as the root, and unbind may run only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131296510;

  private View view2131296511;

  private View view2131296581;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.act_register_phone_tv, "field 'phoneTv'", TextView.class);
    target.captchaEt = Utils.findRequiredViewAsType(source, R.id.act_register_captcha_et, "field 'captchaEt'", EditText.class);
    // Each of these views is found once as a View and then cast, so the same instance backs both
    // the field and the click listener. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.act_register_get_captcha_tv, "field 'getCaptchaTv' and method 'clickListener'");
    target.getCaptchaTv = Utils.castView(view, R.id.act_register_get_captcha_tv, "field 'getCaptchaTv'", TextView.class);
    view2131296510 = view;
    // The debouncing listener filters rapid repeated taps, so a double tap does not start two
    // request chains.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.act_register_pwd_et, "field 'passwordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_register_login_tv, "field 'loginTv' and method 'clickListener'");
    target.loginTv = Utils.castView(view, R.id.act_register_login_tv, "field 'loginTv'", TextView.class);
    view2131296511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'clickListener'");
    view2131296581 = view;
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
    RegisterActivity target = this.target;
    // Nulling target first means a repeated unbind throws IllegalStateException instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the activity from holding views after unbind.
    target.titleTv = null;
    target.phoneTv = null;
    target.captchaEt = null;
    target.getCaptchaTv = null;
    target.passwordEt = null;
    target.loginTv = null;

    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
  }
}
