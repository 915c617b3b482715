/*
 * Connects ChildTalkListActivity to its layout. It fills the refresh layout and recycler view
 * fields and routes clicks on back_tv to clickLinstener, which unbind later removes along with the
 * fields.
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

public class ChildTalkListActivity_ViewBinding implements Unbinder {
  private ChildTalkListActivity target;

  private View view2131296582;

  @UiThread
  public ChildTalkListActivity_ViewBinding(ChildTalkListActivity target) {
    // Searches the ids inside the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildTalkListActivity_ViewBinding(final ChildTalkListActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing or the view has the wrong type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.act_child_talk_list_smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_child_talk_list_recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'clickLinstener'");
    view2131296582 = view;
    // The debouncing listener guards against rapid repeated clicks on back.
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
    ChildTalkListActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recyclerView = null;

    // Clearing the listener drops its reference to the activity.
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
  }
}
