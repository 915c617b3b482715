/*
 * Connects PhotoListActivity2's views. It finds the RecyclerView and the back button in the given
 * root and stores the RecyclerView in the activity. Back-button clicks go to clickListener through
 * a debouncing listener that drops rapid repeat clicks. unbind clears the field and the listener
 * and throws if called a second time.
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

public class PhotoListActivity2_ViewBinding implements Unbinder {
  private PhotoListActivity2 target;

  private View view2131296582;

  @UiThread
  public PhotoListActivity2_ViewBinding(PhotoListActivity2 target) {
    // Uses the decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoListActivity2_ViewBinding(final PhotoListActivity2 target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout, quoting the field name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_photo_list_rcv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'clickListener'");
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickListener(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoListActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener releases its captured reference to target.
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
  }
}
