/*
 * Connects MyFragment's bound fields and click methods to views in the inflated layout. The
 * constructor finds each id under source, casts it into the matching field and, for clickable ids,
 * installs a DebouncingOnClickListener that forwards to addClickListener or clickListener. Each
 * clickable view is also kept in a field here, so unbind can detach its listener later. unbind
 * clears the fragment's fields and every listener, and works only once: a second call throws
 * IllegalStateException.
 */
package com.norvirel.fqchildren.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; null after unbind, which marks the bindings as cleared.
   */
  private MyFragment target;

  /**
   * These views are held only so unbind can remove their click listeners.
   */
  private View view2131296832;

  private View view2131296843;

  private View view2131296833;

  private View view2131296838;

  private View view2131296837;

  private View view2131296839;

  private View view2131296834;

  private View view2131296840;

  private View view2131296841;

  private View view2131296842;

  private View view2131296844;

  /**
   * Must run on the UI thread after the layout is inflated. A missing id makes the required
   * lookups throw, with a message naming the field or method that needed it.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // The avatar, nickname and card views are both fields and click targets, so each view is cast
    // and stored, then given a listener.
    view = Utils.findRequiredView(source, R.id.frag_my_avatar_iv, "field 'avatarIv' and method 'addClickListener'");
    target.avatarIv = Utils.castView(view, R.id.frag_my_avatar_iv, "field 'avatarIv'", ImageView.class);
    view2131296832 = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread re-enables it,
    // so a burst of taps reaches addClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_my_nickname_tv, "field 'nickNameTv' and method 'addClickListener'");
    target.nickNameTv = Utils.castView(view, R.id.frag_my_nickname_tv, "field 'nickNameTv'", TextView.class);
    view2131296843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClickListener(p0);
      }
    });
    // Views with no handler use findRequiredViewAsType, which does the lookup and the cast in one
    // call.
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.frag_my_child_area_tv, "field 'areaTv'", TextView.class);
    target.mChildRecyclerView = Utils.findRequiredViewAsType(source, R.id.frag_my_child_rcv, "field 'mChildRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.frag_my_card_ll, "field 'myCardLl' and method 'addClickListener'");
    target.myCardLl = Utils.castView(view, R.id.frag_my_card_ll, "field 'myCardLl'", LinearLayout.class);
    view2131296833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClickListener(p0);
      }
    });
    // The dialog_* views are looked up in the same source view, so the fragment's layout must
    // contain them.
    target.shadowCardRl = Utils.findRequiredViewAsType(source, R.id.dialog_shadow_rl, "field 'shadowCardRl'", RelativeLayout.class);
    target.dialogFaIv = Utils.findRequiredViewAsType(source, R.id.dialog_fa_image, "field 'dialogFaIv'", ImageView.class);
    target.faNameTv = Utils.findRequiredViewAsType(source, R.id.dialog_fa_name_tv, "field 'faNameTv'", TextView.class);
    target.faDescTv = Utils.findRequiredViewAsType(source, R.id.dialog_fa_des_tv, "field 'faDescTv'", TextView.class);
    // These six ids have no field, only a listener routed to addClickListener, which tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.frag_my_edit_tv, "method 'addClickListener'");
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_my_course_ll, "method 'addClickListener'");
    view2131296837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_my_evaluate_ll, "method 'addClickListener'");
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_my_charge_ll, "method 'addClickListener'");
    view2131296834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_my_invite_ll, "method 'addClickListener'");
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_my_manager_child_rl, "method 'addClickListener'");
    view2131296841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClickListener(p0);
      }
    });
    // The message and setting ids route to clickListener, which skips the login check.
    view = Utils.findRequiredView(source, R.id.frag_my_message_iv, "method 'clickListener'");
    view2131296842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_my_setting_ll, "method 'clickListener'");
    view2131296844 = view;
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
    MyFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call fails fast.
    this.target = null;

    // Nulling the fields leaves the fragment holding no views once it is unbound.
    target.avatarIv = null;
    target.nickNameTv = null;
    target.areaTv = null;
    target.mChildRecyclerView = null;
    target.myCardLl = null;
    target.shadowCardRl = null;
    target.dialogFaIv = null;
    target.faNameTv = null;
    target.faDescTv = null;

    // Each listener is removed before its field is nulled, so these views no longer call back into
    // the fragment.
    view2131296832.setOnClickListener(null);
    view2131296832 = null;
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296834.setOnClickListener(null);
    view2131296834 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296841.setOnClickListener(null);
    view2131296841 = null;
    view2131296842.setOnClickListener(null);
    view2131296842 = null;
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
  }
}
