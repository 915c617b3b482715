/*
 * Connects EditTutorMienActivity to its layout. The constructor looks up the grid and the edit and
 * delete labels by id, stores them in the activity's fields, and sends clicks on the edit, delete
 * and cancel views to addClickListener. The three clickable views are kept in fields so that
 * unbind can remove their listeners and clear the activity's view fields. unbind works once; a
 * second call throws.
 */
package com.norvirel.fqchildren.ui.tutor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

public class EditTutorMienActivity_ViewBinding implements Unbinder {
  private EditTutorMienActivity target;

  private View view2131296447;

  private View view2131296446;

  private View view2131296445;

  @UiThread
  public EditTutorMienActivity_ViewBinding(EditTutorMienActivity target) {
    // With only the activity given, lookups start from the window's decor view, so the content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTutorMienActivity_ViewBinding(final EditTutorMienActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout or the view has the wrong
    // type, and the message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_edit_tutor_mien_rcv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.act_edit_tutor_mien_edit_tv, "field 'mEditTv' and method 'addClickListener'");
    target.mEditTv = Utils.castView(view, R.id.act_edit_tutor_mien_edit_tv, "field 'mEditTv'", TextView.class);
    view2131296447 = view;
    // The debouncing listener ignores clicks that come in quick succession, so one tap reaches
    // addClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_edit_tutor_mien_delete_tv, "field 'deleteTv' and method 'addClickListener'");
    target.deleteTv = Utils.castView(view, R.id.act_edit_tutor_mien_delete_tv, "field 'deleteTv'", TextView.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClickListener(p0);
      }
    });
    // The cancel view is wired only for clicks and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.act_edit_tutor_mien_cancel_tv, "method 'addClickListener'");
    view2131296445 = view;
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
    EditTutorMienActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.recyclerView = null;
    target.mEditTv = null;
    target.deleteTv = null;

    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
  }
}
