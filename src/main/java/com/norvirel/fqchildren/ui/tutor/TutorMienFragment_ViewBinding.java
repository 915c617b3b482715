/*
 * Finds the RecyclerView in the fragment's inflated view and assigns it to the fragment's
 * recyclerView field; unbind clears both that field and the held fragment.
 */
package com.norvirel.fqchildren.ui.tutor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

/**
 * Binds TutorMienFragment's list; there are no click handlers here.
 */
public class TutorMienFragment_ViewBinding implements Unbinder {
  private TutorMienFragment target;

  @UiThread
  public TutorMienFragment_ViewBinding(TutorMienFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is missing or is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_tutor_mien_rcv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorMienFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
