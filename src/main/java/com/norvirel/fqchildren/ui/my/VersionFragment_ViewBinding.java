/*
 * Wires the back, intro and update views of a VersionFragment's layout to its clickListener, and
 * detaches them again on unbind. No fragment fields are assigned, so unbind only clears this
 * binding's own references and refuses a second call.
 */
package com.norvirel.fqchildren.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

public class VersionFragment_ViewBinding implements Unbinder {
  private VersionFragment target;

  private View backIv;

  private View introLl;

  private View updateLl;

  @UiThread
  public VersionFragment_ViewBinding(VersionFragment target, View source) {
    this.target = target;

    View view;
    // Throws an error naming clickListener if the id is missing from source. A layout without this
    // view therefore fails at bind time instead of on the first click.
    view = Utils.findRequiredView(source, R.id.frag_version_back_iv, "method 'clickListener'");
    backIv = view;
    // Every listener forwards the clicked view so the handler's switch can read its id. A repeat
    // tap arriving before the debounce resets is ignored, which keeps a quick double tap on update
    // from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_version_intro_ll, "method 'clickListener'");
    introLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_version_update_ll, "method 'clickListener'");
    updateLl = view;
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
    VersionFragment target = this.target;
    // Throws on a second unbind because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Listeners are removed before the references are dropped, so the three views no longer call
    // into the fragment.
    backIv.setOnClickListener(null);
    backIv = null;
    introLl.setOnClickListener(null);
    introLl = null;
    updateLl.setOnClickListener(null);
    updateLl = null;
  }
}
