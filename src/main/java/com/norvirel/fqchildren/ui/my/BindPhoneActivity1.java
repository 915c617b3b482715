/*
 * First step of phone binding: on creation it reads the cached UserInfo stored under "USER_INFO"
 * and shows the currently bound number if there is one. It then either closes on cancel or opens
 * BindPhoneActivity2 and closes itself. It injects nothing and makes no network calls.
 */
package com.norvirel.fqchildren.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.UserInfo;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.utils.MySPUtils;
import com.norvirel.fqchildren.utils.StatusBarUtil;

/**
 * @description 绑定手机号 1
 */

public class BindPhoneActivity1 extends BaseActivity {

    public static void launch(Activity context) {
        Intent intent = new Intent(context, BindPhoneActivity1.class);
        context.startActivity(intent);
    }

    @BindView(R.id.act_bind_phone_num_tv)
    TextView currentPhoneTv;

    /**
     * Loaded in bindView; when it is empty the number text keeps the layout's own content.
     */
    UserInfo userInfo;

    @Override
    public void bindView(View view, Bundle savedInstanceState) {

        // 透明状态栏
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        // 从 SP 中获取用户信息
        userInfo = (UserInfo) MySPUtils.get("USER_INFO");
        // Both the user object and its phone must be non-empty; otherwise setText is skipped and
        // no error is shown.
        if (!ObjectUtils.isEmpty(userInfo))
            if (!StringUtils.isEmpty(userInfo.getPhone()))
                currentPhoneTv.setText("当前绑定手机号:  " + userInfo.getPhone()); // 显示当前绑定的手机号
    }

    @OnClick({R.id.act_bind_phone_cancel_tv, R.id.act_bind_phone_tv})
    public void addClickListener(View view) {
        switch (view.getId()) {
            case R.id.act_bind_phone_cancel_tv:
                finish();
                break;
            case R.id.act_bind_phone_tv:
                // Finishing right after the launch removes this step from the back stack, so
                // backing out of step two does not return here.
                BindPhoneActivity2.launch(this); // 下一步绑定手机号
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.act_bind_phone_1;
    }

    @Override
    public void onRetry() {

    }

}
