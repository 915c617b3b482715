/*
 * Looks up the refresh layout, the RecyclerView and the cancel text view under the activity's view
 * tree. It assigns the first two to the activity's annotated fields and routes clicks on the third
 * to addClickListener. unbind reverses this by nulling the fields and removing the click listener,
 * and it may run only once.
 */
package com.norvirel.fqchildren.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotActiveActivity_ViewBinding implements Unbinder {
  private HotActiveActivity target;

  private View cancelTvView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set, or
   * the required lookups fail.
   */
  @UiThread
  public HotActiveActivity_ViewBinding(HotActiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotActiveActivity_ViewBinding(final HotActiveActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.act_hot_course_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_hot_course_rcv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.act_hot_course_cancel_tv, "method 'addClickListener'");
    cancelTvView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap calls addClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addClickListener(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotActiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recyclerView = null;

    // Removing the listener stops the view from calling into the released activity through the
    // target captured by the anonymous listener.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
