/*
 * Edits an existing pocket-money spending record. newInstance packs the record's id, jar type,
 * amount in hundredths, time and note into arguments, and bindView reads them back into the form.
 * Jar colors and the remaining balance start from an empty Wallet and are redrawn once the
 * getWalletData reply reaches returnWalletData. Finish validates the amount and sends a
 * ReqAddWallet through editOutput; a success reply posts MainEvent.EDIT_OUTPUT and pops the
 * fragment, as cancel and back also do after hiding the keyboard.
 */
package com.norvirel.fqchildren.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.norvirel.fqchildren.request.ReqByID;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.norvirel.fqchildren.ui.wallet.bean.Wallet;
import com.norvirel.fqchildren.ui.wallet.bean.WalletResponse;
import com.norvirel.fqchildren.ui.wallet.contract.EditOutputContract;
import com.norvirel.fqchildren.ui.wallet.presenter.EditOutputPresenter;
import com.norvirel.fqchildren.utils.MoneyTextWatcher;
import com.norvirel.fqchildren.utils.NumberUtil;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑零花钱支出记录
 */
public class EditOutputFragment extends BaseFragment<EditOutputPresenter> implements EditOutputContract.View, FragmentUtils.OnBackClickListener{

    @BindView(R.id.frag_wallet_consume_bg)
    RelativeLayout headerRl;
    // 剩余可减少的钱
    @BindView(R.id.frag_wallet_consume_remains_tv)
    TextView remainsTv;

    @BindView(R.id.frag_wallet_consume_money_et)
    EditText consumeMoneyEt;
    // 消费时间
    @BindView(R.id.frag_wallet_consume_time_tv)
    TextView timeTv;
    @BindView(R.id.frag_wallet_consume_remarks_et)
    EditText remarksEt;
    // 完成保存消费记录
    @BindView(R.id.frag_wallet_consume_finish_tv)
    TextView finishTv;

    @BindView(R.id.frag_edit_output_type_tv)
    TextView typeTv;

    /**
     * Bundle keys shared by newInstance and bindView; renaming a key on one side alone loses that
     * argument.
     */
    private static final String OUTPUT_ID = "OUTPUT_ID";
    private static final String OUTPUT_TYPE = "OUTPUT_TYPE";
    private static final String OUTPUT_MONEY = "OUTPUT_MONEY";
    private static final String OUTPUT_TIME = "OUTPUT_TIME";
    private static final String OUTPUT_DEPICT = "OUTPUT_DEPICT";

    private String mId;
    private String mWalletType, mDepict;
    /**
     * Spending time in epoch milliseconds; it seeds the picker and is replaced by each picked
     * date.
     */
    private long mTargetTime;
    /**
     * Arrives in hundredths of the shown ¥ amount (1250 shows as 12.50), but requestOutput
     * overwrites it with the typed value in whole units.
     */
    private double mMoney = 0;

    /**
     * bindView sets this to an empty Wallet so refreshUI can read balances before the server reply
     * replaces it.
     */
    Wallet wallet;
    double remainMoney = 0;

    /**
     * Display labels indexed by refreshUI's position; typeset holds the wallet type strings in the
     * same order, so index 1 pairs the second label with target.
     */
    List<String> dataset = new LinkedList<>(Arrays.asList("爱心罐","长期目标罐", "自由使用罐", "大额消费罐"));
    List<String> typeset = new LinkedList<>(Arrays.asList("love","target", "free", "large"));

