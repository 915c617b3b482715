/*
 * Connects TutorEditDepictActivity to its layout. The one-argument constructor uses the activity's
 * decor view as the search root. The two-argument constructor looks up each required view by id,
 * fills the activity's three view fields, and attaches debouncing click listeners to the submit
 * and back views that both call clickListenner. unbind may run only once; it drops the target,
 * nulls the fields and detaches both listeners.
 */
package com.norvirel.fqchildren.ui.tutor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

public class TutorEditDepictActivity_ViewBinding implements Unbinder {
  private TutorEditDepictActivity target;

  /**
   * These views are kept only so unbind can remove the listeners attached in the constructor.
   */
  private View submitView;
  private View backView;

  @UiThread
  public TutorEditDepictActivity_ViewBinding(TutorEditDepictActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorEditDepictActivity_ViewBinding(final TutorEditDepictActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error. This one view is both stored as submitTv and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.act_tutor_edit_depict_submit_tv, "field 'submitTv' and method 'clickListenner'");
    target.submitTv = Utils.castView(view, R.id.act_tutor_edit_depict_submit_tv, "field 'submitTv'", TextView.class);
    submitView = view;
    // The debouncing listener ignores repeat clicks in quick succession, so one tap on submit does
    // not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListenner(p0);
      }
    });
    target.depictEt = Utils.findRequiredViewAsType(source, R.id.act_tutor_edit_depict_et, "field 'depictEt'", EditText.class);
    target.depictNumberTv = Utils.findRequiredViewAsType(source, R.id.act_tutor_edit_depict_number_tv, "field 'depictNumberTv'", TextView.class);
    // The back icon has no field in the activity; it is looked up only so it can receive a click
    // listener.
    view = Utils.findRequiredView(source, R.id.act_edit_depict_back_iv, "method 'clickListenner'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListenner(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorEditDepictActivity target = this.target;
    // Calling unbind a second time throws, because the target was already set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitTv = null;
    target.depictEt = null;
    target.depictNumberTv = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
