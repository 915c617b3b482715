/*
 * Shows a list of tutors filtered at level 2, fetched once as a single page of up to 200 rows when
 * the screen starts. initRecyclerView sets up a vertical list in which a tap opens
 * TutorDetailActivity for the tapped row's account. getGoldTutorList fills the adapter only when
 * the response code is zero. The back image closes the screen.
 */
package com.norvirel.fqchildren.ui.tutor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.CourseApi;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqFAList;
import com.norvirel.fqchildren.response.FAResponse;
import com.norvirel.fqchildren.ui.adapter.FAAdapter;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.utils.StatusBarUtil;

public class GoldTutorActivity extends BaseActivity {

    CourseApi courseApi;

    @BindView(R.id.act_gold_tutor_rcv)
    RecyclerView recyclerView;
    FAAdapter faAdapter;

    public static void launch(Activity activity){
        Intent intent=new Intent(activity,GoldTutorActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_gold_tutor;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        courseApi=appComponent.getCourseApi();
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this,0,null);
        initRecyclerView();
    }

    @Override
    public void initData() {
        getGoldTutorList();
    }

    private void initRecyclerView(){
        // The adapter starts empty; rows appear only after the request succeeds.
        faAdapter=new FAAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(faAdapter);
        faAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are FABean items from FAResponse data; the row's account opens its tutor page.
                TutorDetailActivity.launch(GoldTutorActivity.this, faAdapter.getData().get(position).getAccount());
            }
        });
    }

    @Override
    public void onRetry() {
    }

    @OnClick(R.id.act_gold_tutor_back_iv)
    public void clickListener(View view){
        // Only the back image is bound here, so the switch has a single case.
        switch (view.getId()){
            case R.id.act_gold_tutor_back_iv:
                GoldTutorActivity.this.finish();
                break;
        }
    }

    private void getGoldTutorList(){

        // Only page 1 with up to 200 rows is requested, and nothing on this screen asks for a
        // later page.
        ReqFAList reqFAList=new ReqFAList();
        reqFAList.page=1;
        reqFAList.limit=200;
        // The level filter is fixed at 2 for this screen.
        reqFAList.level=2;

        courseApi.getFAList(reqFAList)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<FAResponse>() {
                    @Override
                    public void onSuccess(FAResponse faResponse) {
                        // A non-zero code or a failed call leaves the list as it was and shows no
                        // message.
                        if(faResponse.getCode()==0){
                            faAdapter.setNewData(faResponse.getData());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }
}
