/*
 * Lists the current child's spending records between a start and end time given to newInstance.
 * bindView reads the range, sets up the list and issues the first query, and refreshData repeats
 * the same query. When the presenter returns records, they replace the adapter's data. Tapping a
 * row posts a MainEvent carrying that record serialized to JSON on the default EventBus, so the
 * row's detail is handled outside this fragment.
 */
package com.norvirel.fqchildren.ui.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.component.DaggerHttpComponent;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.request.ReqWalletRecord;
import com.norvirel.fqchildren.response.DoubleResponse;
import com.norvirel.fqchildren.ui.adapter.OutcomeAdapter;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.norvirel.fqchildren.ui.wallet.bean.WalletRecordResponse;
import com.norvirel.fqchildren.ui.wallet.contract.OutputRecordContract;
import com.norvirel.fqchildren.ui.wallet.presenter.OutputRecordPresenter;
import com.norvirel.fqchildren.utils.GsonUtils;

import org.greenrobot.eventbus.EventBus;

public class OutputRecordFragment extends BaseFragment<OutputRecordPresenter> implements OutputRecordContract.View {
    private static final String START_TIME = "START_TIME";
    private static final String END_TIME = "END_TIME";
    @BindView(R.id.frag_record_outcome_rcv)
    RecyclerView recyclerView;

    OutcomeAdapter outcomeAdapter; //支出的专用适配器
    /**
     * The range comes from the arguments and falls back to 0 when a key is absent.
     */
    long mStartTime;
    long mEndTime;

    public static OutputRecordFragment newInstance(long startTime, long endTime) {
        OutputRecordFragment fragment = new OutputRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(START_TIME, startTime);
        bundle.putLong(END_TIME, endTime);
        fragment.setArguments(bundle);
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
        Bundle bundle = getArguments();
        mStartTime = bundle.getLong(START_TIME, 0);
        mEndTime = bundle.getLong(END_TIME, 0);
        initRecyclerView();
        // The query starts here, not in initData, which is empty, so the list loads as soon as the
        // views are bound.
        requestOutput();
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_record_outcome;
    }

    public void refreshData() {
        requestOutput();
    }

    private void initRecyclerView() {
        outcomeAdapter = new OutcomeAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(outcomeAdapter);

        outcomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so the posted JSON is the
                // record shown in the tapped row.
                EventBus.getDefault().post(new MainEvent(MainEvent.CLICK_OUTCOME_RECORD,
                        GsonUtils.serializedToJson(outcomeAdapter.getData().get(position))));
            }
        });
    }

    /*请求支出信息*/
    private void requestOutput() {
        ReqWalletRecord reqWalletRecord = new ReqWalletRecord();
        reqWalletRecord.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        // Asks for page 1 with a limit of 10000, so the whole range arrives in a single response
        // up to that count.
        reqWalletRecord.page = 1;
        reqWalletRecord.limit = 10000;
        reqWalletRecord.startTime = mStartTime;
        reqWalletRecord.endTime = mEndTime;
        mPresenter.queryOutput(reqWalletRecord);
    }

    @Override
    public boolean showAnimation() {
        return false;
    }

    @Override
    public void initData() {

    }

    @Override
    public void returnOutputData(WalletRecordResponse response) {
        // Only code 0 changes the list. Any other code leaves the current rows in place.
        if (response.getCode() == 0) {
            if (!ObjectUtils.isEmpty(response.getData())) {
                outcomeAdapter.setNewData(response.getData());
            } else {
                // A successful but empty result clears the rows in place and notifies the adapter,
                // so old records do not stay on screen.
                outcomeAdapter.getData().clear();
                outcomeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void returnOutputTotal(DoubleResponse response) {

    }

    @Override
    public void returnInputTotal(DoubleResponse response) {

    }

    @Override
    public void returnInputGrowData(WalletRecordResponse response) {

    }
}
