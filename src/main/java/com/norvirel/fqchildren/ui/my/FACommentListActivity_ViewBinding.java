/*
 * Binds FACommentListActivity's refresh layout and list fields and its cancel click handler to
 * views under a root view, and unbind releases them. The one-argument constructor searches the
 * activity's decor view; the two-argument one searches the given source. unbind clears the fields
 * and the listener and throws if it is called a second time.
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

public class FACommentListActivity_ViewBinding implements Unbinder {
  private FACommentListActivity target;

  /**
   * The cancel view, kept so unbind can remove its listener.
   */
  private View view2131296532;

  @UiThread
  public FACommentListActivity_ViewBinding(FACommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FACommentListActivity_ViewBinding(final FACommentListActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.act_fa_comment_list_srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_fa_comment_list_rcv, "field 'recyclerView'", RecyclerView.class);
    // The description string names the bound method and is used in the error raised when the
    // layout lacks this view.
    view = Utils.findRequiredView(source, R.id.act_tutor_comment_list_cancel_tv, "method 'addClickListener'");
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FACommentListActivity target = this.target;
    // Nulling target first makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recyclerView = null;

    view2131296532.setOnClickListener(null);
    view2131296532 = null;
  }
}
