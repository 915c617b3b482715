/*
 * Binds the tag input of a DiaryTagFragment and sends clicks on its back icon and confirm text to
 * clickListener. Both clickable views are kept so unbind can remove their listeners. Views are
 * looked up under the source view given to the constructor, and unbind may run only once.
 */
package com.norvirel.fqchildren.ui.diary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

public class DiaryTagFragment_ViewBinding implements Unbinder {
  private DiaryTagFragment target;

  private View backIvView;
  private View confirmTvView;

  @UiThread
  public DiaryTagFragment_ViewBinding(final DiaryTagFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException at bind time if source has no view with this id or the view
    // there is not an EditText.
    target.tagEt = Utils.findRequiredViewAsType(source, R.id.frag_diary_tag_et, "field 'tagEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.frag_diary_tag_back_iv, "method 'clickListener'");
    backIvView = view;
    // Both listeners are debounced, so a double tap within one frame reaches clickListener only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_diary_tag_comfirn_tv, "method 'clickListener'");
    confirmTvView = view;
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
    // Clearing target first makes a second unbind throw instead of dereferencing listener views
    // that are already null.
    DiaryTagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagEt = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
