/*
 * Connects BodyRecordActivity's annotated fields and click handler to views in the layout, and
 * undoes that connection. The constructor looks up the four input and text views and stores them
 * on the activity. It then attaches a debouncing click listener to four more views, each
 * forwarding to clickListener. unbind clears the activity's fields and those listeners. It can run
 * only once per binding.
 */
package com.norvirel.fqchildren.ui.diary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

public class BodyRecordActivity_ViewBinding implements Unbinder {
  private BodyRecordActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners: view7f090052 is cancel,
   * view7f09005a publish, view7f09005b the time row and view7f090058 the privacy row.
   */
  private View view7f090052;

  private View view7f09005a;

  private View view7f09005b;

  private View view7f090058;

  @UiThread
  public BodyRecordActivity_ViewBinding(BodyRecordActivity target) {
    // With no explicit root, lookups search the activity window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BodyRecordActivity_ViewBinding(final BodyRecordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field in quotes if the id is absent or the
    // view is not of the expected type.
    target.heightEt = Utils.findRequiredViewAsType(source, R.id.act_body_record_height_et, "field 'heightEt'", EditText.class);
    target.weightEt = Utils.findRequiredViewAsType(source, R.id.act_body_record_weight_et, "field 'weightEt'", EditText.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.act_body_record_time_tv, "field 'timeTv'", TextView.class);
    target.privacyTv = Utils.findRequiredViewAsType(source, R.id.act_body_record_privacy_tv, "field 'privacyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_body_record_cancel_tv, "method 'clickListener'");
    view7f090052 = view;
    // Debouncing drops repeat clicks delivered before the previous click has been handled, so a
    // quick double tap on publish sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_body_record_publish_tv, "method 'clickListener'");
    view7f09005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_body_record_time_ll, "method 'clickListener'");
    view7f09005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_body_record_privacy_ll, "method 'clickListener'");
    view7f090058 = view;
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
    BodyRecordActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of
    // dereferencing nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heightEt = null;
    target.weightEt = null;
    target.timeTv = null;
    target.privacyTv = null;

    // Removing each listener drops its reference to the activity held through the anonymous class.
    view7f090052.setOnClickListener(null);
    view7f090052 = null;
    view7f09005a.setOnClickListener(null);
    view7f09005a = null;
    view7f09005b.setOnClickListener(null);
    view7f09005b = null;
    view7f090058.setOnClickListener(null);
    view7f090058 = null;
  }
}
