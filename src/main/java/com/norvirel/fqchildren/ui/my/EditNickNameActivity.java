/*
 * Lets the user edit their nickname, which is kept Base64-encoded in the stored user info and on
 * the server. bindView loads the stored UserInfo, decodes the nickname into the text field,
 * installs input limits and adds a watcher that enables the save view only for text longer than
 * two characters. The save click trims the text, encodes it as UTF-8 Base64 and sends it through
 * the Api set in initInjector. On a zero response code the encoded value is written back locally,
 * a MainEvent announces the change and the screen closes.
 */
package com.norvirel.fqchildren.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.UserInfo;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.helper.UserHelper;
import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqModifyUserInfo;
import com.norvirel.fqchildren.response.LoginResponse;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.utils.EditTextUtil;
import com.norvirel.fqchildren.utils.MySPUtils;
import com.norvirel.fqchildren.utils.StatusBarUtil;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.greenrobot.eventbus.EventBus;

public class EditNickNameActivity extends BaseActivity {

    //昵称
    @BindView(R.id.frag_edit_nickname_et)
    EditText editText;
    //完成
    @BindView(R.id.frag_edit_nickname_save_tv)
    TextView saveTv;

    /**
     * Network interface taken from the application component in initInjector; only the save
     * request uses it.
     */
    Api mApi;
    /**
     * Trimmed text from the last save click, before encoding.
     */
    String mNickNameStr;
    /**
     * Base64 form of the submitted name, kept in a field so the success callback stores exactly
     * the string that was sent.
     */
    String encode_name;
    /**
     * Snapshot read once in bindView from MySPUtils under the key "USER_INFO".
     */
    UserInfo userInfo;

    /**
     * Starts the screen with no extras; everything it shows comes from the stored user info.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, EditNickNameActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        mApi = appComponent.getApi();
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);

        userInfo = (UserInfo) MySPUtils.get("USER_INFO");
        if (!StringUtils.isEmpty(userInfo.getNickname())) {
            String nickname;
            try {
                // Passing the charset by name selects the String(byte[], String) constructor,
                // which declares UnsupportedEncodingException, hence that catch; Base64.decode
                // throws IllegalArgumentException on malformed input, and in either case the field
                // stays empty.
                nickname = new String(Base64.decode(userInfo.getNickname(), Base64.DEFAULT), Charset.forName("UTF-8").name());
                editText.setText(nickname);
                // Puts the cursor after the last character so typing appends to the loaded name.
                editText.setSelection(nickname.length());
                saveTv.setEnabled(true);
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }

        } else {
            // With no stored nickname, save starts disabled until the watcher sees more than two
            // characters.
            saveTv.setEnabled(false);
        }
        settingEditText();
    }

    /**
     * 设置EditText
     */
    private void settingEditText() {
        //限制长度
        EditTextUtil.setEditTextLengthLimit(editText, 12);
        //禁止输入特殊字符
        EditTextUtil.setEditTextInhibitInputSpeChat(editText);
        EditTextUtil.setEditTextInhibitInputSpeChats(editText);
        //输入监听
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the untrimmed characters now in the field: "ab" (2) keeps save disabled
                // and "abc" (3) enables it, while "  a" also enables it but the click handler
                // trims it to "a" before sending.
                if (editable.length() <= 2) {
                    saveTv.setEnabled(false);
                } else {
                    saveTv.setEnabled(true);
                    if (editable.length() == 12) {
                    }
                }
            }
        });
    }

    @OnClick({R.id.frag_edit_nickname_cancel_tv, R.id.frag_edit_nickname_save_tv})
    public void addClickListener(View view) {
        switch (view.getId()) {
            case R.id.frag_edit_nickname_cancel_tv://取消
                finish();
                break;
            case R.id.frag_edit_nickname_save_tv://完成
                // Trimming happens here, so leading and trailing spaces never reach the encoder or
                // the server.
                mNickNameStr = editText.getText().toString().trim();
                requestModifyNickName(mNickNameStr);
                break;
        }
    }


    /**
     * 请求--- 昵称
     */
    private void requestModifyNickName(final String nickName) {
        ReqModifyUserInfo modifyUserInfo = new ReqModifyUserInfo();
        // The same mode bindView uses to decode.
        byte[] resultByte = Base64.encode(nickName.getBytes(Charset.forName("UTF-8")), Base64.DEFAULT);
        // Worked size: a 12-character name made of three-byte UTF-8 characters is 36 bytes, which
        // encode to 48 Base64 characters.
        encode_name = new String(resultByte, Charset.forName("UTF-8"));
        modifyUserInfo.nickname = encode_name;
        mApi.modifyNickName(modifyUserInfo).compose(RxSchedulers.<LoginResponse>applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse loginResponse) {
                        // Only code 0 counts as success, so a rejected name leaves the screen open
                        // for another try with the server's message shown.
                        if (loginResponse.getCode() == 0) {
                            ToastUtils.showShort("昵称修改成功");
                            // Stores the encoded string, the same form bindView decodes the next
                            // time this screen opens.
                            UserHelper.updateNickName(encode_name);
                            EventBus.getDefault().post(new MainEvent(MainEvent.MODIFY_NICKNAME));
                            finish();
                        } else {
                            // Concatenating with "" turns a null message into the text "null"
                            // instead of passing null to the toast.
                            ToastUtils.showShort("" + loginResponse.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });

    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_edit_nickname;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRetry() {

    }


}
