/*
 * A comment screen laid over the diary page. newInstance stores the diary id in the arguments, and
 * bindView reads it back. On confirm, trimmed non-empty text is sent through the injected
 * presenter. The presenter's result returns in returnCommentDiary, which pops the fragment on
 * success. The back button and the back key also pop it.
 */
package com.norvirel.fqchildren.ui.diary;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.component.DaggerHttpComponent;
import com.norvirel.fqchildren.request.ReqAddComment;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.norvirel.fqchildren.ui.diary.contract.CommentDiaryContract;
import com.norvirel.fqchildren.ui.diary.presenter.CommentDiaryPresenter;

/**
 * <p><b>功能</b> 评论日记</p>
 * <p>详细描述
 */
public class CommentDiaryFragment extends BaseFragment<CommentDiaryPresenter> implements
        CommentDiaryContract.View, FragmentUtils.OnBackClickListener {

    @BindView(R.id.frag_comment_diary_content_et)
    EditText contentEt;

    /**
     * Set in bindView from the "diaryId" argument. It must match the key written in newInstance.
     */
    String mDiaryId;

    /**
     * The id is passed through the arguments, not a constructor, so it can be read again when the
     * fragment is recreated.
     */
    public static CommentDiaryFragment newInstance(String diaryId) {
        Bundle bundle = new Bundle();
        bundle.putString("diaryId", diaryId);
        CommentDiaryFragment fragment = new CommentDiaryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_comment_diary;
    }

    @Override
    public void initInjector(ApplicationComponent mApplicationComponent) {
        // Building the component and calling inject fills mPresenter. This must happen before any
        // click, because requestAddComemnt uses the presenter.
        DaggerHttpComponent.builder()
                .applicationComponent(mApplicationComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        mDiaryId = getArguments().getString("diaryId");
    }

    @OnClick({R.id.back_tv,R.id.frag_comment_diary_confirm_tv})
    public void clickComment(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                FragmentUtils.pop(getFragmentManager());
                break;
            case R.id.frag_comment_diary_confirm_tv:
                // The text is trimmed, so input made only of spaces counts as empty and shows the
                // toast instead of being sent.
                String comment = contentEt.getText().toString().trim();
                if (StringUtils.isEmpty(comment)) {
                    ToastUtils.showShort("点评内容不能为空");
                } else {
                    requestAddComemnt(comment);
                }
                break;
        }
    }

    private void requestAddComemnt(String comment) {
        ReqAddComment request = new ReqAddComment();
        request.diaryId = mDiaryId;
        request.comment = comment;
        // The server reply arrives asynchronously in returnCommentDiary, not here.
        mPresenter.commentDiary(request);
    }

    @Override
    public void returnCommentDiary(StringResponse response) {
        // Only code 0 closes the screen. Any other code shows the server message and keeps the
        // typed text for another try.
        if (response.getCode() == 0) {
            ToastUtils.showShort("点评成功");
            FragmentUtils.pop(getFragmentManager());
        } else {
            ToastUtils.showShort(response.getMsg());
        }
    }

    /**
     * Pops this fragment and returns true, reporting the back press as handled.
     */
    @Override
    public boolean onBackClick() {
        FragmentUtils.pop(getFragmentManager());
        return true;
    }
}
