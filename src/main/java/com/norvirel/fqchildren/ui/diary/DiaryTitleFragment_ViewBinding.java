/*
 * Binds the title input of a DiaryTitleFragment and sends clicks on its cancel and confirm texts
 * to clickListener, which picks the action by view id. Both clickable views are kept so unbind can
 * detach their listeners, and unbind may run only once.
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

public class DiaryTitleFragment_ViewBinding implements Unbinder {
  private DiaryTitleFragment target;

  private View cancelTvView;
  private View confirmTvView;

  @UiThread
  public DiaryTitleFragment_ViewBinding(final DiaryTitleFragment target, View source) {
    this.target = target;

    // Fails with IllegalStateException if the source view lacks this id or the view there is not
    // an EditText.
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.frag_diary_title_et, "field 'titleEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.frag_diary_title_cancel_tv, "method 'clickListener'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_diary_title_comfirn_tv, "method 'clickListener'");
    confirmTvView = view;
    // Debouncing means a double tap on confirm within one frame calls clickListener once.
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
    // Target is cleared first, so a repeated unbind throws rather than touching listener views
    // that are already null.
    DiaryTitleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleEt = null;

    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
