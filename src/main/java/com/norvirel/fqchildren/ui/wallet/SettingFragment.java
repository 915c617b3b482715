/*
 * Shows and edits one child's allowance settings: a weekly amount and three switches for auto add,
 * auto distribute and reminder. bindView reads the current child ID, the cached child profile and
 * the per-child values from shared preferences into the views. The finish button writes the edited
 * values back under the same child-prefixed keys and sends them to the presenter, and its reply
 * through returnEditConfigData closes the screen on success. The back icon and the system back
 * both hide the keyboard and pop the fragment. Amounts are stored in hundredths and shown in whole
 * units.
 */
package com.norvirel.fqchildren.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.Child;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.component.DaggerHttpComponent;
import com.norvirel.fqchildren.request.ReqEditConfig;
import com.norvirel.fqchildren.response.EditConfigResponse;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.norvirel.fqchildren.ui.wallet.contract.EditConfigContract;
import com.norvirel.fqchildren.ui.wallet.presenter.EditConfigPresenter;
import com.norvirel.fqchildren.utils.MoneyTextWatcher;
import com.norvirel.fqchildren.utils.MySPUtils;
import com.norvirel.fqchildren.widget.MyScrollview;

/**
 * Gets its presenter through initInjector and acts as the view side of the edit-config contract.
 * The back listener lets the host pass back presses to onBackClick.
 */
public class SettingFragment extends BaseFragment<EditConfigPresenter> implements EditConfigContract.View, FragmentUtils.OnBackClickListener {

    @BindView(R.id.frag_setting_top_rl)
    RelativeLayout titleBg;

    @BindView(R.id.frag_setting_scv)
    MyScrollview myScrollview;

    @BindView(R.id.frag_setting_child_avatar)
    ImageView avatarIv;

    @BindView(R.id.frag_setting_child_name_tv)
    TextView nameTv;

    @BindView(R.id.frag_setting_auto_add_tbtn)
    ToggleButton autoAddBtn;

    /**
     * autoAdd_B, autoDist_B, week_mooney and autoTip_B hold the values read when finish is tapped.
     * isAutoAdd, isAutoDist, isAutoTip and weekMoney hold the values loaded in bindView.
     */
    boolean autoAdd_B;
    
    @BindView(R.id.frag_setting_auto_dist_tbtn)
    ToggleButton autoDistBtn;

    boolean autoDist_B;

    @BindView(R.id.frag_setting_money_et)
    EditText moneyEt;

    float week_mooney;

    @BindView(R.id.frag_setting_auto_tip_tbtn)
    ToggleButton autoTipBtn;
    boolean autoTip_B;

    private String childId;
    private boolean isAutoAdd;
    private boolean isAutoDist;
    private boolean isAutoTip;
    /**
     * Loaded amount in hundredths. It is also the fallback when the typed amount cannot be parsed.
     */
    private float weekMoney;

    /**
     * Passes an empty argument bundle, since all state comes from shared preferences when the view
     * is bound.
     */
    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        DaggerHttpComponent.builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // The child ID prefixes every preference key below, so each child keeps its own settings.
        childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        // If no child profile is cached, the name and avatar keep their layout defaults.
        Child child = (Child) MySPUtils.get("CHILD_INFO");
        if (!ObjectUtils.isEmpty(child)) {
            //名字
            if (!StringUtils.isEmpty(child.getNickname())) {
                nameTv.setText(child.getNickname());
            }
            //设置头像
            if ("f".equals(child.getSex())) {
                // Only sex "f" picks the girl icon; any other value, null included, gets the boy
                // icon.
                avatarIv.setBackgroundResource(R.mipmap.icon_girl);
            } else {
                avatarIv.setBackgroundResource(R.mipmap.icon_boy);
            }
        }

