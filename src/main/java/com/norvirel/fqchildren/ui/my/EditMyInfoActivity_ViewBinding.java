/*
 * Connects EditMyInfoActivity's bound fields and its click handler to the views of its layout, and
 * later detaches them. The constructor looks up each required view by id, assigns it to the
 * activity, and routes every clickable row through addClickListener while keeping a reference to
 * that row. unbind clears the fields and listeners in one pass and may run only once.
 */
package com.norvirel.fqchildren.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

import org.angmarch.views.NiceSpinner;

public class EditMyInfoActivity_ViewBinding implements Unbinder {
  private EditMyInfoActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener.
   */
  private View view2131296761;
  private View view2131296758;
  private View view2131296765;
  private View view2131296767;
  private View view2131296770;
  private View view2131296772;
  private View view2131296762;

  @UiThread
  public EditMyInfoActivity_ViewBinding(EditMyInfoActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so this must run
    // after the content layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMyInfoActivity_ViewBinding(final EditMyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.frag_edit_my_info_avatar_iv, "field 'avatarIv'", ImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.frag_edit_my_info_nickname_tv, "field 'nicknameTv'", TextView.class);
    target.passwordTv = Utils.findRequiredViewAsType(source, R.id.frag_edit_my_info_psw_tv, "field 'passwordTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.frag_edit_my_info_phone_tv, "field 'phoneTv'", TextView.class);
    target.phoneStatuTv = Utils.findRequiredViewAsType(source, R.id.frag_edit_my_info_phone_statu_tv, "field 'phoneStatuTv'", TextView.class);
    target.wxStatuTv = Utils.findRequiredViewAsType(source, R.id.frag_edit_my_info_wx_statu_tv, "field 'wxStatuTv'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.frag_edit_my_info_area_tv, "field 'areaTv'", TextView.class);
    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.frag_edit_my_info_nice_spinner, "field 'niceSpinner'", NiceSpinner.class);
    view = Utils.findRequiredView(source, R.id.frag_edit_my_info_back_iv, "method 'addClickListener'");
    view2131296762 = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another, so a quick
    // double tap does not, for example, open two edit screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addClickListener(clicked);
      }
    });
    // Every row gets an identical listener; addClickListener tells them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.frag_edit_my_info_avatar_ll, "method 'addClickListener'");
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_edit_my_info_nickname_ll, "method 'addClickListener'");
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_edit_my_info_psw_ll, "method 'addClickListener'");
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_edit_my_info_phone_ll, "method 'addClickListener'");
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_edit_my_info_wx_ll, "method 'addClickListener'");
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_edit_my_info_area_ll, "method 'addClickListener'");
    view2131296758 = view;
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
    EditMyInfoActivity target = this.target;
    // A second call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the views be released even if the activity object outlives its
    // layout.
    target.avatarIv = null;
    target.nicknameTv = null;
    target.passwordTv = null;
    target.phoneTv = null;
    target.phoneStatuTv = null;
    target.wxStatuTv = null;
    target.areaTv = null;
    target.niceSpinner = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
  }
}
