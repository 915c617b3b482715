/*
 * Connects TutorEditExpertActivity to its layout. The editor and counter views are found by id and
 * assigned to the activity's fields. The back and submit views each get a debouncing click
 * listener that calls clickListenner. The submit view is not stored in the activity; this class
 * keeps it only so unbind can detach the listener. unbind runs once, clearing the target, both
 * fields and both listeners.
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

public class TutorEditExpertActivity_ViewBinding implements Unbinder {
  private TutorEditExpertActivity target;

  private View backView;
  private View submitView;

  @UiThread
  public TutorEditExpertActivity_ViewBinding(TutorEditExpertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorEditExpertActivity_ViewBinding(final TutorEditExpertActivity target, View source) {
    this.target = target;

    View view;
    // The ids here are the description screen's ids, so they must exist in the expert layout or
    // findRequiredViewAsType throws.
    target.expertEt = Utils.findRequiredViewAsType(source, R.id.act_tutor_edit_depict_et, "field 'expertEt'", EditText.class);
    target.expertNumberTv = Utils.findRequiredViewAsType(source, R.id.act_tutor_edit_depict_number_tv, "field 'expertNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_edit_depict_back_iv, "method 'clickListenner'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListenner(p0);
      }
    });
    // The submit view is looked up only for its click listener, because the activity declares no
    // field for it.
    view = Utils.findRequiredView(source, R.id.act_tutor_edit_depict_submit_tv, "method 'clickListenner'");
    submitView = view;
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
    TutorEditExpertActivity target = this.target;
    // A second unbind throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expertEt = null;
    target.expertNumberTv = null;

    // Detaching the listeners before nulling the references stops the views from calling back into
    // the finished activity.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
