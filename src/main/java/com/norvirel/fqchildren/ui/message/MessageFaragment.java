/*
 * Shows a message page with two tappable rows: one opens the comment invite list and the other
 * opens the comment list. The invite row is visible only when UserHelper.isFA() returns true.
 * Views are bound before bindView runs, so inviteLl is non-null when its visibility is set. Both
 * rows send clicks to one handler that switches on the clicked view's id.
 */
package com.norvirel.fqchildren.ui.message;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.helper.UserHelper;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.norvirel.fqchildren.ui.my.CommentInviteListActivity;
import com.norvirel.fqchildren.ui.my.FACommentListActivity;

public class MessageFaragment extends BaseFragment {

    /**
     * Builds the fragment with an empty argument bundle, so no per-instance values are passed in.
     */
    public static MessageFaragment newInstance() {
        Bundle args = new Bundle();
        MessageFaragment fragment = new MessageFaragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.frag_message_invite_ll)
    LinearLayout inviteLl;
    @BindView(R.id.frag_message_invite_tip_tv)
    TextView inviteTipTv;
    @BindView(R.id.frag_message_review_tip_tv)
    TextView reviewTipTv;

    @Override
    public int getContentLayout() {
        return R.layout.frag_message;
    }

    @Override
    public void initInjector(ApplicationComponent mApplicationComponent) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        if (UserHelper.isFA()) {
            inviteLl.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden invite row takes no layout space.
            inviteLl.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.frag_message_invite_ll, R.id.frag_message_review_ll})
    public void clickListener(View view) {
        // Both bound rows share this handler, and the default branch ignores any other id.
        switch (view.getId()) {
            case R.id.frag_message_invite_ll:
                CommentInviteListActivity.launch(getActivity());
                break;
            case R.id.frag_message_review_ll:
                FACommentListActivity.launch(getActivity());
                break;
            default:
                break;
        }
    }
}
