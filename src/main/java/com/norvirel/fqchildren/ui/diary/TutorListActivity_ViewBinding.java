/*
 * Looks up the views of a TutorListActivity layout, stores them in the activity's fields and
 * attaches debounced click handlers that all forward to the activity's clickListener. unbind
 * reverses this. The one-argument constructor searches the window's decor view, while the
 * two-argument form accepts any root view. Binding must happen before the activity reads those
 * fields, and unbind may run only once.
 */
package com.norvirel.fqchildren.ui.diary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TutorListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private TutorListActivity target;

  /**
   * These three fields keep the clickable views so that unbind can detach their listeners without
   * looking them up again.
   */
  private View view2131296543;

  private View view2131296582;

  private View view2131296545;

  @UiThread
  public TutorListActivity_ViewBinding(TutorListActivity target) {
    // Uses the decor view as the search root, so every required id must exist in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorListActivity_ViewBinding(final TutorListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so a layout change fails here instead of leaving a null field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.act_tutor_list_smartrefreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_tutor_list_recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The card layout is both a bound field and a click target. It is found once as a plain View
    // and then cast, so the same instance is also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.act_tutor_list_card_ll, "field 'cardRl' and method 'clickListener'");
    target.cardRl = Utils.castView(view, R.id.act_tutor_list_card_ll, "field 'cardRl'", LinearLayout.class);
    view2131296543 = view;
    // The debouncing listener suppresses repeated clicks arriving in quick succession before
    // handing the click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickListener(v);
      }
    });
    target.tutorAvatar = Utils.findRequiredViewAsType(source, R.id.act_tutor_list_avatar_iv, "field 'tutorAvatar'", ImageView.class);
    target.tutorNameTv = Utils.findRequiredViewAsType(source, R.id.act_tutor_list_name_tv, "field 'tutorNameTv'", TextView.class);
    target.tutorDescTv = Utils.findRequiredViewAsType(source, R.id.act_tutor_list_desc_tv, "field 'tutorDescTv'", TextView.class);
    target.tutorLl = Utils.findRequiredViewAsType(source, R.id.tutor_ll, "field 'tutorLl'", LinearLayout.class);
    // The back and invite views are click targets only and have no field on the activity. All
    // three handlers call the same clickListener, which must tell them apart by the view passed
    // in.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'clickListener'");
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_tutor_list_invite_btn, "method 'clickListener'");
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickListener(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorListActivity target = this.target;
    // Because target is cleared before anything else, a second call fails fast instead of
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.cardRl = null;
    target.tutorAvatar = null;
    target.tutorNameTv = null;
    target.tutorDescTv = null;
    target.tutorLl = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous handler.
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
  }
}
