/*
 * Binds a VersionIntroFragment to its layout by assigning introTv and routing the back icon's
 * clicks to clickBack. unbind clears both and can be called only once.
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

public class VersionIntroFragment_ViewBinding implements Unbinder {
  private VersionIntroFragment target;

  private View backIv;

  @UiThread
  public VersionIntroFragment_ViewBinding(VersionIntroFragment target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the id is absent or the view found is not a TextView.
    target.introTv = Utils.findRequiredViewAsType(source, R.id.version_intro_tv, "field 'introTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frag_version_intro_back_iv, "method 'clickBack'");
    backIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is dropped because clickBack takes no argument.
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionIntroFragment target = this.target;
    // Throws on a second unbind because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introTv = null;

    // The listener is removed before the reference is dropped, so the icon no longer calls into
    // the fragment.
    backIv.setOnClickListener(null);
    backIv = null;
  }
}
