/*
 * Connects PhotoListActivity's views. The header ImageView and the RecyclerView go into the
 * activity's fields. The back button and the all-photos row both forward clicks to clickListener,
 * which tells them apart by id. Each click passes through a debouncing listener, and unbind nulls
 * the fields and detaches both listeners. unbind may run only once; a repeat call throws
 * IllegalStateException.
 */
package com.norvirel.fqchildren.ui.diary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

public class PhotoListActivity_ViewBinding implements Unbinder {
  private PhotoListActivity target;

  private View view2131296582;

  private View view2131296503;

  @UiThread
  public PhotoListActivity_ViewBinding(PhotoListActivity target) {
    // Uses the decor view as the lookup root, so the layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoListActivity_ViewBinding(final PhotoListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, quoting the field or method name, if its id is absent from the
    // layout.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_photo_list_rcv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'clickListener'");
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickListener(clickedView);
      }
    });
    // Shares clickListener with the back button; the switch there separates them by view id.
    view = Utils.findRequiredView(source, R.id.act_photo_list_all_ll, "method 'clickListener'");
    view2131296503 = view;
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
    PhotoListActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.recyclerView = null;

    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
  }
}