    public static EditOutputFragment newInstance(String id, String type, double money, long consumeTime, String depict){
        Bundle bundle = new Bundle();
        bundle.putString(OUTPUT_ID, id);
        bundle.putString(OUTPUT_TYPE, type);
        bundle.putDouble(OUTPUT_MONEY, money);
        bundle.putLong(OUTPUT_TIME, consumeTime);
        bundle.putString(OUTPUT_DEPICT, depict);
        EditOutputFragment instance = new EditOutputFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_edit_output;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        DaggerHttpComponent.builder().applicationComponent(appComponent).build().inject(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // 获取初始数据
        final Bundle bundle = this.getArguments();
        mId = bundle.getString(OUTPUT_ID);
        mWalletType = bundle.getString(OUTPUT_TYPE);
        mMoney = bundle.getDouble(OUTPUT_MONEY);
        mTargetTime = bundle.getLong(OUTPUT_TIME);
        mDepict = bundle.getString(OUTPUT_DEPICT);

        wallet = new Wallet();
        // remainMoney is still 0 here, so the label reads zero until initStatu draws the chosen
        // jar's balance.
        remainsTv.setText("(剩余:¥" + NumberUtil.keepTwoPoint(remainMoney / 100) + ")");

        setOutputData();

        // The watcher is attached after setOutputData fills the field, so it does not see the
        // initial text.
        consumeMoneyEt.addTextChangedListener(new MoneyTextWatcher(consumeMoneyEt));
        // 获取焦点
        KeyboardUtils.showSoftInput(consumeMoneyEt);

        // initStatu first runs against the empty Wallet so colors and labels appear at once;
        // requestWalletData then leads to a second pass with real balances.
        initStatu();
        requestWalletData();
    }

    private void setOutputData(){
        // 初始数据赋值
        consumeMoneyEt.setText(NumberUtil.keepTwoPoint(mMoney/100));
        // Date as yyyy/MM/dd plus the Chinese weekday, the same layout onTimeSelect writes.
        timeTv.setText(TimeUtils.millis2String(mTargetTime, new SimpleDateFormat("yyyy/MM/dd")) + " " + TimeUtils.getChineseWeek(mTargetTime));
        if(!StringUtils.isEmpty(mDepict)) {
            remarksEt.setText(mDepict);
        }
    }

    private void initStatu(){
        // Maps the type string to refreshUI's position; an unrecognized or null type leaves the
        // header, button and balance as they were.
        if("love".equals(mWalletType)) refreshUI(0);
        else if("target".equals(mWalletType)) refreshUI(1);
        else if("free".equals(mWalletType)) refreshUI(2);
        else if("large".equals(mWalletType)) refreshUI(3);
    }

    /**
     * @description 根据所选类型刷新UI
     */
    private void refreshUI(int position){
        // Each branch sets the label and backgrounds, then the balance from that jar's getter
        // divided by 100.0: 1250 becomes 12.5 before keepTwoPoint formats it. Positions outside 0
        // to 3 change nothing.
        if(position == 0){
            typeTv.setText(dataset.get(0));
            headerRl.setBackgroundResource(R.drawable.shape_titlebar_pink);
            finishTv.setBackgroundResource(R.drawable.bg_conner_pink);
            remainsTv.setText("(剩余:¥" + NumberUtil.keepTwoPoint(wallet.getMoneyLove() / 100.0) + ")");
        }else if(position == 1){
            typeTv.setText(dataset.get(1));
            headerRl.setBackgroundResource(R.drawable.shape_titlebar_green);
            finishTv.setBackgroundResource(R.drawable.bg_conner_green);
            remainsTv.setText("(剩余:¥" + NumberUtil.keepTwoPoint(wallet.getMoneyTarget() / 100.0) + ")");
        }else if(position == 2){
            typeTv.setText(dataset.get(2));
            headerRl.setBackgroundResource(R.drawable.shape_titlebar_blue_wallet);
            finishTv.setBackgroundResource(R.drawable.bg_conner_blue1);
            remainsTv.setText("(剩余:¥" + NumberUtil.keepTwoPoint(wallet.getMoneyFree() / 100.0) + ")");
        }else if(position == 3){
            typeTv.setText(dataset.get(3));
            headerRl.setBackgroundResource(R.drawable.shape_titlebar_yellow);
            finishTv.setBackgroundResource(R.drawable.bg_conner_yellow);
            remainsTv.setText("(剩余:¥" + NumberUtil.keepTwoPoint(wallet.getMoneyLarge() / 100.0) + ")");
        }
    }

    private void requestWalletData(){
        ReqByID reqByID = new ReqByID();
        // The child id is read from SPUtils under CURRENT_CHILD_ID; the reply arrives later in
        // returnWalletData.
        reqByID.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        mPresenter.getWalletData(reqByID);
    }

    @OnClick({R.id.frag_wallet_consume_cancel_tv, R.id.frag_wallet_consume_finish_tv, R.id.frag_wallet_consume_time_ll})
    public void clickListerner(View view){
        switch (view.getId()){
            case R.id.frag_wallet_consume_cancel_tv:    // 取消
                KeyboardUtils.hideSoftInput(getActivity());
                FragmentUtils.pop(getFragmentManager());
                break;
            case R.id.frag_wallet_consume_time_ll:      // 消费时间
                if(KeyboardUtils.isSoftInputVisible(getActivity())){
                    KeyboardUtils.hideSoftInput(getActivity());
                }
                showTimeDialog();
                break;
            case R.id.frag_wallet_consume_finish_tv:    // 完成
                requestOutput();
                break;
            default:
                break;
        }
    }

    private void requestOutput(){
        // An empty field counts as zero.
        if(!ObjectUtils.isEmpty(consumeMoneyEt.getText())){
            // Parses the typed amount in whole units, e.g. 12.5, replacing the hundredths value
            // mMoney was built with.
            mMoney = Double.parseDouble(consumeMoneyEt.getText().toString().trim());
        }else{
            mMoney = 0;
        }
        // Zero or negative amounts, including an empty field, stop here with a toast and send
        // nothing.
        if(mMoney <= 0){
            ToastUtils.showShort("支出的零花钱需大于0");
            return;
        }
        ReqAddWallet reqAddWallet = new ReqAddWallet();
        reqAddWallet._id = mId;
        reqAddWallet.walletType = mWalletType;
        // Converts back to hundredths for the server, so 12.5 becomes 1250.0; id and type come
        // from the arguments and the time from the arguments or the picker.
        reqAddWallet.money = mMoney * 100;
        reqAddWallet.targetTime = mTargetTime;
        // The note is trimmed and sent only when non-empty; otherwise depict keeps the request
        // object's default.
        if(!ObjectUtils.isEmpty(remarksEt.getText())){
            reqAddWallet.depict = remarksEt.getText().toString().trim();
        }
        mPresenter.editOutput(reqAddWallet);
    }

    /**
     * @description 显示时间选择弹窗
     */
    private void showTimeDialog(){
        // The picker opens on the record's time when mTargetTime is positive, otherwise on today.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar minDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        // 初始选中时间
        if(mTargetTime > 0){
            selectedDate.setTime(TimeUtils.millis2Date(mTargetTime));
        }else{
            selectedDate.setTime(TimeUtils.getNowDate());
        }
        // 可选范围：近三个月至今天
        minDate.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) - 3, Calendar.getInstance().get(Calendar.DATE));
        // minDate relies on Calendar's default lenient mode: in January the month index becomes -3
        // and rolls back to the previous October, and on 31 May the date 31 February rolls into
        // early March. maxDate is today.
        maxDate.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE));
        TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Keeps the picked date in epoch milliseconds so requestOutput sends it and a
                // reopened picker starts there.
                mTargetTime = TimeUtils.date2Millis(date);
                timeTv.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy/MM/dd")) + " " + TimeUtils.getChineseWeek(date));
            }
        })
        .setOutSideCancelable(true)
        .setDate(selectedDate)
        .setRangDate(minDate, maxDate)
        .isCenterLabel(true)
        .isDialog(false)//是否显示为对话框样式
        .build();
        pvTime.show();
    }

    @Override
    public void returnWalletData(WalletResponse response) {
        // Code 0 counts as success; only the first wallet in the list is used, and initStatu then
        // redraws that jar's balance. Other codes keep the empty Wallet.
        if(response.getCode() == 0){
            wallet = response.getData().get(0);
            initStatu();
        }
    }

    @Override
    public void returnEditOutputData(StringResponse response) {
        if(response.getCode() == 0){
            // On success the default EventBus gets MainEvent.EDIT_OUTPUT before the fragment pops;
            // any other code leaves the form open.
            EventBus.getDefault().post(new MainEvent(MainEvent.EDIT_OUTPUT));
            KeyboardUtils.hideSoftInput(getActivity());
            FragmentUtils.pop(getFragmentManager());
        }
    }

    @Override
    public boolean onBackClick() {
        KeyboardUtils.hideSoftInput(getActivity());
        FragmentUtils.pop(getFragmentManager());
        // Returning true reports the back press as handled here.
        return true;
    }
}
