/*
 * Connects ManagerChildActivity's views. It looks up the RecyclerView and the cancel and add
 * buttons in the given root and stores the RecyclerView in the activity field. Clicks on both
 * buttons go to addChild through debouncing listeners that drop rapid repeat clicks. unbind
 * reverses this and may run only once.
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

public class ManagerChildActivity_ViewBinding implements Unbinder {
  private ManagerChildActivity target;

  private View view2131296489;

  private View view2131296488;

  @UiThread
  public ManagerChildActivity_ViewBinding(ManagerChildActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerChildActivity_ViewBinding(final ManagerChildActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, naming the field in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_manager_child_recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.act_manager_child_cancel_tv, "method 'addChild'");
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addChild(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_manager_child_add_tv, "method 'addChild'");
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addChild(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerChildActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Clearing the listeners drops the hold their anonymous classes keep on target.
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
  }
}
