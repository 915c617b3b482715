/*
 * Binds FeedbackFragment's two text fields and confirm view, routes four checkable buttons to one
 * checked-change handler, and routes the confirm and back views to their click methods. unbind
 * detaches all of these and can run only once. There is only a two-argument constructor, so the
 * caller supplies the view to search. Clicks go through debouncing listeners; checked changes call
 * the handler directly with the button and its new state.
 */
package com.norvirel.fqchildren.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  /**
   * Each of the six view fields keeps one bound view (confirm, four buttons, back) so unbind can
   * clear its listener.
   */
  private View view2131296782;

  private View view2131296785;

  private View view2131296786;

  private View view2131296787;

  private View view2131296788;

  private View view2131296781;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the mConfirmTv field and the confirm click binding.
    view = Utils.findRequiredView(source, R.id.frag_feedback_confirm_tv, "field 'mConfirmTv' and method 'confirm'");
    target.mConfirmTv = Utils.castView(view, R.id.frag_feedback_confirm_tv, "field 'mConfirmTv'", TextView.class);
    view2131296782 = view;
    // Debounced, so a quick double tap on confirm calls confirm once and sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.frag_feedback_content_et, "field 'mContentEt'", EditText.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.frag_feedback_phone_et, "field 'mPhoneEt'", EditText.class);
    // Each button is cast to CompoundButton to take a checked-change listener; all four share the
    // same handler.
    view = Utils.findRequiredView(source, R.id.frag_feedback_rbtn1, "method 'OnCheckedChangeListener'");
    view2131296785 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Passes both the button and its state, so the handler can switch on the id and ignore
        // unchecks.
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_feedback_rbtn2, "method 'OnCheckedChangeListener'");
    view2131296786 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_feedback_rbtn3, "method 'OnCheckedChangeListener'");
    view2131296787 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_feedback_rbtn4, "method 'OnCheckedChangeListener'");
    view2131296788 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    // The back view calls clickBack through a debounced listener as well.
    view = Utils.findRequiredView(source, R.id.frag_feedback_back_iv, "method 'clickBack'");
    view2131296781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    // Nulling target first makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirmTv = null;
    target.mContentEt = null;
    target.mPhoneEt = null;

    // Removing every listener drops the views' references to the fragment captured by the
    // anonymous listeners.
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
    ((CompoundButton) view2131296785).setOnCheckedChangeListener(null);
    view2131296785 = null;
    ((CompoundButton) view2131296786).setOnCheckedChangeListener(null);
    view2131296786 = null;
    ((CompoundButton) view2131296787).setOnCheckedChangeListener(null);
    view2131296787 = null;
    ((CompoundButton) view2131296788).setOnCheckedChangeListener(null);
    view2131296788 = null;
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
  }
}
