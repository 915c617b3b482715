/*
 * Shows the system-settings screen, displaying the app's version name and turning taps on its rows
 * into navigation. The about page (a WebFragment), feedback and version info are added on top of
 * act_main_container through the fragment manager. The back icon and the hardware back key both
 * pop the top fragment. Logging out asks for confirmation, wipes the stored preferences and
 * relaunches MainActivity as the only remaining activity.
 */
package com.norvirel.fqchildren.ui.my;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norvirel.fqchildren.MainActivity;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.norvirel.fqchildren.utils.MySPUtils;
import com.norvirel.fqchildren.web.WebFragment;
import com.kongzue.dialog.v2.SelectDialog;

public class SystemSettingFragment extends BaseFragment implements FragmentUtils.OnBackClickListener {

    @BindView(R.id.version_name)
    TextView versionNameTv;

    public static SystemSettingFragment newInstance() {
        Bundle args = new Bundle();
        SystemSettingFragment fragment = new SystemSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_system_setting;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Set once when the view is bound, from the installed package's version name, so it always
        // shows the running build.
        versionNameTv.setText(AppUtils.getAppVersionName());
    }

    @Override
    public void initData() {

    }

    /**
     * All five ids share this handler. The switch on view.getId() picks the action, and any other
     * id does nothing.
     */
    @OnClick({R.id.frag_system_setting_back_iv, R.id.frag_system_setting_about_us_ll, R.id.frag_system_setting_feedback_ll,
            R.id.frag_system_setting_logout_tv, R.id.frag_system_setting_version_info_ll})
    public void addClickListener(View view) {
        switch (view.getId()) {
            case R.id.frag_system_setting_about_us_ll:   //关于我们
                // With false the current screen stays visible underneath, and with true the
                // transaction goes on the back stack, so a later pop returns here. Feedback and
                // version info are opened the same way.
                FragmentUtils.add(getFragmentManager(), WebFragment.newInstance("http://app-host.example/html/about.html"),
                        R.id.act_main_container, false, true);
                break;
            case R.id.frag_system_setting_back_iv:  //返回
                // Pops the top fragment, normally this screen, which reveals whatever was shown
                // before it.
                FragmentUtils.pop(getFragmentManager());
                break;
            case R.id.frag_system_setting_feedback_ll:   //反馈
                FragmentUtils.add(getFragmentManager(), FeedbackFragment.newInstance(), R.id.act_main_container, false, true);
                break;
            case R.id.frag_system_setting_version_info_ll://版本信息
                FragmentUtils.add(getFragmentManager(), VersionFragment.newInstance(), R.id.act_main_container, false, true);
                break;
            case R.id.frag_system_setting_logout_tv:   //退出登录
                // Nothing below runs until the dialog's confirming button fires this listener.
                SelectDialog.show(mContext, "温馨提示", "是否退出当前账号?",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // clear() removes every key in the default SPUtils store, so any
                                // value that must survive logout has to be written after this
                                // line.
                                SPUtils.getInstance().clear();
                                MySPUtils.save("USER_INFO", null);
                                MySPUtils.save("CHILD_INFO", null);
                                // Written after the clear so that this timestamp, the current time
                                // in milliseconds, survives logout.
                                SPUtils.getInstance().put("LAST_TIME_SHOW_APPLY_COURSE", TimeUtils.getNowMills());
                                // MainActivity is launched before the others are finished, so the
                                // app is never left without an activity. Only MainActivity
                                // instances remain afterward.
                                MainActivity.launch(getActivity());
                                ActivityUtils.finishOtherActivities(MainActivity.class);
                            }
                        });
                break;
        }
    }

    /**
     * Handles hardware back by popping this screen. Returning true tells FragmentUtils the event
     * is consumed.
     */
    @Override
    public boolean onBackClick() {
        FragmentUtils.pop(getFragmentManager());
        return true;
    }

}
