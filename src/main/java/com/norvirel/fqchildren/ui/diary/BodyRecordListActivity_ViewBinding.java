/*
 * Connects BodyRecordListActivity to its layout. It looks up the refresh layout and the recycler
 * view into the activity's fields, and routes clicks on the cancel and add views to
 * clickLinstener. unbind reverses this by nulling the fields and removing both click listeners.
 */
package com.norvirel.fqchildren.ui.diary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BodyRecordListActivity_ViewBinding implements Unbinder {
  private BodyRecordListActivity target;

  private View view2131296341;

  private View view2131296340;

  @UiThread
  public BodyRecordListActivity_ViewBinding(BodyRecordListActivity target) {
    // Uses the window's decor view as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BodyRecordListActivity_ViewBinding(final BodyRecordListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type, so the layout
    // and the field must match.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.act_body_record_list_smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_body_record_list_recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.act_body_record_list_cancel_tv, "method 'clickLinstener'");
    view2131296341 = view;
    // The debouncing listener guards against rapid repeated clicks reaching clickLinstener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickLinstener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_body_record_list_add_tv, "method 'clickLinstener'");
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickLinstener(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyRecordListActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recyclerView = null;

    // Removing the listeners drops their references to the activity.
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
  }
}
