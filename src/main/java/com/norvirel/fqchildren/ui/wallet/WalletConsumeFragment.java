/*
 * Records a payment out of one of four wallet types, chosen in a spinner whose order matches
 * typeset. bindView reads the starting type and balance from the arguments, draws the screen, then
 * asks the presenter for the child's wallet. returnWalletData stores the result and redraws for
 * the passed-in type. Finishing checks the amount and calls addOutput with a ReqAddWallet in
 * hundredths. On success, returnOutputData closes the fragment and posts a MainEvent.
 */
package com.norvirel.fqchildren.ui.wallet;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.component.DaggerHttpComponent;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.request.ReqAddWallet;
import com.norvirel.fqchildren.request.ReqByID;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.norvirel.fqchildren.ui.wallet.bean.Wallet;
import com.norvirel.fqchildren.ui.wallet.bean.WalletResponse;
import com.norvirel.fqchildren.ui.wallet.contract.WalletConsumeContract;
import com.norvirel.fqchildren.ui.wallet.presenter.WalletConsumePresenter;
import com.norvirel.fqchildren.utils.MoneyTextWatcher;
import com.norvirel.fqchildren.utils.NumberUtil;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.EventBus;

public class WalletConsumeFragment extends BaseFragment<WalletConsumePresenter> implements WalletConsumeContract.View, FragmentUtils.OnBackClickListener {

    @BindView(R.id.frag_wallet_consume_bg)
    RelativeLayout headerRl;
    @BindView(R.id.frag_wallet_consume_remains_tv)
    TextView remainsTv;
    @BindView(R.id.frag_wallet_consume_money_et)
    EditText consumeMoneyEt;
    @BindView(R.id.frag_wallet_consume_nice_spinner)
    NiceSpinner niceSpinner;
    @BindView(R.id.frag_wallet_consume_time_tv)
    TextView timeTv;
    @BindView(R.id.frag_wallet_consume_remarks_et)
    EditText remarksEt;
    @BindView(R.id.frag_wallet_consume_finish_tv)
    TextView finishTv;

    double mMoney = 0d;
    /**
     * Balance from the arguments, in hundredths.
     */
    double remainMoney = 0d;//剩余零花钱
    String mWalletType;

    private long mTargetTime;

    /**
     * Starts as an empty Wallet so refreshUI can read balances before the server answers.
     */
    Wallet  wallet;

    /**
     * Parallel to typeset: entry i here names the wallet type at index i there.
     */
    List<String> dataset = new LinkedList<>(Arrays.asList("爱心罐", "长期目标罐", "自由使用罐","大额消费罐"));

    List<String> typeset = new LinkedList<>(Arrays.asList("love", "target", "free","large"));



