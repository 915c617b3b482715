/*
 * Connects CommentDiaryFragment's text field and two buttons to its view tree. The constructor
 * stores the required EditText and sends both button clicks to clickComment. unbind clears the
 * field and the listeners, and it may run only once.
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

public class CommentDiaryFragment_ViewBinding implements Unbinder {
  private CommentDiaryFragment target;

  private View backView;
  private View confirmView;

  @UiThread
  public CommentDiaryFragment_ViewBinding(final CommentDiaryFragment target, View source) {
    this.target = target;

    // Throws if the layout has no EditText with this id, so a missing view fails at bind time, not
    // at the first click.
    target.contentEt = Utils
        .findRequiredViewAsType(source, R.id.frag_comment_diary_content_et, "field 'contentEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'clickComment'");
    backView = view;
    // Both buttons route to clickComment, which uses the view id to tell back from confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_comment_diary_confirm_tv, "method 'clickComment'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComment(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDiaryFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEt = null;

    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
