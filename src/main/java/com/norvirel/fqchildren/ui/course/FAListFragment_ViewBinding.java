/*
 * Looks up the refresh layout and the RecyclerView under the given root view and assigns them to
 * FAListFragment's annotated fields; unbind clears them again. A missing view or a view of the
 * wrong type fails inside findRequiredViewAsType, with a message that names the field.
 */
package com.norvirel.fqchildren.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FAListFragment_ViewBinding implements Unbinder {
  private FAListFragment target;

  @UiThread
  public FAListFragment_ViewBinding(FAListFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.frag_fa_list_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_fa_rcv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAListFragment target = this.target;
    // unbind may run once only; a second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recyclerView = null;
  }
}
