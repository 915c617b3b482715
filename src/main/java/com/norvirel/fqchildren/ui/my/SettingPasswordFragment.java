/*
 * Sets a new password for the phone number passed in as the "phone" argument. Confirm reads both
 * input fields, validates them in checkParams and only then asks the presenter to submit the phone
 * and password. The reply arrives in returnSettingPasswordData: on success it shows a toast, posts
 * MODIFY_PSW, hides the keyboard and pops this fragment; on failure it shows the server message.
 * Cancel and the back key both hide the keyboard and pop.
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
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.request.ReqByPhone;
import com.norvirel.fqchildren.response.ChangePswResponse;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.norvirel.fqchildren.ui.my.contract.PasswordContract;
import com.norvirel.fqchildren.ui.my.presenter.PasswordPresenter;

import org.greenrobot.eventbus.EventBus;

public class SettingPasswordFragment extends BaseFragment<PasswordPresenter> implements PasswordContract.View, FragmentUtils.OnBackClickListener {
    /**
     * Use this factory: bindView reads "phone" from the arguments, and a fragment created without
     * arguments has none to read.
     */
    public static SettingPasswordFragment newInstance(String phone) {
        Bundle args = new Bundle();
        args.putString("phone", phone);
        SettingPasswordFragment fragment = new SettingPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        DaggerHttpComponent.builder().applicationComponent(appComponent).build().inject(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_setting_password;
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(View v, Bundle savedInstanceState) {
        // The phone is read once at bind time and reused for every submit.
        mPhoneStr = getArguments().getString("phone");
    }

    @OnClick({R.id.frag_setting_password_cancel_tv, R.id.frag_setting_psw_confirm_tv})
    public void addClickListener(View view) {
        switch (view.getId()) {
            case R.id.frag_setting_password_cancel_tv:
                KeyboardUtils.hideSoftInput(getActivity());
                FragmentUtils.pop(getFragmentManager());
                break;
            case R.id.frag_setting_psw_confirm_tv:
                // Inputs are trimmed, so leading or trailing spaces count toward neither the
                // length rule nor the match.
                mNewPSW1 = newPswEt1.getText().toString().trim();
                mNewPSW2 = newPswEt2.getText().toString().trim();
                // Nothing is sent when validation fails; checkParams has already shown a toast
                // explaining why.
                if (checkParams()) {
                    ReqByPhone psw = new ReqByPhone();
                    psw.phone = mPhoneStr;
                    psw.password = mNewPSW1;
                    mPresenter.requestSettingPassword(psw);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 校验设置新密码数据
     *
     * @return true 校验通过, false 校验失败
     */
    private boolean checkParams() {
        // Checks run in order: empty, then shorter than 6, then mismatch. For example
        // "12345"/"12345" fails on length, and "123456"/"123457" fails on the match.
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


    @BindView(R.id.frag_setting_psw_new_1_et)
    EditText newPswEt1;
    @BindView(R.id.frag_setting_psw_new_2_et)
    EditText newPswEt2;
    /**
     * Trimmed copies of the two fields, taken at the last confirm tap.
     */
    String mNewPSW1;
    String mNewPSW2;
    String mPhoneStr;

    @Override
    public void returnChangePasswordData(ChangePswResponse response) {

    }

    @Override
    public void returnSettingPasswordData(StringResponse response) {
        // Code 0 means success. The "" + prefix turns a null message into the text "null" instead
        // of failing.
        if (response.getCode() == 0) {
            ToastUtils.showShort("密码设置成功");
            // MyFragment's event handler has no case for MODIFY_PSW, so it ignores this event.
            EventBus.getDefault().post(new MainEvent(MainEvent.MODIFY_PSW));
            KeyboardUtils.hideSoftInput(getActivity());
            FragmentUtils.pop(getFragmentManager());
        } else {
            ToastUtils.showShort("" + response.getMsg());
        }
    }

    @Override
    public boolean onBackClick() {

        KeyboardUtils.hideSoftInput(getActivity());
        FragmentUtils.pop(getFragmentManager());
        return true;
    }
}
