/*
 * Lets the user add income to the current child's wallet, with an amount, one of two source types
 * from a spinner, a date and an auto-distribute toggle. bindView fills in the defaults and wires
 * the listeners. The finish click runs requestAddWallet, which checks the amount and hands a
 * ReqAddWallet to the presenter. The presenter answers through addWalletData, which closes the
 * screen and posts a MainEvent. The toggle state is kept per child in SharedPreferences: bindView
 * reads it and onStop writes it back.
 */
package com.norvirel.fqchildren.ui.wallet;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.component.DaggerHttpComponent;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.request.ReqAddWallet;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.norvirel.fqchildren.ui.wallet.contract.WalletAddContract;
import com.norvirel.fqchildren.ui.wallet.presenter.WalletAddPresenter;
import com.norvirel.fqchildren.utils.MoneyTextWatcher;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.EventBus;

public class WalletAddFragment extends BaseFragment<WalletAddPresenter> implements WalletAddContract.View, FragmentUtils.OnBackClickListener {

    @BindView(R.id.frag_wallet_add_money_et)
    EditText addMoneyEt;
    @BindView(R.id.frag_wallet_add_nice_spinner)
    NiceSpinner niceSpinner;
    @BindView(R.id.frag_wallet_add_time_tv)
    TextView timeTv;
    @BindView(R.id.frag_wallet_add_remarks_ll)
    LinearLayout remarksLl;
    @BindView(R.id.frag_wallet_add_remarks_et)
    EditText remarksEt;
    @BindView(R.id.frag_wallet_add_togglebtn)
    ToggleButton toggleButton;

    /**
     * Amount as typed, in whole units; it is recomputed from the field on every submit and
     * multiplied by 100 only when copied into the request.
     */
    double mMoney = 0d;
    private String mChildId;
    /**
     * Epoch milliseconds of the chosen date, set to now in bindView and replaced by each picker
     * selection.
     */
    private long mTargetTime;
    /**
     * Counts delete-key events seen by the key listener; its parity decides which events trim the
     * field.
     */
    private int num = 0;

    /**
     * Spinner entries, where index 0 maps to source type def and any other index maps to ext, so
     * their order matters.
     */
    List<String> dataset = new LinkedList<>(Arrays.asList("每周零花钱", "额外收入"));


    public static WalletAddFragment newInstance() {

        Bundle args = new Bundle();

        WalletAddFragment fragment = new WalletAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_wallet_add;
    }