    /**
     * walletType should be one of the typeset strings; remainMoney is in hundredths, since
     * bindView divides it by 100.
     */
    public static WalletConsumeFragment newInstance(String walletType, double remainMoney) {
        Bundle args = new Bundle();
        args.putString("WALLET-TYPE",walletType);
        args.putDouble("REMAIN-MONEY",remainMoney);
        WalletConsumeFragment fragment = new WalletConsumeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_wallet_consume;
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
        Bundle  bundle = getArguments();
        mWalletType = bundle.getString("WALLET-TYPE");
        // getDouble yields 0.0 when the key is absent.
        remainMoney = bundle.getDouble("REMAIN-MONEY");
        wallet = new Wallet();
        // This text stays only when mWalletType matches none of the four types; otherwise
        // initStatu below rewrites it from wallet.
        remainsTv.setText("(剩余:¥" + NumberUtil.keepTwoPoint(remainMoney / 100) + ")");
        mTargetTime = TimeUtils.getNowMills();
        timeTv.setText(TimeUtils.date2String(TimeUtils.getNowDate(),new SimpleDateFormat("yyyy/MM/dd")) + " " + TimeUtils.getChineseWeek(TimeUtils.getNowDate()));
        consumeMoneyEt.addTextChangedListener(new MoneyTextWatcher(consumeMoneyEt));
        KeyboardUtils.showSoftInput(consumeMoneyEt);
        niceSpinner.attachDataSource(dataset);
        niceSpinner.setTextColor(Color.WHITE);
        // Hides the keyboard and recolors the header, the finish button and the balance for the
        // picked type.
        niceSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyboardUtils.hideSoftInput(getActivity());
                refreshUI(position);


            }

        });
        initStatu();

        // Runs after initStatu, so the screen shows placeholder balances until returnWalletData
        // arrives.
        requestWalletData();

    }

    /**
     * Maps the type string to its spinner index, redraws for it and selects it; a null or unknown
     * type changes nothing.
     */
    private void initStatu() {
        if ("love".equals(mWalletType)){
            refreshUI(0);
            niceSpinner.setSelectedIndex(0);
        }else if ("target".equals(mWalletType)){
            refreshUI(1);
            niceSpinner.setSelectedIndex(1);
        }else if ("free".equals(mWalletType)){
            refreshUI(2);
            niceSpinner.setSelectedIndex(2);
        }else if ("large".equals(mWalletType)){
            refreshUI(3);
            niceSpinner.setSelectedIndex(3);
        }

    }

    /**
     * Positions outside 0 to 3 change nothing. Balances are divided by 100.0 before
     * NumberUtil.keepTwoPoint formats them, so a stored 1234 becomes 12.34.
     */
    private void refreshUI(int position) {
        if (position == 0) {
            //爱心罐
            headerRl.setBackgroundResource(R.drawable.shape_titlebar_pink);
            finishTv.setBackgroundResource(R.drawable.bg_conner_pink);
            remainsTv.setText("(剩余:¥" + NumberUtil.keepTwoPoint(wallet.getMoneyLove() / 100.0) + ")");
        } else if (position == 1){
            //长期目标罐
            headerRl.setBackgroundResource(R.drawable.shape_titlebar_green);
            finishTv.setBackgroundResource(R.drawable.bg_conner_green);
            remainsTv.setText("(剩余:¥" + NumberUtil.keepTwoPoint(wallet.getMoneyTarget() / 100.0) + ")");
        }else if (position == 2){
            //自由使用罐
            headerRl.setBackgroundResource(R.drawable.shape_titlebar_blue_wallet);
            finishTv.setBackgroundResource(R.drawable.bg_conner_blue1);
            remainsTv.setText("(剩余:¥" + NumberUtil.keepTwoPoint(wallet.getMoneyFree() / 100.0) + ")");
        }else if (position == 3){
            //大额消费罐
            headerRl.setBackgroundResource(R.drawable.shape_titlebar_yellow);
            finishTv.setBackgroundResource(R.drawable.bg_conner_yellow);
            remainsTv.setText("(剩余:¥" + NumberUtil.keepTwoPoint(wallet.getMoneyLarge() / 100.0) + ")");
        }
    }

    private void requestWalletData() {
        ReqByID   reqData = new ReqByID();
        reqData.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        mPresenter.getWalletData(reqData);
    }

    @OnClick({R.id.frag_wallet_consume_cancel_tv, R.id.frag_wallet_consume_finish_tv, R.id.frag_wallet_consume_time_ll})
    public void clickListerner(View v) {
        switch (v.getId()) {
            case R.id.frag_wallet_consume_cancel_tv:
                KeyboardUtils.hideSoftInput(getActivity());
                FragmentUtils.pop(getFragmentManager());
                break;
            case R.id.frag_wallet_consume_finish_tv:
                requestOutput();
                break;
            case R.id.frag_wallet_consume_time_ll:
                if ( KeyboardUtils.isSoftInputVisible(getActivity())){
                    KeyboardUtils.hideSoftInput(getActivity());
                }
                showTimeDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the amount against the wallet type selected in the spinner, which may differ from the
     * one passed in.
     */
    private  void requestOutput() {
        if (!ObjectUtils.isEmpty(consumeMoneyEt.getText())) {
            mMoney = Double.parseDouble(consumeMoneyEt.getText().toString().trim());
        } else {
            mMoney = 0d;
        }
        // An empty field sets mMoney to 0, so it is rejected too.
        if (mMoney <= 0) {
            ToastUtils.showShort("支出的零花钱需大于0");
            return;
        }
        //支出类型，[love—爱心罐;target—长期目标罐;free—自由使用罐;large—大额消费罐]
        ReqAddWallet reqData = new ReqAddWallet();
        reqData.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        // The spinner index picks from typeset, so entry 2 sends free.
        reqData.walletType = typeset.get(niceSpinner.getSelectedIndex());
        // Hundredths, as in the balances: 8.5 entered becomes 850.0.
        reqData.money = mMoney * 100.0;
        reqData.targetTime = mTargetTime;
        // Remarks are optional for every type, and a blank field leaves depict unset.
        if (!ObjectUtils.isEmpty(remarksEt.getText())) {
            reqData.depict = remarksEt.getText().toString().trim();
        }
        mPresenter.addOutput(reqData);
    }

    /**
     * Same picker as on the add screen, but it reaches back only three months. Calendar's lenient
     * month arithmetic covers early months: in January, month 0 minus 3 becomes October of the
     * previous year.
     */
    private void showTimeDialog() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        if (mTargetTime > 0){
            //获取已有的时间，设置初始化时间 确认再次更改
            selectedDate.setTime(TimeUtils.millis2Date(mTargetTime));
        }else {
            selectedDate.setTime(TimeUtils.getNowDate());
        }

        //设置时间
        startDate.set(Calendar.getInstance().get(Calendar.YEAR),Calendar.getInstance().get(Calendar.MONTH)-3,Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        endDate.set(Calendar.getInstance().get(Calendar.YEAR),Calendar.getInstance().get(Calendar.MONTH),Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选择的时间
                mTargetTime  = TimeUtils.date2Millis(date);
                // Uses the same yyyy/MM/dd plus weekday format that bindView sets.
                timeTv.setText(TimeUtils.date2String(date,new SimpleDateFormat("yyyy/MM/dd")) + " " + TimeUtils.getChineseWeek(date));

            }
        }).setOutSideCancelable(true).setDate(selectedDate).setRangDate(startDate, endDate).isCenterLabel(true).isDialog(false).build().show();
    }

    @Override
    public boolean onBackClick() {
        KeyboardUtils.hideSoftInput(getActivity());
        FragmentUtils.pop(getFragmentManager());
        return true;
    }

    @Override
    public void returnWalletData(WalletResponse response) {
        // Only code 0 is acted on, and the first wallet in data supplies all four balances.
        // initStatu then re-selects the entry for mWalletType, which replaces any entry the user
        // picked before the response arrived.
        if (response.getCode() == 0){
            wallet = response.getData().get(0);
            initStatu();
        }

    }

    @Override
    public void returnOutputData(WalletResponse response) {
        // Any other code leaves the screen open with no message shown.
        if (response.getCode() == 0){
            KeyboardUtils.hideSoftInput(getActivity());
            FragmentUtils.pop(getFragmentManager());
            EventBus.getDefault().post(new MainEvent(MainEvent.IN_OR_OUT_WALLET));
        }

    }
}
