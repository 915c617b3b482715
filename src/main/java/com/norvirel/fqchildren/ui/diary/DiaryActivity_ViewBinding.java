/*
 * Connects DiaryActivity's 22 view fields and 15 tap targets to views in its layout, and undoes
 * both in unbind. A view that is both a field and a tap target is found once, cast to the field's
 * type, and also kept here. Views that are only tap targets, such as cancel, publish and the five
 * setting rows, are kept here alone. Four recorder views pass taps to recorderClickListener and
 * the other eleven to clickListener; each handler gets the tapped view so it can tell them apart
 * by id. unbind clears the fields first, then the listeners, and may run only once.
 */
package com.norvirel.fqchildren.ui.diary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DiaryActivity_ViewBinding implements Unbinder {
  private DiaryActivity target;

  /**
   * Holds each tap target so unbind can remove its listener; none of these is read anywhere else.
   */
  private View view2131296412;

  private View view2131296428;

  private View view2131296383;

  private View view2131296382;

  private View view2131296420;

  private View view2131296422;

  private View view2131296419;

  private View view2131296418;

  private View view2131296384;

  private View view2131296417;

  private View view2131296432;

  private View view2131296430;

  private View view2131296410;

  private View view2131296415;

  private View view2131296435;

  @UiThread
  public DiaryActivity_ViewBinding(DiaryActivity target) {
    // Searches from the window's decor view, so DiaryActivity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiaryActivity_ViewBinding(final DiaryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field, or the field and method, when the
    // id is absent or the view has the wrong type.
    target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.act_diary_top_title_tv, "field 'topTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_diary_open_child_talk_tv, "field 'openChildTalkTv' and method 'clickListener'");
    // The view found above is reused for the field, so the field and the tap target are the same
    // object.
    target.openChildTalkTv = Utils.castView(view, R.id.act_diary_open_child_talk_tv, "field 'openChildTalkTv'", TextView.class);
    view2131296412 = view;
    // The debouncing listener blocks taps on every debounced view until the main thread runs its
    // posted re-enable. Two quick taps on different rows therefore reach a handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    // childTalkLl, childTalkEt and childTalkCountTv are plain fields; only openChildTalkTv above
    // receives taps.
    target.childTalkLl = Utils.findRequiredViewAsType(source, R.id.act_diary_child_talk_ll, "field 'childTalkLl'", LinearLayout.class);
    target.childTalkEt = Utils.findRequiredViewAsType(source, R.id.act_diary_child_talk_et, "field 'childTalkEt'", EditText.class);
    target.childTalkCountTv = Utils.findRequiredViewAsType(source, R.id.act_diary_child_talk_count_tv, "field 'childTalkCountTv'", TextView.class);
    target.diaryEt = Utils.findRequiredViewAsType(source, R.id.act_diary_et, "field 'diaryEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_diary_tag_rl, "field 'tagRl' and method 'clickListener'");
    // tagRl is cast to RelativeLayout, so the view at act_diary_tag_rl must be one.
    target.tagRl = Utils.castView(view, R.id.act_diary_tag_rl, "field 'tagRl'", RelativeLayout.class);
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    // Bound as the flow layout library's TagFlowLayout, so the layout must use that class at this
    // id.
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.act_diary_flowlayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.act_diary_add_tag_tv, "field 'addTagTv' and method 'clickListener'");
    target.addTagTv = Utils.castView(view, R.id.act_diary_add_tag_tv, "field 'addTagTv'", TextView.class);
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    // The field addSoundTv is bound to act_diary_add_record_tv; renaming either side must keep
    // this pairing.
    view = Utils.findRequiredView(source, R.id.act_diary_add_record_tv, "field 'addSoundTv' and method 'clickListener'");
    target.addSoundTv = Utils.castView(view, R.id.act_diary_add_record_tv, "field 'addSoundTv'", TextView.class);
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    // These five TextViews only display values; taps on their rows arrive through the _ll views
    // bound further down.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.act_diary_title_tv, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.act_diary_time_tv, "field 'timeTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.act_diary_location_tv, "field 'locationTv'", TextView.class);
    target.privacyTv = Utils.findRequiredViewAsType(source, R.id.act_diary_privacy_tv, "field 'privacyTv'", TextView.class);
    target.tutorTv = Utils.findRequiredViewAsType(source, R.id.act_diary_tutor_tv, "field 'tutorTv'", TextView.class);
    target.pictuleRl = Utils.findRequiredViewAsType(source, R.id.act_diary_picture_rl, "field 'pictuleRl'", RelativeLayout.class);
    // The four recorder views go to recorderClickListener, which keeps recording taps apart from
    // the general clickListener.
    view = Utils.findRequiredView(source, R.id.act_diary_recorder_rl, "field 'recorderRl' and method 'recorderClickListener'");
    target.recorderRl = Utils.castView(view, R.id.act_diary_recorder_rl, "field 'recorderRl'", RelativeLayout.class);
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recorderClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_diary_recorder_tv, "field 'recorderIv' and method 'recorderClickListener'");
    // Cast to ImageView even though the id ends in _tv, so the view at this id must be an
    // ImageView or binding fails.
    target.recorderIv = Utils.castView(view, R.id.act_diary_recorder_tv, "field 'recorderIv'", ImageView.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recorderClickListener(p0);
      }
    });
    // The chronometer id lacks the act_diary prefix, so renaming it in the layout must be matched
    // here.
    target.mChronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'mChronometer'", Chronometer.class);
    // recorderTipTv is display only; the reset and finish views below are both fields and tap
    // targets.
    target.recorderTipTv = Utils.findRequiredViewAsType(source, R.id.act_diary_recorder_tip_tv, "field 'recorderTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_diary_recorder_reset_tv, "field 'recorderResetTv' and method 'recorderClickListener'");
    target.recorderResetTv = Utils.castView(view, R.id.act_diary_recorder_reset_tv, "field 'recorderResetTv'", TextView.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recorderClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_diary_recorder_finish_tv, "field 'recorderFinishTv' and method 'recorderClickListener'");
    target.recorderFinishTv = Utils.castView(view, R.id.act_diary_recorder_finish_tv, "field 'recorderFinishTv'", TextView.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recorderClickListener(p0);
      }
    });
    // Cancel and publish have no field in the activity; this binding holds the only reference
    // needed to remove their listeners.
    view = Utils.findRequiredView(source, R.id.act_diary_cancel_tv, "method 'clickListener'");
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_diary_publish_tv, "method 'clickListener'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    // The title, time, location, privacy and tutor rows all go to clickListener. It must switch on
    // these row ids, not on the TextViews bound above.
    view = Utils.findRequiredView(source, R.id.act_diary_title_ll, "method 'clickListener'");
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_diary_time_ll, "method 'clickListener'");
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_diary_location_ll, "method 'clickListener'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_diary_privacy_ll, "method 'clickListener'");
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_diary_tutor_ll, "method 'clickListener'");
    view2131296435 = view;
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
    DiaryActivity target = this.target;
    // target is cleared before anything else, so a second unbind fails here rather than on already
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means DiaryActivity code run after unbind sees null instead of detached
    // views.
    target.topTitleTv = null;
    target.openChildTalkTv = null;
    target.childTalkLl = null;
    target.childTalkEt = null;
    target.childTalkCountTv = null;
    target.diaryEt = null;
    target.tagRl = null;
    target.tagFlowLayout = null;
    target.addTagTv = null;
    target.addSoundTv = null;
    target.titleTv = null;
    target.timeTv = null;
    target.locationTv = null;
    target.privacyTv = null;
    target.tutorTv = null;
    target.pictuleRl = null;
    target.recorderRl = null;
    target.recorderIv = null;
    target.mChronometer = null;
    target.recorderTipTv = null;
    target.recorderResetTv = null;
    target.recorderFinishTv = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity after unbind.
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
  }
}