    @Override
    public void initInjector(ApplicationComponent applicationComponent) {
        DaggerHttpComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Used only for the toggle's preference key; requestAddWallet reads the child id again at
        // submit time.
        mChildId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        mTargetTime = TimeUtils.getNowMills();
        timeTv.setText(TimeUtils.date2String(TimeUtils.getNowDate(),new SimpleDateFormat("yyyy/MM/dd")) + " " + TimeUtils.getChineseWeek(TimeUtils.getNowDate()));
        addMoneyEt.addTextChangedListener(new MoneyTextWatcher(addMoneyEt));
        KeyboardUtils.showSoftInput(addMoneyEt);
        niceSpinner.attachDataSource(dataset);
        niceSpinner.setTextColor(Color.WHITE);
        // Index 0 hides the remarks row, because requestAddWallet ignores remarks for source type
        // def.
        niceSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    remarksLl.setVisibility(View.GONE);
                } else {
                    remarksLl.setVisibility(View.VISIBLE);
                }
            }
        });

        // The key is the child id followed by SWITCH_AUTO_DIST, so each child keeps its own
        // toggle; it defaults to false.
        boolean switchOn = SPUtils.getInstance().getBoolean(mChildId+"SWITCH_AUTO_DIST", false);
        toggleButton.setChecked(switchOn);

        // onKey fires for both key-down and key-up, so one delete press counts twice. Only odd
        // counts trim the last character, and returning true consumes every delete event so the
        // field's own deletion never runs. For example, 12.5 becomes 12. with the cursor at the
        // end.
        addMoneyEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    num++;
                    if (num % 2 != 0) {
                        String str = addMoneyEt.getText().toString();
                        if (!TextUtils.isEmpty(str)) {
                            addMoneyEt.setText("" + str.substring(0, str.length() - 1));
                            addMoneyEt.setSelection(addMoneyEt.getText().length());
                        }
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @OnClick({R.id.frag_wallet_add_cancel_tv, R.id.frag_wallet_add_finish_tv, R.id.frag_wallet_add_time_ll})
    public void clickListerner(View v) {
        switch (v.getId()) {
            case R.id.frag_wallet_add_cancel_tv:
                KeyboardUtils.hideSoftInput(getActivity());
                FragmentUtils.pop(getFragmentManager());
                break;
            case R.id.frag_wallet_add_finish_tv:
                requestAddWallet();
                break;
            case R.id.frag_wallet_add_time_ll:
                if (KeyboardUtils.isSoftInputVisible(getActivity())){
                    KeyboardUtils.hideSoftInput(getActivity());
                }
                showTimeDialog();
                break;
            default:
                break;
        }
    }

    private void requestAddWallet() {
        String remarks = "";

        // Reset first so that an empty field leaves zero rather than an earlier amount.
        mMoney = 0d;
        if (!ObjectUtils.isEmpty(addMoneyEt.getText())) {
            mMoney = Double.parseDouble(addMoneyEt.getText().toString().trim());
        }
        // This also rejects an empty field, which leaves mMoney at 0.
        if (mMoney <= 0) {
            ToastUtils.showShort("添加的零花钱不能小于0");
            return;
        }
        String souType;//财务来源类型[def—零花钱;ext—额外收入]
        if (niceSpinner.getSelectedIndex() == 0) {
            souType = "def";
        } else {
            souType = "ext";
            if (!ObjectUtils.isEmpty(remarksEt.getText())) {
                remarks = remarksEt.getText().toString().trim();
            }
        }

        // Sent as yes or no and taken from the toggle at submit time.
        String autoDistribute = toggleButton.isChecked() ? "yes" : "no";

        ReqAddWallet reqData = new ReqAddWallet();
        reqData.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        // Converted to hundredths, so 12.5 entered becomes 1250.0.
        reqData.money = mMoney * 100.0;
        reqData.targetTime = mTargetTime;
        reqData.souType = souType;
        // depict stays unset for source type def and for blank remarks.
        if (!StringUtils.isEmpty(remarks)) {
            reqData.depict = remarks;
        }
        reqData.autoDistribute = autoDistribute;
        mPresenter.addWallet(reqData);

    }

    /**
     * Opens a picker that starts at mTargetTime and allows dates from five months back through
     * today.
     */
    private void showTimeDialog() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        if (mTargetTime > 0){
            //获取已有的targetTime，设置初始化时间 确认再次更改
            selectedDate.setTime(TimeUtils.millis2Date(mTargetTime));
        }else {
            selectedDate.setTime(TimeUtils.getNowDate());
        }

        // A month below zero rolls back through Calendar's lenient default. In February (month 1),
        // 1 minus 5 gives -4, which becomes September of the previous year.
        startDate.set(Calendar.getInstance().get(Calendar.YEAR),Calendar.getInstance().get(Calendar.MONTH)-5,Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        endDate.set(Calendar.getInstance().get(Calendar.YEAR),Calendar.getInstance().get(Calendar.MONTH),Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTargetTime = TimeUtils.date2Millis(date);//选择的时间
                timeTv.setText(TimeUtils.date2String(date,new SimpleDateFormat("yyyy/MM/dd")) + " " + TimeUtils.getChineseWeek(date));
            }
        }).setOutSideCancelable(true).setDate(selectedDate).setRangDate(startDate, endDate).isCenterLabel(true).isDialog(false).build().show();
    }

    @Override
    public void addWalletData(StringResponse response) {
        ToastUtils.showShort("添加成功");
        KeyboardUtils.hideSoftInput(getActivity());
        FragmentUtils.pop(getFragmentManager());
        EventBus.getDefault().post(new MainEvent(MainEvent.IN_OR_OUT_WALLET));
    }

    @Override
    public void onStop() {
        super.onStop();

        boolean isCheckedOne = toggleButton.isChecked();
        SPUtils.getInstance().put(mChildId+"SWITCH_AUTO_DIST",isCheckedOne);
    }

    @Override
    public boolean onBackClick() {
        KeyboardUtils.hideSoftInput(getActivity());
        FragmentUtils.pop(getFragmentManager());
        return true;
    }
}
