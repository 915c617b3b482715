/*
 * Password-change screen: the confirm click reads the three fields, validates them locally in
 * checkParams, and only then sends the old and new password through the injected
 * PasswordPresenter. The presenter answers through returnChangePasswordData, which closes the
 * screen on code 0 and otherwise shows the server message. initInjector builds the HTTP component
 * and injects this fragment, which provides mPresenter, so it must run before any click.
 */
package com.norvirel.fqchildren.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.component.DaggerHttpComponent;
import com.norvirel.fqchildren.request.ReqChangePassword;
import com.norvirel.fqchildren.response.ChangePswResponse;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.norvirel.fqchildren.ui.my.contract.PasswordContract;
import com.norvirel.fqchildren.ui.my.presenter.PasswordPresenter;

/**
 * @description 修改密码
 */

public class ChangePasswordFragment extends BaseFragment<PasswordPresenter>
        implements PasswordContract.View, FragmentUtils.OnBackClickListener {

    @BindView(R.id.frag_change_psw_old_et)
    EditText oldPswEt;
    @BindView(R.id.frag_change_psw_new_1_et)
    EditText newPswEt1;
    @BindView(R.id.frag_change_psw_new_2_et)
    EditText newPswEt2;
    /**
     * Trimmed field values from the latest confirm click, read by checkParams.
     */
    String mOldPSW;
    String mNewPSW1;
    String mNewPSW2;

    public static ChangePasswordFragment newInstance() {
        Bundle args = new Bundle();
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        DaggerHttpComponent
                .builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);
    }

    @OnClick({R.id.frag_change_password_cancel_tv, R.id.frag_change_psw_confirm_tv})
    public void addClickListener(View view) {
        switch (view.getId()) {
            case R.id.frag_change_password_cancel_tv:
                // The keyboard is hidden before popping so it does not stay open over the previous
                // screen.
                KeyboardUtils.hideSoftInput(getActivity());
                FragmentUtils.pop(getFragmentManager());
                break;
            case R.id.frag_change_psw_confirm_tv:
                mOldPSW = oldPswEt.getText().toString().trim();
                mNewPSW1 = newPswEt1.getText().toString().trim();
                mNewPSW2 = newPswEt2.getText().toString().trim();
                if (checkParams()) {
                    ReqChangePassword request = new ReqChangePassword();
                    request.oldPass = mOldPSW;
                    // Only the first new password is sent; checkParams has already ensured that
                    // the second matches it.
                    request.newPass = mNewPSW1;
                    mPresenter.requestChangePassword(request);
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: an empty old password, an
     * empty new field, a new field under 6 characters, then a mismatch. For example, "abc12"
     * entered twice fails on length, and "abcdef" with "abcdeg" fails on mismatch; because length
     * is checked first, short unequal entries report length.
     */
    private boolean checkParams() {
        if (StringUtils.isEmpty(mOldPSW)) {
            ToastUtils.showShort("请输入原始密码");
            return false;
        }
        if (StringUtils.isEmpty(mNewPSW1) || StringUtils.isEmpty(mNewPSW2)) {
            ToastUtils.showShort("新密码不能为空");
            return false;
        }
        if (mNewPSW1.length() < 6 || mNewPSW2.length() < 6) {
            ToastUtils.showShort("密码长度不能少于6位");
            return false;
        }
        if (!mNewPSW1.equals(mNewPSW2)) {
            ToastUtils.showShort("两次输入密码不一致");
            return false;
        }
        return true;
    }

    @Override
    public void returnSettingPasswordData(StringResponse response) {

    }

    @Override
    public void returnChangePasswordData(ChangePswResponse response) {
        if (response.getCode() == 0) {
            ToastUtils.showShort("密码修改成功");
            KeyboardUtils.hideSoftInput(getActivity());
            FragmentUtils.pop(getFragmentManager());
        } else {
            // Concatenation turns a null message into the text "null".
            ToastUtils.showShort(response.getMsg() + "");
        }
    }

    @Override
    public boolean onBackClick() {
        // Returns true after popping, so the back press counts as handled.
        FragmentUtils.pop(getFragmentManager());
        return true;
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_change_password;
    }

    @Override
    public void initData() {

    }

}
