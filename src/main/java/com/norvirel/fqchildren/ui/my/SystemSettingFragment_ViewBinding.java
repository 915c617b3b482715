/*
 * Attaches a SystemSettingFragment to its layout. It assigns versionNameTv and hooks the back,
 * about, feedback, logout and version-info views, so every click goes to the fragment's single
 * addClickListener, which tells them apart by view id. Each clickable view is kept in its own
 * field for unbind. unbind detaches all five listeners, nulls the fragment's field, and refuses a
 * second call.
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

public class SystemSettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value means the bindings were already cleared.
   */
  private SystemSettingFragment target;

  private View backIv;

  private View aboutUsLl;

  private View feedbackLl;

  private View logoutTv;

  private View versionInfoLl;

  @UiThread
  public SystemSettingFragment_ViewBinding(SystemSettingFragment target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the id is absent or the view found is not a TextView. The quoted field
    // name appears in the error.
    target.versionNameTv = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionNameTv'", TextView.class);
    // A plain View is enough here because the listener passes the clicked view straight to the
    // handler.
    view = Utils.findRequiredView(source, R.id.frag_system_setting_back_iv, "method 'addClickListener'");
    backIv = view;
    // The clicked view is forwarded unchanged, so addClickListener's switch sees this view's id.
    // Repeat taps arriving before the debounce resets are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_system_setting_about_us_ll, "method 'addClickListener'");
    aboutUsLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_system_setting_feedback_ll, "method 'addClickListener'");
    feedbackLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_system_setting_logout_tv, "method 'addClickListener'");
    logoutTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_system_setting_version_info_ll, "method 'addClickListener'");
    versionInfoLl = view;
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
    SystemSettingFragment target = this.target;
    // Throws on a second unbind because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's reference so it no longer points at a view from the old layout.
    target.versionNameTv = null;

    // Each listener is cleared before its reference is dropped, so none of the five views keeps a
    // path back to the fragment.
    backIv.setOnClickListener(null);
    backIv = null;
    aboutUsLl.setOnClickListener(null);
    aboutUsLl = null;
    feedbackLl.setOnClickListener(null);
    feedbackLl = null;
    logoutTv.setOnClickListener(null);
    logoutTv = null;
    versionInfoLl.setOnClickListener(null);
    versionInfoLl = null;
  }
}
