/*
 * ButterKnife binder that assigns frag_webview_ll to the fragment's webviewLl field and clears it
 * again on unbind.
 */
package com.norvirel.fqchildren.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  @UiThread
  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a LinearLayout. The quoted text names the field in
    // that error.
    target.webviewLl = Utils.findRequiredViewAsType(source, R.id.frag_webview_ll, "field 'webviewLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragment target = this.target;
    // target is nulled first, so unbinding twice fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewLl = null;
  }
}
