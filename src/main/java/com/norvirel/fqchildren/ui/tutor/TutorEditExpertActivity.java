/*
 * Lets the user rewrite the tutor's "expert" text and send it to the server together with the
 * description and empiric values the screen was launched with. The flow mirrors the description
 * screen. launch packs three extras, and bindView fills the editor only from expert and keeps a
 * "length/100" counter updated. On submit the trimmed expert text is checked and sent in one
 * request with the other two fields unchanged. A zero result code posts the returned expert value
 * under EDIT_FA_EXPERT and closes the screen; otherwise a toast explains the failure.
 */
package com.norvirel.fqchildren.ui.tutor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.CourseApi;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqEditTutorDepict;
import com.norvirel.fqchildren.response.TutorDepictResponse;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

public class TutorEditExpertActivity extends BaseActivity {

    /**
     * The extra keys must match those read in bindView. depict and empiric are carried along only
     * so the request can resend them unchanged.
     */
    public static void launch(Activity activity, String content, String empiric, String expert) {
        Intent intent = new Intent(activity, TutorEditExpertActivity.class);
        intent.putExtra("depict", content);
        intent.putExtra("empiric", empiric);
        intent.putExtra("expert", expert);
        activity.startActivity(intent);
    }

    /**
     * These fields reuse the description screen's view ids, so the act_tutor_edit_expert layout
     * must declare views with those ids or binding throws.
     */
    @BindView(R.id.act_tutor_edit_depict_et)
    EditText expertEt;

    @BindView(R.id.act_tutor_edit_depict_number_tv)
    TextView expertNumberTv;

    /**
     * Assigned only in initInjector, and the request method uses it without a null check.
     */
    CourseApi courseApi;

    /**
     * expert is replaced with the trimmed editor text on submit, while depict and empiric are sent
     * as received.
     */
    String depict;
    String empiric;
    String expert;

    @Override
    public void initInjector(ApplicationComponent applicationComponent) {
        courseApi = applicationComponent.getCourseApi();
    }

    @Override
    public void bindView(View v, Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        depict = getIntent().getStringExtra("depict");
        empiric = getIntent().getStringExtra("empiric");
        expert = getIntent().getStringExtra("expert");
        // Only a non-empty expert value fills the editor. For example, "drawing" sets the counter
        // to "7/100" and places the cursor after the last character.
        if (!StringUtils.isEmpty(expert)) {
            expertEt.setText(expert);
            expertNumberTv.setText(expert.length() + "/100");
            expertEt.setSelection(expert.length());
            KeyboardUtils.showSoftInput(expertEt);
        }


        // The watcher is added after the prefill, so the counter for the initial text is set by
        // hand above.
        edittextListenner();
    }

    private void edittextListenner() {
        expertEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter counts untrimmed text, so surrounding spaces are included in the
                // number shown.
                expertNumberTv.setText(s.length() + "/100");
            }
        });
    }

    /**
     * The submit view has no field in this activity; it is bound here only so its clicks reach
     * this handler.
     */
    @OnClick({R.id.act_edit_depict_back_iv, R.id.act_tutor_edit_depict_submit_tv
    })
    public void clickListenner(View view) {
        switch (view.getId()) {
            case R.id.act_edit_depict_back_iv:
                finish();
                break;
            case R.id.act_tutor_edit_depict_submit_tv:
                // Trimming before the check means text made only of whitespace is rejected with a
                // toast and no request is sent.
                expert = expertEt.getText().toString().trim();
                if (StringUtils.isEmpty(expert)) {
                    ToastUtils.showShort("擅长不能为空");
                    return;
                }
                requestEditTutorDepict();
                break;
        }
    }

    /**
     * It sends to the same endpoint and request type as the description screen, with all three
     * fields filled.
     */
    private void requestEditTutorDepict() {

        ReqEditTutorDepict reqEditTutorDepict = new ReqEditTutorDepict();
        reqEditTutorDepict.content = depict;
        reqEditTutorDepict.empiric = empiric;
        reqEditTutorDepict.expert = expert;
        courseApi.editTutorDepict(reqEditTutorDepict).compose(RxSchedulers.applySchedulers())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<TutorDepictResponse>() {

                    @Override
                    public void onSuccess(TutorDepictResponse post) {
                        // The event is posted only when the first returned entry has a non-empty
                        // expert value, but a zero code closes the screen either way.
                        if (post.getCode() == 0) {
                            ToastUtils.showShort("修改成功");

                            if (!ObjectUtils.isEmpty(post.getData())
                                    && !ObjectUtils.isEmpty(post.getData().get(0).getExpert())) {
                                EventBus.getDefault().post(new MainEvent(MainEvent.EDIT_FA_EXPERT, post.getData().get(0).getExpert()));
                            }
                            finish();
                        } else {
                            ToastUtils.showShort("" + post.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // On failure the screen stays open and shows the exception text, so the
                        // user can submit again.
                        ToastUtils.showShort("" + e.toString());
                    }
                });
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_tutor_edit_expert;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onRetry() {
    }

}
