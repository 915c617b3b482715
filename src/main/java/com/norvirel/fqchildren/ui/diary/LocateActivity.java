/*
 * Shows a tappable list of places. When one is tapped, the page posts that entry's name on the
 * default EventBus as an ADD_LOCATION MainEvent and closes. initData fills the list with a single
 * entry named 不显示位置, so that is the only name this page can send.
 */
package com.norvirel.fqchildren.ui.diary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.location.Poi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.ui.adapter.LocateAdapter;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 日记的位置选择页。The chosen place name goes back to the diary screens as MainEvent 1006
 * (ADD_LOCATION). The first entry "不显示位置" is sent as is; the diary screens map it to "".
 * Nearby places would come from the Baidu location SDK, which has no device here, so the list
 * holds only that first entry.
 */
public class LocateActivity extends BaseActivity {

    RecyclerView recyclerView;
    LocateAdapter mAdapter;
    /**
     * Backing list given to the adapter at construction; initData then swaps in its own list
     * through setNewData.
     */
    List<Poi> mPoiList = new ArrayList<>();

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, LocateActivity.class));
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_locate;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(this, null);

        findViewById(R.id.act_locate_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView = findViewById(R.id.act_locate_rcv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LocateAdapter(R.layout.item_locate, mPoiList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The name comes from the adapter's current data at the tapped position, so it
                // always matches what initData last set.
                EventBus.getDefault().post(new MainEvent(MainEvent.ADD_LOCATION, mAdapter.getData().get(position).getName()));
                // Finishing right after the post returns to the page that opened this one.
                finish();
            }
        });
    }

    @Override
    public void initData() {
        List<Poi> list = new ArrayList<>();
        // The entry has an empty id, the label as its name and 0 as the third argument; the click
        // handler reads only the name.
        list.add(new Poi("", "不显示位置", 0));
        mAdapter.setNewData(list);
    }

    /**
     * Nothing is reloaded on retry.
     */
    @Override
    public void onRetry() {

    }
}
