/*
 * Connects EditNickNameActivity's annotated text field, save view and click handler to views in
 * its layout, and undoes that in unbind. The constructor looks up the field plus the save and
 * cancel views and routes both clicks to addClickListener, which tells them apart by id. unbind
 * clears the fields and listeners and can run only once.
 */
package com.norvirel.fqchildren.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

public class EditNickNameActivity_ViewBinding implements Unbinder {
  private EditNickNameActivity target;

  /**
   * The save view, kept so unbind can remove its click listener.
   */
  private View view2131296777;

  private View view2131296775;

  @UiThread
  public EditNickNameActivity_ViewBinding(EditNickNameActivity target) {
    // With no root given, searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNickNameActivity_ViewBinding(final EditNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.frag_edit_nickname_et, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.frag_edit_nickname_save_tv, "field 'saveTv' and method 'addClickListener'");
    target.saveTv = Utils.castView(view, R.id.frag_edit_nickname_save_tv, "field 'saveTv'", TextView.class);
    view2131296777 = view;
    // The debouncing listener drops a repeat click arriving before the main thread's next pass, so
    // a quick double tap sends one save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_edit_nickname_cancel_tv, "method 'addClickListener'");
    view2131296775 = view;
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
    EditNickNameActivity target = this.target;
    // A second call throws, because target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.saveTv = null;

    // Removing the listeners drops the views' references to the activity captured by the anonymous
    // listeners.
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
  }
}
