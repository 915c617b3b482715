/*
 * Collects a feedback message, a category title and a mobile number, and submits them through the
 * Api. The four checkable buttons set mTitle, which bindView first sets to the same value the
 * first button sets. confirm checks the content, then that a phone was entered, then its format,
 * and only then sends the request. A successful reply closes the fragment the same way the back
 * view does, by hiding the keyboard and popping the fragment manager.
 */
package com.norvirel.fqchildren.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqFeedback;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.base.BaseFragment;

public class FeedbackFragment extends BaseFragment implements FragmentUtils.OnBackClickListener {
    @BindView(R.id.frag_feedback_content_et)
    EditText mContentEt;
    @BindView(R.id.frag_feedback_phone_et)
    EditText mPhoneEt;
    @BindView(R.id.frag_feedback_confirm_tv)
    TextView mConfirmTv;
    /**
     * Category sent as the request title; only bindView and the checked-change handler assign it,
     * each with one of four fixed strings.
     */
    private String mTitle;
    Api mApi;

    /**
     * Empty arguments bundle; the fragment takes no inputs.
     */
    public static FeedbackFragment newInstance() {
        Bundle args = new Bundle();
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        mApi = appComponent.getApi();
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_feedback;
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Same value the first button sets, so submitting without touching any button sends that
        // category.
        mTitle = "建议";
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.frag_feedback_back_iv})
    public void clickBack() {
        KeyboardUtils.hideSoftInput(getActivity());
        // Hides the keyboard first so it does not stay open after the fragment is popped.
        FragmentUtils.pop(getFragmentManager());
    }


    @OnCheckedChanged({R.id.frag_feedback_rbtn1, R.id.frag_feedback_rbtn2, R.id.frag_feedback_rbtn3, R.id.frag_feedback_rbtn4})
    public void OnCheckedChangeListener(CompoundButton checkbox, boolean isChecked) {
        switch (checkbox.getId()) {
            case R.id.frag_feedback_rbtn1:
                // Only a button turning checked sets the title; unchecked events are ignored, so
                // the last button checked decides it.
                if (isChecked)
                    mTitle = "建议";
                break;
            case R.id.frag_feedback_rbtn2:
                if (isChecked)
                    mTitle = "出错";
                break;
            case R.id.frag_feedback_rbtn3:
                if (isChecked)
                    mTitle = "求助";
                break;
            case R.id.frag_feedback_rbtn4:
                if (isChecked)
                    mTitle = "其他";
                break;
        }

    }

    @OnClick({R.id.frag_feedback_confirm_tv})
    public void confirm() {
        String content = mContentEt.getText().toString().trim();
        String phone = mPhoneEt.getText().toString().trim();

        // Checks stop at the first failure with its own toast, e.g. empty content with an empty
        // phone only reports the missing content.
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入您的反馈意见");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入您的联系方式");
            return;
        }
        // The format check uses the library's simple mobile-number pattern.
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("请检查手机号码是否正确");
            return;
        }
        ReqFeedback reqFeedback = new ReqFeedback();
        reqFeedback.title = mTitle;
        reqFeedback.content = content;
        reqFeedback.phone = phone;
        mApi.feedback(reqFeedback).compose(RxSchedulers.<StringResponse>applySchedulers())
                .compose(this.<StringResponse>bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse response) {
                        if (response.getCode() == 0) {
                            ToastUtils.showShort("反馈成功");
                            // Reuses the back handler so the keyboard is hidden before the
                            // fragment is popped.
                            clickBack();
                        } else {
                            ToastUtils.showShort("" + response.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }

    @Override
    public boolean onBackClick() {
        // Returning true tells FragmentUtils the back press was handled here; unlike clickBack,
        // this path does not hide the keyboard.
        FragmentUtils.pop(getFragmentManager());
        return true;
    }

}
