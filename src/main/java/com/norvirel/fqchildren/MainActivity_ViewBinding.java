/*
 * Wires MainActivity's view fields and click handlers to views found in a source view tree, and
 * undoes that wiring on unbind. The constructor finds each required view by id, casts it to the
 * field's type and assigns it to the target. Three views also get click listeners that call back
 * into the target, and they are kept in fields so unbind can detach those listeners. A binding is
 * single-use: after unbind the target is cleared, and a second unbind throws.
 */
package com.norvirel.fqchildren;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.widget.BottomBar;
import com.github.clans.fab.FloatingActionButton;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect that it already ran.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove the listener set on the floating action button.
   */
  private View view2131296483;

  /**
   * This field and the next hold the two views whose clicks go to applyCourseClickListener, kept
   * for listener removal.
   */
  private View view2131297121;

  private View view2131297122;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the activity window's decor view, so the activity's layout must already be set; a
    // missing required view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text only names the field in that error.
    target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.contentContainer, "field 'mContentContainer'", FrameLayout.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
    // One view serves both a field and a click method, so it is found untyped, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.act_main_float_action_button, "field 'floatingActionButton' and method 'toCreateRecord'");
    target.floatingActionButton = Utils.castView(view, R.id.act_main_float_action_button, "field 'floatingActionButton'", FloatingActionButton.class);
    view2131296483 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not run
    // toCreateRecord twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCreateRecord();
      }
    });
    target.applyCourseShadowRl = Utils.findRequiredViewAsType(source, R.id.apply_course_shadow_rl, "field 'applyCourseShadowRl'", RelativeLayout.class);
    target.updateShadowRl = Utils.findRequiredViewAsType(source, R.id.update_shadow_rl, "field 'updateShadowRl'", RelativeLayout.class);
    target.closeUpdateIv = Utils.findRequiredViewAsType(source, R.id.iv_close_update, "field 'closeUpdateIv'", ImageView.class);
    target.versionNameTv = Utils.findRequiredViewAsType(source, R.id.act_main_version_name_tv, "field 'versionNameTv'", TextView.class);
    target.updateDepictTv = Utils.findRequiredViewAsType(source, R.id.act_main_update_depict_tv, "field 'updateDepictTv'", TextView.class);
    target.updateTv = Utils.findRequiredViewAsType(source, R.id.update_btn, "field 'updateTv'", TextView.class);
    // Only the click is routed for this view; no field is set. It and the close image share one
    // handler, which gets the clicked view p0 to tell them apart.
    view = Utils.findRequiredView(source, R.id.iv_apply_course, "method 'applyCourseClickListener'");
    view2131297121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyCourseClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_apply_course, "method 'applyCourseClickListener'");
    view2131297122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyCourseClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Copying to a local and clearing the field first means a repeated call fails this check
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentContainer = null;
    target.mBottomBar = null;
    target.floatingActionButton = null;
    target.applyCourseShadowRl = null;
    target.updateShadowRl = null;
    target.closeUpdateIv = null;
    target.versionNameTv = null;
    target.updateDepictTv = null;
    target.updateTv = null;

    // Listeners are detached before the stored views are nulled, since these fields are the only
    // handle on them.
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131297121.setOnClickListener(null);
    view2131297121 = null;
    view2131297122.setOnClickListener(null);
    view2131297122 = null;
  }
}
