/*
 * Connects MessageFaragment's layout to its fields and its click handler, and disconnects them
 * again. The constructor looks up each required view in source, assigns the three fields and
 * installs click listeners on the invite and review rows. unbind clears the fields and the
 * listeners and can succeed only once.
 */
package com.norvirel.fqchildren.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirel.fqchildren.R;

public class MessageFaragment_ViewBinding implements Unbinder {
  private MessageFaragment target;

  /**
   * Kept so that unbind can remove the invite row's listener.
   */
  private View view2131296821;

  private View view2131296823;

  @UiThread
  public MessageFaragment_ViewBinding(final MessageFaragment target, View source) {
    this.target = target;

    View view;
    // The invite row is both a field and a click target, so one lookup feeds both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.frag_message_invite_ll, "field 'inviteLl' and method 'clickListener'");
    target.inviteLl = Utils.castView(view, R.id.frag_message_invite_ll, "field 'inviteLl'", LinearLayout.class);
    view2131296821 = view;
    // DebouncingOnClickListener forwards to doClick and ignores repeated taps in quick succession,
    // so a double tap does not launch two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    target.inviteTipTv = Utils.findRequiredViewAsType(source, R.id.frag_message_invite_tip_tv, "field 'inviteTipTv'", TextView.class);
    target.reviewTipTv = Utils.findRequiredViewAsType(source, R.id.frag_message_review_tip_tv, "field 'reviewTipTv'", TextView.class);
    // The review row has no field, so it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.frag_message_review_ll, "method 'clickListener'");
    view2131296823 = view;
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
    MessageFaragment target = this.target;
    // Because target is cleared first, a second unbind fails with IllegalStateException instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteLl = null;
    target.inviteTipTv = null;
    target.reviewTipTv = null;

    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
  }
}
