/*
 * Walks the user down the province, city and area lists, with one network query per level, and
 * saves the chosen region. mLevel, mProvince, mCity and mArea are the shared state. choose records
 * a pick for the current level and asks for the next one, requestAreaList moves mLevel only once
 * its reply arrives, and back re-queries the level above. When a level below province comes back
 * empty, or an area is picked, requestModifyArea sends the three parts; on success it stores the
 * joined text in the saved user and finishes.
 */
package com.norvirel.fqchildren.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.AreaBean;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.helper.UserHelper;
import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqArea;
import com.norvirel.fqchildren.response.LoginResponse;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.adapter.MyAreaAdapter;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改地区：省、市、区逐级选择。Each level's list comes from Api.queryArea: an empty ReqArea gives the
 * provinces, a province gives its cities, a province and city give its areas. Picking the last
 * level (or a level with nothing below it) saves the region with Api.modifyArea, updates the
 * saved user and posts MainEvent 2004 (MODIFY_AREA).
 */
public class EditAreaActivity extends BaseActivity {

    /**
     * The levels are ordered so requestAreaList can use >= to decide which parents to send, and
     * back can step up with mLevel - 1.
     */
    private static final int LEVEL_PROVINCE = 0;
    private static final int LEVEL_CITY = 1;
    private static final int LEVEL_AREA = 2;

    TextView titleTv;
    RecyclerView recyclerView;
    MyAreaAdapter mAdapter;

    Api mApi;
    /**
     * Level whose list is on screen. It changes only after a successful query, so a failed or
     * pending query leaves the old list and level in place.
     */
    int mLevel = LEVEL_PROVINCE;
    /**
     * Empty strings rather than null, so requestModifyArea can join the parts safely. Values
     * picked earlier are kept when going back, and a new pick overwrites them.
     */
    String mProvince = "";
    String mCity = "";
    String mArea = "";

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, EditAreaActivity.class));
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_edit_area;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        mApi = appComponent.getApi();
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);

        titleTv = findViewById(R.id.act_edit_area_title_tv);
        findViewById(R.id.act_edit_area_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        recyclerView = findViewById(R.id.act_edit_area_rcv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyAreaAdapter(new ArrayList<AreaBean>());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String content = mAdapter.getData().get(position).getContent();
                mAdapter.refreshMap(content);
                choose(content);
            }
        });
    }

    @Override
    public void initData() {
        // The first query sends an empty request, which returns the provinces.
        requestAreaList(LEVEL_PROVINCE);
    }

    /** 返回：回到上一级列表，在省级时关闭页面 */
    private void back() {
        // At province level there is nothing above, so back closes the page. Otherwise the parent
        // list is fetched again from the stored parents; for example, from the area list it
        // re-queries the cities of mProvince.
        if (mLevel == LEVEL_PROVINCE) {
            finish();
        } else {
            requestAreaList(mLevel - 1);
        }
    }

    private void choose(String content) {
        // Each pick is stored for the current level, and requestAreaList then sends the stored
        // parents for the next level.
        if (mLevel == LEVEL_PROVINCE) {
            mProvince = content;
            requestAreaList(LEVEL_CITY);
        } else if (mLevel == LEVEL_CITY) {
            mCity = content;
            requestAreaList(LEVEL_AREA);
        } else {
            // Area is the last level, so picking one saves at once without another query.
            mArea = content;
            requestModifyArea();
        }
    }

    /** 查询某一级的地区列表 */
    private void requestAreaList(final int level) {
        final ReqArea reqArea = new ReqArea();
        // Level 0 sends neither parent, level 1 sends only the province, and level 2 sends the
        // province and the city.
        if (level >= LEVEL_CITY) {
            reqArea.province = mProvince;
        }
        if (level >= LEVEL_AREA) {
            reqArea.city = mCity;
        }
        mApi.queryArea(reqArea)
                .compose(RxSchedulers.<StringResponse>applySchedulers())
                .compose(this.<StringResponse>bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse response) {
                        // A non-zero code shows the message and leaves the level and the list
                        // unchanged.
                        if (response.getCode() != 0) {
                            ToastUtils.showShort("" + response.getMsg());
                            return;
                        }
                        // A province or city with nothing below it is a complete region.
                        if (level > LEVEL_PROVINCE && ObjectUtils.isEmpty(response.getData())) {
                            // An empty city list clears any stale city, while an empty area list
                            // keeps the city just picked. In both cases the area is blank and
                            // mLevel does not move before the save.
                            if (level == LEVEL_CITY) {
                                mCity = "";
                            }
                            mArea = "";
                            requestModifyArea();
                            return;
                        }
                        // The level and the title change only here, after data has arrived, so
                        // mLevel always matches the list on screen.
                        mLevel = level;
                        titleTv.setText(level == LEVEL_PROVINCE ? "选择省份" : level == LEVEL_CITY ? "选择城市" : "选择地区");
                        List<AreaBean> list = new ArrayList<>();
                        // At province level an empty reply still reaches this point and shows an
                        // empty list.
                        if (!ObjectUtils.isEmpty(response.getData())) {
                            for (String content : response.getData()) {
                                AreaBean bean = new AreaBean();
                                bean.setContent(content);
                                list.add(bean);
                            }
                        }
                        mAdapter.setNewData(list);
                        mAdapter.initMap();
                    }

                    // A failed query changes nothing; the current list and level stay as they
                    // were.
                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    /** 提交修改地区 */
    private void requestModifyArea() {
        ReqArea reqArea = new ReqArea();
        reqArea.province = mProvince;
        reqArea.city = mCity;
        reqArea.area = mArea;

        // Shown as "省 市 区", leaving out empty parts.
        StringBuilder builder = new StringBuilder(mProvince);
        // For example, a province of 广东省, a city of 深圳市 and an empty area give "广东省 深圳市".
        if (!StringUtils.isEmpty(mCity)) {
            builder.append(" ").append(mCity);
        }
        if (!StringUtils.isEmpty(mArea)) {
            builder.append(" ").append(mArea);
        }
        final String areaStr = builder.toString();

        // Both callbacks close this dialog.
        showLoadingDialog("正在保存...");
        mApi.modifyArea(reqArea)
                .compose(RxSchedulers.<LoginResponse>applySchedulers())
                .compose(this.<LoginResponse>bindToLifecycle())
                .subscribe(new BaseObserver<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        hideLoadingDialog();
                        if (response.getCode() == 0) {
                            ToastUtils.showShort("地区修改成功");
                            // The saved user is updated with the joined text only after the server
                            // has accepted the change.
                            UserHelper.updateArea(areaStr);
                            // Posted after the saved user is updated and before the page closes.
                            EventBus.getDefault().post(new MainEvent(MainEvent.MODIFY_AREA));
                            finish();
                        } else {
                            ToastUtils.showShort("" + response.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Nothing is reloaded on retry.
     */
    @Override
    public void onRetry() {

    }
}
