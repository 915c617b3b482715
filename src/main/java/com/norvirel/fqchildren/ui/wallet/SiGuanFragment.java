/*
 * Shows a child's money split across four jars in a two-column grid, plus the undistributed
 * amount. bindView registers with the event bus and builds the four jar entries. initData and some
 * bus events call the presenter's getWalletData, whose reply arrives in returnWalletData and is
 * copied into the jar list by updateWalletData. Taps on a jar's sub-views either change the
 * adapter's selection or post a MainEvent with the jar's code for subscribers. Registration in
 * bindView is paired with unregistration in onDestroyView.
 */
package com.norvirel.fqchildren.ui.wallet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.component.DaggerHttpComponent;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.helper.UserHelper;
import com.norvirel.fqchildren.ui.adapter.WalletAdapter;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.norvirel.fqchildren.ui.diary.SettingChildInfoActivity;
import com.norvirel.fqchildren.ui.login.LoginActivity;
import com.norvirel.fqchildren.ui.wallet.bean.Wallet;
import com.norvirel.fqchildren.ui.wallet.bean.WalletBean;
import com.norvirel.fqchildren.ui.wallet.bean.WalletResponse;
import com.norvirel.fqchildren.ui.wallet.contract.SiGuanContract;
import com.norvirel.fqchildren.ui.wallet.presenter.SiGuanPresenter;
import com.norvirel.fqchildren.utils.NumberUtil;
import com.kongzue.dialog.v2.SelectDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SiGuanFragment extends BaseFragment<SiGuanPresenter> implements SiGuanContract.View {

    @BindView(R.id.frag_wallet_rcv)
    RecyclerView mRecyclerView;

    @BindView(R.id.frag_wallet_undistribute_money_tv)
    TextView unDistributeTv;

    WalletAdapter walletAdapter;

    /**
     * The order is fixed: indexes 0 to 3 match the bottle codes in the click handler and the four
     * amounts in updateWalletData.
     */
    private List<WalletBean> walletBeanList;
    //未分配的
    double mUndistributeMoney = 0;

    /**
     * Latest wallet from the server, or null after an empty or failed reply.
     */
    private Wallet mWallet;

    // 当前钱包 的 position
    int cur_wallet_position = 0;

    public static SiGuanFragment newInstance() {
        Bundle args = new Bundle();
        SiGuanFragment fragment = new SiGuanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean showAnimation() {
        return false;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        DaggerHttpComponent.builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * Delivered on the main thread, since the handlers touch the adapter and views. 1004 (child
     * switch), 5005 and 5006 refetch the wallet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent mainEvent) {
        // WALLET_RESET only resets the adapter's map and redraws; it makes no request.
        switch (mainEvent.event_id) {
            case MainEvent.CHANGE_CHILD_ROLE:
            case MainEvent.NOTIFY_UPDATE_WALLET_DATA:
            case MainEvent.IN_OR_OUT_WALLET:
                mPresenter.getWalletData();
                break;
            case MainEvent.WALLET_RESET:
                walletAdapter.initMap();
                walletAdapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Registration is needed before any MainEvent can reach onMessageEvent. EventBus throws if
        // this object registers again without the matching unregister.
        EventBus.getDefault().register(this);
        // The list is built only when empty, so a recreated view reuses the same entries and their
        // amounts.
        if (ObjectUtils.isEmpty(walletBeanList)) {
            walletBeanList = new ArrayList<>();
            walletBeanList.add(new WalletBean("爱心罐", "10%", 0));
            walletBeanList.add(new WalletBean("长期目标罐", "20%", 0));
            walletBeanList.add(new WalletBean("自由使用罐", "30%", 0));
            walletBeanList.add(new WalletBean("大额消费罐", "40%", 0));
        }
        initRecyclerView();
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_siguan;
    }

    @Override
    public void initData() {
        // Without a login no request is made, and the jars keep their starting zero amounts.
        if (UserHelper.isLogined()) {
            mPresenter.getWalletData();
        }
    }

    private void goToLogin() {
        LoginActivity.launch(mContext);
    }

    private void goToSettingChildIndo() {
        SelectDialog.show(getContext(),
                "提示",
                "抱歉，暂无孩子的信息哦~",
                "前往设置",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 跳转孩子设置
                        SettingChildInfoActivity.launch(getActivity());
                    }
                });

    }

    private void initRecyclerView() {
        // Two columns lay the four jars out as a 2 by 2 grid.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The next line turns off change animations, so items redrawn after selection or amount
        // updates change in place without the default cross-fade. The cast assumes the default
        // item animator is still set.
        mRecyclerView.setHasFixedSize(true);
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        walletAdapter = new WalletAdapter(walletBeanList);
        mRecyclerView.setAdapter(walletAdapter);

        walletAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both checks run before any selection or event. They send the user to login, or
                // to child setup when no child ID is stored.
                if (!UserHelper.isLogined()) {
                    goToLogin();
                    return;
                }

                String childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
                if (StringUtils.isEmpty(childId)) {
                    goToSettingChildIndo();
                    return;
                }
                // The grid position equals the jar index 0 to 3. Any other value leaves bottle as
                // "love".
                cur_wallet_position = position;
                String bottle = "love";
                switch (position) {
                    case 0:
                        bottle = "love";
                        break;
                    case 1:
                        bottle = "target";
                        break;
                    case 2:
                        bottle = "free";
                        break;
                    case 3:
                        bottle = "large";
                        break;
                }
                // The init and select taps only change the adapter's selection state. The remark,
                // distribute and record taps post a MainEvent that carries the jar's code.
                switch (view.getId()) {
                    case R.id.item_wallet_init_ll:
                        walletAdapter.refreshMap(walletAdapter.getItem(position).getName());
                        break;
                    case R.id.item_wallet_select_ll:

                        walletAdapter.refreshSingle(walletAdapter.getItem(position).getName());
                        break;
                    case R.id.item_wallet_remark_tv:
                        EventBus.getDefault().post(new MainEvent(MainEvent.CLICK_WALLET_REMARK, bottle));
                        break;

                    case R.id.item_wallet_distribute_tv:
                        walletAdapter.refreshSingle(walletAdapter.getItem(position).getName());
                        EventBus.getDefault().post(new MainEvent(MainEvent.CLICK_CUSTOM_DISTRIBUTE,
                                walletAdapter.getItem(position).getName(), bottle));
                        break;
                    case R.id.item_wallet_record_tv:
                        // The record event carries the jar's current amount along with its code.
                        WalletBean itemData = walletAdapter.getData().get(position);
                        double money = itemData.getMoney();
                        walletAdapter.refreshSingle(walletAdapter.getItem(position).getName());
                        EventBus.getDefault().post(new MainEvent(MainEvent.CLICK_SINGLE_WALLET_RECORD, bottle, money));
                        break;
                }
            }
        });
    }

    private void updateWalletData(Wallet wallet) {
        // A null wallet sets all four jars and the undistributed amount to zero, so figures from
        // an earlier reply do not remain.
        if (wallet == null) {
            walletBeanList.get(0).setMoney(0);
            walletBeanList.get(1).setMoney(0);
            walletBeanList.get(2).setMoney(0);
            walletBeanList.get(3).setMoney(0);

            walletAdapter.notifyDataSetChanged();

            mUndistributeMoney = 0;
            unDistributeTv.setText(NumberUtil.keepTwoPoint(mUndistributeMoney) + "");
        } else {
            // Amounts are set on the list objects the adapter was built with, so one
            // notifyDataSetChanged redraws all four.
            walletBeanList.get(0).setMoney(wallet.getMoneyLove());
            walletBeanList.get(1).setMoney(wallet.getMoneyTarget());
            walletBeanList.get(2).setMoney(wallet.getMoneyFree());
            walletBeanList.get(3).setMoney(wallet.getMoneyLarge());

            walletAdapter.notifyDataSetChanged();

            // The server sends hundredths, so 1250 shows as 12.5.
            mUndistributeMoney = wallet.getUndistributed() / 100;
            unDistributeTv.setText(NumberUtil.keepTwoPoint(mUndistributeMoney) + "");
        }
    }

    @OnClick({R.id.frag_wallet_auto_distribute_tv})
    public void addClickListener(View v) {
        switch (v.getId()) {
            case R.id.frag_wallet_auto_distribute_tv:
                // This only posts the event; the distribution itself is handled by whichever
                // subscriber receives it.
                EventBus.getDefault().post(new MainEvent(MainEvent.CLICK_AUTO_DISTRIBUTE));
                break;
        }
    }

    @Override
    public void returnWalletData(WalletResponse response) {
        // A non-zero code is shown as an empty wallet, the same as an empty or missing list. When
        // the list has several entries, only the first is used.
        if (response.getCode() == 0) {
            if (!ObjectUtils.isEmpty(response.getData()) && response.getData().size() > 0) {
                mWallet = response.getData().get(0);
                updateWalletData(mWallet);
            } else {
                mWallet = null;
                updateWalletData(null);
            }
        } else {
            mWallet = null;
            updateWalletData(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in bindView so the bus drops its reference to this
        // fragment while its view is gone.
        EventBus.getDefault().unregister(this);
    }
}