        //金额
        weekMoney = SPUtils.getInstance().getFloat(childId + "WEEK_MONEY", 3000);
        //自动添加
        isAutoAdd = SPUtils.getInstance().getBoolean(childId + "SWITCH_AUTO_ADD", false);
        //自动分配
        isAutoDist = SPUtils.getInstance().getBoolean(childId + "SWITCH_AUTO_DIST", false);
        //提醒
        isAutoTip = SPUtils.getInstance().getBoolean(childId + "SWITCH_AUTO_TIP", false);
        // Stored amounts are hundredths, so the default 3000 is shown as "30.0"; float division
        // keeps the decimal.
        String moneyStr = weekMoney/100 + "";
        moneyEt.setText(moneyStr);
        // The watcher is added after setText, so the loaded value does not pass through it.
        moneyEt.addTextChangedListener(new MoneyTextWatcher(moneyEt));
        autoAddBtn.setChecked(isAutoAdd);
        autoDistBtn.setChecked(isAutoDist);
        autoTipBtn.setChecked(isAutoTip);

        // Fades the title bar in over the first 150 pixels of scroll. At y = 75 the alpha is 0.5,
        // past 150 the bar is opaque, and at y <= 0 it is hidden.
        myScrollview.setScrollViewListener(new MyScrollview.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx, int oldy) {
                if (y > 0) {
                    titleBg.setVisibility(View.VISIBLE);
                    if (y <= 150) {
                        titleBg.setAlpha(y / 150f);
                    } else {
                        titleBg.setAlpha(1);
                    }
                } else {
                    titleBg.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_setting;
    }

    @Override
    public void initData() {

    }

    /**
     * Both the back icon and the finish text call this method, which tells them apart by view ID.
     */
    @OnClick({R.id.frag_setting_back_iv, R.id.frag_setting_finish_tv})
    public void addclickListener(View v) {
        switch (v.getId()) {
            case R.id.frag_setting_back_iv:
                // Hides the keyboard first so it does not stay open after the fragment is popped.
                if(KeyboardUtils.isSoftInputVisible(getActivity()))
                    KeyboardUtils.hideSoftInput(getActivity());
                FragmentUtils.pop(getFragmentManager());
                break;
            case R.id.frag_setting_finish_tv:
                // Each setting is saved locally before the request is sent. The preferences
                // therefore hold the new values whether or not the server later accepts them.
                autoAdd_B = autoAddBtn.isChecked();
                //本地保存
                SPUtils.getInstance().put(childId + "SWITCH_AUTO_ADD", autoAdd_B);

                autoDist_B = autoDistBtn.isChecked();
                //本地保存
                SPUtils.getInstance().put(childId + "SWITCH_AUTO_DIST", autoDist_B);

                String moneySz = moneyEt.getText().toString().trim();
                try {
                    // The typed value is in whole units and is stored in hundredths: "12.5"
                    // becomes 1250.0.
                    week_mooney = Float.parseFloat(moneySz) * 100;
                } catch (NumberFormatException e) {
                    // Not a number (empty or a lone point): keep the amount that was loaded.
                    week_mooney = weekMoney;
                }
                //本地保存
                SPUtils.getInstance().put(childId + "WEEK_MONEY", week_mooney);

                autoTip_B = autoTipBtn.isChecked();
                //本地保存
                SPUtils.getInstance().put(childId + "SWITCH_AUTO_TIP", autoTip_B);

                // The request carries the same values that were just saved, with the amount in
                // hundredths.
                ReqEditConfig req = new ReqEditConfig();
                req.childId = childId;
                req.autoAdd = autoAdd_B;
                req.autoDiatribe = autoDist_B;
                req.autoNotified = autoTip_B;
                req.money = week_mooney;
                // The screen stays open until returnEditConfigData receives a success code.
                mPresenter.requestEditConfig(req);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onBackClick() {
        if(KeyboardUtils.isSoftInputVisible(getActivity()))
            KeyboardUtils.hideSoftInput(getActivity());
        FragmentUtils.pop(getFragmentManager());
        // Returning true reports the back press as handled, so it goes no further.
        return true;
    }

    @Override
    public void returnEditConfigData(EditConfigResponse response) {
        // Only code 0 pops the screen. On any other code the screen stays open with the edits
        // still shown.
        if(response.getCode() == 0){
            FragmentUtils.pop(getFragmentManager());
        }
    }
}
