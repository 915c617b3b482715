/*
 * Connects HomeFragment to its layout: the constructor fills seven view fields by id and wires
 * five clickable views to the fragment's clickListener. unbind reverses both, clearing the
 * fragment's fields and removing the listeners, and may run only once per binding.
 */
package com.norvirel.fqchildren.ui.diary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.widget.MyScrollview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds HomeFragment's views by id and sends the clicks of its five buttons to clickListener.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private HomeFragment target;

  /**
   * The click-only views are kept here so unbind can remove their listeners, since the fragment
   * has no field for them.
   */
  private View changeRoleClick;

  private View blankClick;

  private View addChildInfoClick;

  private View managerChildInfoClick;

  private View messageClick;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here when the view is created.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.frag_home_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.contentRl = Utils.findRequiredViewAsType(source, R.id.frag_home_content_rl, "field 'contentRl'", RelativeLayout.class);
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.frag_home_top_rl, "field 'mRlTop'", RelativeLayout.class);
    target.mRlTopContent = Utils.findRequiredViewAsType(source, R.id.frag_home_top_content_rl, "field 'mRlTopContent'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.frag_home_scrollview, "field 'mScrollView'", MyScrollview.class);
    target.childManagerLl = Utils.findRequiredViewAsType(source, R.id.frag_home_child_maneger_ll, "field 'childManagerLl'", LinearLayout.class);
    target.mChildRecyclerView = Utils.findRequiredViewAsType(source, R.id.frag_home_child_recyclerview, "field 'mChildRecyclerView'", RecyclerView.class);
    // These views are bound only for clicks; HomeFragment has no field for them.
    view = Utils.findRequiredView(source, R.id.frag_home_change_role_tv, "method 'clickListener'");
    changeRoleClick = view;
    // DebouncingOnClickListener drops a click that comes before clicks are re-enabled after the
    // previous one, so rapid double taps call clickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views call the same method with the tapped view, so HomeFragment tells them
        // apart by the view's id.
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_home_blank_tv, "method 'clickListener'");
    blankClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_home_add_child_info_tv, "method 'clickListener'");
    addChildInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_home_manager_child_info_tv, "method 'clickListener'");
    managerChildInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_home_message_iv, "method 'clickListener'");
    messageClick = view;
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
    HomeFragment target = this.target;
    // Clears the binding before touching the fields, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view is gone.
    target.mRefreshLayout = null;
    target.contentRl = null;
    target.mRlTop = null;
    target.mRlTopContent = null;
    target.mScrollView = null;
    target.childManagerLl = null;
    target.mChildRecyclerView = null;

    // Removing each listener drops the listener's reference to the fragment before the view
    // reference is cleared.
    changeRoleClick.setOnClickListener(null);
    changeRoleClick = null;
    blankClick.setOnClickListener(null);
    blankClick = null;
    addChildInfoClick.setOnClickListener(null);
    addChildInfoClick = null;
    managerChildInfoClick.setOnClickListener(null);
    managerChildInfoClick = null;
    messageClick.setOnClickListener(null);
    messageClick = null;
  }
}
