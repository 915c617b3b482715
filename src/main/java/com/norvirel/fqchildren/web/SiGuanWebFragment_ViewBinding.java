/*
 * ButterKnife view binder for SiGuanWebFragment. The constructor looks up frag_webview_rl in the
 * source view and assigns it to parentRl, failing if it is absent or not a RelativeLayout. unbind
 * clears the field again.
 */
package com.norvirel.fqchildren.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

public class SiGuanWebFragment_ViewBinding implements Unbinder {
  private SiGuanWebFragment target;

  @UiThread
  public SiGuanWebFragment_ViewBinding(SiGuanWebFragment target, View source) {
    this.target = target;

    target.parentRl = Utils.findRequiredViewAsType(source, R.id.frag_webview_rl, "field 'parentRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiGuanWebFragment target = this.target;
    // target is nulled before the field is cleared, so a second unbind call hits this exception
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentRl = null;
  }
}
