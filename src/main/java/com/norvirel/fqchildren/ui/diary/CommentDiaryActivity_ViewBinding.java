/*
 * Connects CommentDiaryActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id and stores it in the activity. The back and
 * comment buttons get listeners that call clickListener. unbind reverses all of this once,
 * clearing the fields and the listeners.
 */
package com.norvirel.fqchildren.ui.diary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

/**
 * The target and the two clickable views are kept only so that unbind can undo the binding.
 */
public class CommentDiaryActivity_ViewBinding implements Unbinder {
  private CommentDiaryActivity target;

  private View backView;
  private View commentView;

  @UiThread
  public CommentDiaryActivity_ViewBinding(CommentDiaryActivity target) {
    // The window's decor view is the search root, so views anywhere in the activity's window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDiaryActivity_ViewBinding(final CommentDiaryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so the
    // layout must contain every id bound here.
    target.dayTv = Utils
        .findRequiredViewAsType(source, R.id.act_diary_detail_day_tv, "field 'dayTv'", TextView.class);
    target.monthTv = Utils
        .findRequiredViewAsType(source, R.id.act_diary_detail_month_tv, "field 'monthTv'", TextView.class);
    target.yearTv = Utils
        .findRequiredViewAsType(source, R.id.act_diary_detail_year_tv, "field 'yearTv'", TextView.class);
    target.childAgeTv = Utils
        .findRequiredViewAsType(source, R.id.act_diary_detail_child_age_tv, "field 'childAgeTv'", TextView.class);
    target.titleTv = Utils
        .findRequiredViewAsType(source, R.id.act_diary_detail_title_tv, "field 'titleTv'", TextView.class);
    target.childContentLl = Utils
        .findRequiredViewAsType(source, R.id.act_diary_detail_child_content_ll, "field 'childContentLl'", LinearLayout.class);
    target.childNameTv = Utils
        .findRequiredViewAsType(source, R.id.act_diary_detail_child_name_tv, "field 'childNameTv'", TextView.class);
    target.childContentTv = Utils
        .findRequiredViewAsType(source, R.id.act_diary_detail_child_content_tv, "field 'childContentTv'", TextView.class);
    target.mainContentTv = Utils
        .findRequiredViewAsType(source, R.id.act_diary_detail_content_tv, "field 'mainContentTv'", TextView.class);
    target.soundTv = Utils
        .findRequiredViewAsType(source, R.id.act_diary_sound_tv, "field 'soundTv'", TextView.class);
    target.imageLl = Utils
        .findRequiredViewAsType(source, R.id.act_diary_detail_image_ll, "field 'imageLl'", LinearLayout.class);
    target.tagAndPlaceLl = Utils
        .findRequiredViewAsType(source, R.id.act_diary_tag_and_place_ll, "field 'tagAndPlaceLl'", LinearLayout.class);
    target.tagTv = Utils
        .findRequiredViewAsType(source, R.id.act_diary_tag_tv, "field 'tagTv'", TextView.class);
    target.placeTv = Utils
        .findRequiredViewAsType(source, R.id.act_diary_placename_tv, "field 'placeTv'", TextView.class);
    target.faCommentLl = Utils
        .findRequiredViewAsType(source, R.id.act_diary_detail_fa_comment_ll, "field 'faCommentLl'", LinearLayout.class);
    target.faAvatarIv = Utils
        .findRequiredViewAsType(source, R.id.fa_avatar_iv, "field 'faAvatarIv'", ImageView.class);
    target.faNameTv = Utils
        .findRequiredViewAsType(source, R.id.fa_name_tv, "field 'faNameTv'", TextView.class);
    target.commentContentTv = Utils
        .findRequiredViewAsType(source, R.id.act_diary_detail_comment_content_tv, "field 'commentContentTv'", TextView.class);
    // One local variable is reused for both click targets, and each view is saved in its own field
    // before the variable is reassigned.
    View view;
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'clickListener'");
    backView = view;
    // A DebouncingOnClickListener drops repeated clicks that arrive before the first one has been
    // handled, so a double tap does not run clickListener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_diary_detail_comment_tv, "method 'clickListener'");
    commentView = view;
    // The comment button calls the same clickListener, which tells the two buttons apart by view
    // id.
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
    CommentDiaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed so the views no longer hold a reference that reaches the activity.
    backView.setOnClickListener(null);
    backView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
