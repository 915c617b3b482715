/*
 * Connects UserAgreementFragment's contentTv field to the content_tv view under a root view
 * supplied by the caller, and sends clicks on the back view to clickBack through a debouncing
 * listener that ignores a tap arriving before the previous one is handled. unbind clears the field
 * and the listener, and throws if called a second time.
 */
package com.norvirel.fqchildren.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

public class UserAgreementFragment_ViewBinding implements Unbinder {
  private UserAgreementFragment target;

  /**
   * Kept only so that unbind can remove the back view's listener.
   */
  private View view2131296581;

  @UiThread
  public UserAgreementFragment_ViewBinding(final UserAgreementFragment target, View source) {
    this.target = target;

    View view;
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'clickBack'");
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;

    view2131296581.setOnClickListener(null);
    view2131296581 = null;
  }
}
