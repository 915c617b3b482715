/*
 * Connects CreateRecordActivity's six TextView fields and four tap targets to views in its layout,
 * and undoes both in unbind. The constructor looks each view up by id under source. It keeps every
 * clickable view in its own field here, because unbind needs them to remove the listeners. The
 * three type views pass the tapped view to createRecord, which switches on its id; the close view
 * calls cancelRecord with no argument. unbind may run only once per binding.
 */
package com.norvirel.fqchildren.ui.diary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

public class CreateRecordActivity_ViewBinding implements Unbinder {
  private CreateRecordActivity target;

  private View view2131296378;

  private View view2131296379;

  private View view2131296380;

  private View view2131296374;

  @UiThread
  public CreateRecordActivity_ViewBinding(CreateRecordActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateRecordActivity_ViewBinding(final CreateRecordActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the id is missing or its view is not a TextView.
    target.totalDayTv = Utils.findRequiredViewAsType(source, R.id.act_create_record_total_day_tv, "field 'totalDayTv'", TextView.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.act_create_record_day_tv, "field 'dayTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.act_create_record_year_tv, "field 'yearTv'", TextView.class);
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.act_create_record_month_tv, "field 'monthTv'", TextView.class);
    target.childNameTv = Utils.findRequiredViewAsType(source, R.id.act_create_record_child_name_tv, "field 'childNameTv'", TextView.class);
    target.childAgeTv = Utils.findRequiredViewAsType(source, R.id.act_create_record_child_age_tv, "field 'childAgeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_create_record_type1_tv, "method 'createRecord'");
    view2131296378 = view;
    // ButterKnife's debouncing listener ignores further taps, on this or any other debounced view,
    // until the main thread runs the posted re-enable. A quick double tap therefore opens only one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createRecord(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_create_record_type2_tv, "method 'createRecord'");
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createRecord(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_create_record_type3_tv, "method 'createRecord'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createRecord(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_create_record_close_iv, "method 'cancelRecord'");
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelRecord();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateRecordActivity target = this.target;
    // Clearing target first makes a second call fail here instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalDayTv = null;
    target.dayTv = null;
    target.yearTv = null;
    target.monthTv = null;
    target.childNameTv = null;
    target.childAgeTv = null;

    // The anonymous listeners capture target, so removing them stops these views from holding the
    // activity after unbind.
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
  }
}
