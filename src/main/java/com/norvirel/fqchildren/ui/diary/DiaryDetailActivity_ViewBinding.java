/*
 * Binds the views of the diary detail screen to fields of a DiaryDetailActivity and routes clicks
 * on ten views to two handlers, clickListener and diaryClickListenner. The constructor looks up
 * each id under a root view and stores the required views on the activity. It also keeps its own
 * reference to every clickable view, so that unbind can later detach the listeners. Construction
 * must run on the UI thread once the layout is in place, and unbind may run only once.
 */
package com.norvirel.fqchildren.ui.diary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

public class DiaryDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private DiaryDetailActivity target;

  /**
   * Every clickable view is held here as well as on the activity. The back, more, share, edit,
   * delete and close views have no activity field, and unbind still needs them to remove their
   * listeners.
   */
  private View inviteLlView;
  private View shadowRlView;
  private View backTvView;
  private View moreTvView;
  private View shareWeixinTvView;
  private View shareMomentsTvView;
  private View shareQqTvView;
  private View editTvView;
  private View deleteTvView;
  private View closeIvView;

  @UiThread
  public DiaryDetailActivity_ViewBinding(DiaryDetailActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // window. The activity's content must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiaryDetailActivity_ViewBinding(final DiaryDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException, naming the field, when the id
    // is absent under source or the view is not of the given class. A layout missing any of these
    // ids therefore fails at bind time rather than later as a null field.
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.act_diary_detail_day_tv, "field 'dayTv'", TextView.class);
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.act_diary_detail_month_tv, "field 'monthTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.act_diary_detail_year_tv, "field 'yearTv'", TextView.class);
    target.childAgeTv = Utils.findRequiredViewAsType(source, R.id.act_diary_detail_child_age_tv, "field 'childAgeTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.act_diary_detail_title_tv, "field 'titleTv'", TextView.class);
    target.childContentLl = Utils.findRequiredViewAsType(source, R.id.act_diary_detail_child_content_ll, "field 'childContentLl'", LinearLayout.class);
    target.childNameTv = Utils.findRequiredViewAsType(source, R.id.act_diary_detail_child_name_tv, "field 'childNameTv'", TextView.class);
    target.childContentTv = Utils.findRequiredViewAsType(source, R.id.act_diary_detail_child_content_tv, "field 'childContentTv'", TextView.class);
    target.mainContentTv = Utils.findRequiredViewAsType(source, R.id.act_diary_detail_content_tv, "field 'mainContentTv'", TextView.class);
    target.soundTv = Utils.findRequiredViewAsType(source, R.id.act_diary_sound_tv, "field 'soundTv'", TextView.class);
    target.imageLl = Utils.findRequiredViewAsType(source, R.id.act_diary_detail_image_ll, "field 'imageLl'", LinearLayout.class);
    target.tagAndPlaceLl = Utils.findRequiredViewAsType(source, R.id.act_diary_tag_and_place_ll, "field 'tagAndPlaceLl'", LinearLayout.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.act_diary_tag_tv, "field 'tagTv'", TextView.class);
    target.placeTv = Utils.findRequiredViewAsType(source, R.id.act_diary_placename_tv, "field 'placeTv'", TextView.class);
    target.faCommentLl = Utils.findRequiredViewAsType(source, R.id.act_diary_detail_fa_comment_ll, "field 'faCommentLl'", LinearLayout.class);
    target.faAvatarIv = Utils.findRequiredViewAsType(source, R.id.fa_avatar_iv, "field 'faAvatarIv'", ImageView.class);
    target.faNameTv = Utils.findRequiredViewAsType(source, R.id.fa_name_tv, "field 'faNameTv'", TextView.class);
    target.commentContentTv = Utils.findRequiredViewAsType(source, R.id.act_diary_detail_comment_content_tv, "field 'commentContentTv'", TextView.class);
    // A view that has both a field and a click handler is found once as a plain View and then cast
    // for the field. The same instance gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.act_diary_detail_invite_ll, "field 'inviteLl' and method 'clickListener'");
    target.inviteLl = Utils.castView(view, R.id.act_diary_detail_invite_ll, "field 'inviteLl'", LinearLayout.class);
    inviteLlView = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables clicks
    // after the previous one, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickListener(v);
      }
    });
    // Clicks on the shadow layer go to diaryClickListenner rather than clickListener. Each handler
    // tells its sources apart by the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.act_diary_detail_shadow_rl, "field 'shadowRl' and method 'diaryClickListenner'");
    target.shadowRl = Utils.castView(view, R.id.act_diary_detail_shadow_rl, "field 'shadowRl'", RelativeLayout.class);
    shadowRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.diaryClickListenner(v);
      }
    });
    // From here on, views are bound only for their clicks, so a missing id is reported against the
    // handler name.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'clickListener'");
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_diary_detail_more_tv, "method 'clickListener'");
    moreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickListener(v);
      }
    });
    // The three share views, edit, delete and close all feed into diaryClickListenner. Adding
    // another view here means adding a case for its id in that handler.
    view = Utils.findRequiredView(source, R.id.act_diary_share_weixin_tv, "method 'diaryClickListenner'");
    shareWeixinTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.diaryClickListenner(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_diary_share_moments_tv, "method 'diaryClickListenner'");
    shareMomentsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.diaryClickListenner(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_diary_share_qq_tv, "method 'diaryClickListenner'");
    shareQqTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.diaryClickListenner(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_diary_edit_tv, "method 'diaryClickListenner'");
    editTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.diaryClickListenner(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_diary_delete_tv, "method 'diaryClickListenner'");
    deleteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.diaryClickListenner(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_diary_detail_close_iv, "method 'diaryClickListenner'");
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.diaryClickListenner(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before anything else, so a second
    // call finds null and throws.
    DiaryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so code that touches them
    // after unbind sees null.
    target.dayTv = null;
    target.monthTv = null;
    target.yearTv = null;
    target.childAgeTv = null;
    target.titleTv = null;
    target.childContentLl = null;
    target.childNameTv = null;
    target.childContentTv = null;
    target.mainContentTv = null;
    target.soundTv = null;
    target.imageLl = null;
    target.tagAndPlaceLl = null;
    target.tagTv = null;
    target.placeTv = null;
    target.faCommentLl = null;
    target.faAvatarIv = null;
    target.faNameTv = null;
    target.commentContentTv = null;
    target.inviteLl = null;
    target.shadowRl = null;

    // Removing each listener detaches the anonymous listeners, which hold the activity, from the
    // views. The view fields are used without null checks because the constructor set all of them.
    inviteLlView.setOnClickListener(null);
    inviteLlView = null;
    shadowRlView.setOnClickListener(null);
    shadowRlView = null;
    backTvView.setOnClickListener(null);
    backTvView = null;
    moreTvView.setOnClickListener(null);
    moreTvView = null;
    shareWeixinTvView.setOnClickListener(null);
    shareWeixinTvView = null;
    shareMomentsTvView.setOnClickListener(null);
    shareMomentsTvView = null;
    shareQqTvView.setOnClickListener(null);
    shareQqTvView = null;
    editTvView.setOnClickListener(null);
    editTvView = null;
    deleteTvView.setOnClickListener(null);
    deleteTvView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
