/*
 * Connects the settings fragment's fields and click handler to views in its inflated layout, and
 * later disconnects them. The constructor looks up each required view by ID and assigns it to the
 * matching field. It then attaches debounced click listeners to the back and finish views, and
 * both listeners call addclickListener. unbind may run only once; it clears every field and
 * listener so the views and the fragment are no longer held.
 */
package com.norvirel.fqchildren.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.widget.MyScrollview;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View view2131296883;

  private View view2131296886;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the view is missing or is of
    // another type, so the layout IDs and the fields must stay in step.
    target.titleBg = Utils.findRequiredViewAsType(source, R.id.frag_setting_top_rl, "field 'titleBg'", RelativeLayout.class);
    target.myScrollview = Utils.findRequiredViewAsType(source, R.id.frag_setting_scv, "field 'myScrollview'", MyScrollview.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.frag_setting_child_avatar, "field 'avatarIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.frag_setting_child_name_tv, "field 'nameTv'", TextView.class);
    target.autoAddBtn = Utils.findRequiredViewAsType(source, R.id.frag_setting_auto_add_tbtn, "field 'autoAddBtn'", ToggleButton.class);
    target.autoDistBtn = Utils.findRequiredViewAsType(source, R.id.frag_setting_auto_dist_tbtn, "field 'autoDistBtn'", ToggleButton.class);
    target.moneyEt = Utils.findRequiredViewAsType(source, R.id.frag_setting_money_et, "field 'moneyEt'", EditText.class);
    target.autoTipBtn = Utils.findRequiredViewAsType(source, R.id.frag_setting_auto_tip_tbtn, "field 'autoTipBtn'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.frag_setting_back_iv, "method 'addclickListener'");
    // The view is kept so that unbind can detach this listener.
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addclickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_setting_finish_tv, "method 'addclickListener'");
    view2131296886 = view;
    // This uses the same handler as the back view; addclickListener tells the two apart by view
    // ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addclickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second call is rejected because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBg = null;
    target.myScrollview = null;
    target.avatarIv = null;
    target.nameTv = null;
    target.autoAddBtn = null;
    target.autoDistBtn = null;
    target.moneyEt = null;
    target.autoTipBtn = null;

    // Removing the listeners drops their references to the fragment.
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
  }
}
