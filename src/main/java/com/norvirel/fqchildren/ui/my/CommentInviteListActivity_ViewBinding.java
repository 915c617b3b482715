/*
 * Binds CommentInviteListActivity's refresh layout, RecyclerView and cancel view by resource id.
 * It sends cancel clicks to the activity's addClickListener. unbind() clears these references and
 * the listener, and may be called only once.
 */
package com.norvirel.fqchildren.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentInviteListActivity_ViewBinding implements Unbinder {
  private CommentInviteListActivity target;

  /**
   * Kept so unbind() can remove the click listener, whose anonymous class captures the activity.
   */
  private View cancelTv;

  @UiThread
  public CommentInviteListActivity_ViewBinding(CommentInviteListActivity target) {
    // For an activity, the window's decor view serves as the root searched for every bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentInviteListActivity_ViewBinding(final CommentInviteListActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.act_comment_invite_list_srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_comment_invite_list_rcv, "field 'recyclerView'", RecyclerView.class);
    // Only the click listener uses this view, so it is looked up untyped and the description names
    // the method rather than a field.
    view = Utils.findRequiredView(source, R.id.act_comment_invite_list_cancel_tv, "method 'addClickListener'");
    cancelTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addClickListener(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentInviteListActivity target = this.target;
    // A second unbind() reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recyclerView = null;

    cancelTv.setOnClickListener(null);
    cancelTv = null;
  }
}
