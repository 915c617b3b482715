/*
 * Lets the user rewrite the tutor's description text and send it to the server together with the
 * two other profile fields the screen was launched with. launch packs all three strings into
 * intent extras, and bindView reads them back into fields. Only the description fills the editor,
 * and a text watcher keeps a "length/100" counter in step with it. On submit the trimmed text is
 * checked for blankness and sent in one request with the unchanged empiric and expert values. A
 * zero result code posts the returned description on the EventBus under EDIT_FA_DEPICT and closes
 * the screen; any other outcome shows a toast and stays open.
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

public class TutorEditDepictActivity extends BaseActivity {

    /**
     * The extra keys "depict", "empiric" and "expert" must match the ones read in bindView. The
     * two fields this screen does not edit are carried along only so the request can resend them
     * unchanged.
     */
    public static void launch(Activity activity, String content, String empiric, String expert) {
        Intent intent = new Intent(activity, TutorEditDepictActivity.class);
        intent.putExtra("depict", content);
        intent.putExtra("empiric", empiric);
        intent.putExtra("expert", expert);
        activity.startActivity(intent);
    }

    @BindView(R.id.act_tutor_edit_depict_et)
    EditText depictEt;

    @BindView(R.id.act_tutor_edit_depict_number_tv)
    TextView depictNumberTv;

    @BindView(R.id.act_tutor_edit_depict_submit_tv)
    TextView submitTv;

    /**
     * Assigned only in initInjector, and requestEditTutorDepict dereferences it without a check.
     */
    CourseApi courseApi;

    /**
     * These hold the launch extras. depict is overwritten with the trimmed editor text on submit,
     * while empiric and expert are sent exactly as received.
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
        // Only a non-empty description fills the editor; for null or "" the editor starts blank
        // and the counter keeps its layout text until the first keystroke. For a 12-character
        // description the counter reads "12/100" and the cursor lands at index 12, after the last
        // character.
        if (!StringUtils.isEmpty(depict)) {
            depictEt.setText(depict);
            depictNumberTv.setText(depict.length() + "/100");
            depictEt.setSelection(depict.length());
            KeyboardUtils.showSoftInput(depictEt);
        }

        // The watcher is attached after the setText above, so the prefill does not fire it; that
        // is why the counter is set by hand in the prefill branch.
        edittextListenner();
    }

    private void edittextListenner() {
        depictEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This counts the raw Editable, including leading and trailing spaces. The number
                // shown can therefore be larger than the trimmed length that is actually
                // submitted.
                depictNumberTv.setText(s.length() + "/100");
            }
        });
    }

    /**
     * Both the back icon and the submit text route to this one handler, which dispatches on the
     * clicked view's id.
     */
    @OnClick({R.id.act_edit_depict_back_iv, R.id.act_tutor_edit_depict_submit_tv
    })

    public void clickListenner(View view) {
        switch (view.getId()) {
            case R.id.act_edit_depict_back_iv:
                finish();
                break;
            case R.id.act_tutor_edit_depict_submit_tv:
                // The text is trimmed before the blank check, so input made only of whitespace is
                // rejected with a toast and no request is sent.
                depict = depictEt.getText().toString().trim();
                if (StringUtils.isEmpty(depict)) {
                    ToastUtils.showShort("简介不能为空");
                    return;
                }
                requestEditTutorDepict();
                break;
        }
    }

    /**
     * Builds the request from the three fields, with content taken from depict. applySchedulers is
     * applied before bindToLifecycle, so the subscription is tied to this activity's lifecycle.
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
                        // A code of 0 means success. The event is posted only when the data list
                        // is non-empty and its first entry has a non-empty depict. In both of
                        // those cases the activity still finishes.
                        if (post.getCode() == 0) {
                            ToastUtils.showShort("修改成功");
                            if (!ObjectUtils.isEmpty(post.getData())
                                    && !ObjectUtils.isEmpty(post.getData().get(0).getDepict())) {
                                EventBus.getDefault().post(new MainEvent(MainEvent.EDIT_FA_DEPICT, post.getData().get(0).getDepict()));
                            }

                            finish();
                        } else {
                            // Prefixing with "" turns a null message into the text "null" instead
                            // of passing null to the toast.
                            ToastUtils.showShort("" + post.getMsg());
                        }

                    }

                    @Override
                    public void onFail(Throwable e) {
                        // A transport or parsing failure only shows the exception text, and the
                        // screen stays open so the user can retry submitting.
                        ToastUtils.showShort("" + e.toString());
                    }
                });
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_tutor_edit_depict;
    }

    /**
     * There is nothing to load here, because all of the initial state comes from the launching
     * intent in bindView.
     */
    @Override
    public void initData() {
    }


    @Override
    public void onRetry() {

    }

}
