/*
 * Connects PasswordCaptchaActivity to its layout. It finds the phone EditText and the back and
 * send-SMS views under a root view, and routes clicks on both views to clickListener through
 * DebouncingOnClickListener. It keeps both clicked views so unbind can detach their listeners. The
 * one-argument constructor uses the window's decor view as the root.
 */
package com.norvirel.fqchildren.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

public class PasswordCaptchaActivity_ViewBinding implements Unbinder {
  private PasswordCaptchaActivity target;

  private View view2131296581;

  private View view2131296498;

  @UiThread
  public PasswordCaptchaActivity_ViewBinding(PasswordCaptchaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordCaptchaActivity_ViewBinding(final PasswordCaptchaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or of
    // the wrong type.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.act_password_captcha_phone_et, "field 'phoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'clickListener'");
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_password_captcha_send_sms_tv, "method 'clickListener'");
    view2131296498 = view;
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
    PasswordCaptchaActivity target = this.target;
    // Nulling target before clearing anything makes a second unbind call throw instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;

    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
  }
}
