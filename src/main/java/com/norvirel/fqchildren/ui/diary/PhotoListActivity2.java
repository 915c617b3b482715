/*
 * Shows a list of images grouped by calendar day in a three-column sticky-header grid. launch puts
 * the list into the Intent as a Serializable extra, and bindView prepares the RecyclerView before
 * reading the list back. packInData buckets the images by formatted day text, turns each bucket
 * into a DayPhoto, and sorts those before handing them to DayPhotoAdapter.
 */
package com.norvirel.fqchildren.ui.diary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.DayPhoto;
import com.norvirel.fqchildren.bean.Image;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.ui.adapter.sticky_header.DayPhotoAdapter;
import com.norvirel.fqchildren.ui.adapter.sticky_header.StickyHeaderGridLayoutManager;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.utils.StatusBarUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 按日期分组显示全部图片的页面
 */

public class PhotoListActivity2 extends BaseActivity {

    List<Image> imageList = new ArrayList<>();
    List<DayPhoto> dayPhotoList = new ArrayList<>();
    /**
     * Keyed by the formatted day text from packInData, so two images tagged at different hours of
     * the same day share one list.
     */
    Map<String,List<Image>> map = new HashMap<>();//中间容器,记录日期对应的图片集合
    DayPhotoAdapter dayPhotoAdapter;

    @BindView(R.id.act_photo_list_rcv)
    RecyclerView recyclerView;

    private StickyHeaderGridLayoutManager mLayoutManager;
    private static final int SPAN_SIZE = 3;

    /**
     * The list must be Serializable at runtime or the cast throws ClassCastException; an ArrayList
     * passes. A call with an Activity picks the more specific overload below, and both overloads
     * do the same thing.
     */
    public static void launch(Context context,List<Image> imageList) {
        Intent intent = new Intent(context,PhotoListActivity2.class);
        intent.putExtra("data", (Serializable) imageList);
        context.startActivity(intent);
    }
    public static void launch(Activity activity, List<Image> imageList) {
        Intent intent = new Intent(activity,PhotoListActivity2.class);
        intent.putExtra("data", (Serializable) imageList);
        activity.startActivity(intent);
    }



    @Override
    public int getContentLayout() {
        return R.layout.act_photo_list2;
    }

    @Override
    public void initInjector(ApplicationComponent applicationComponent) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(this, null);
        initRecyclerView();
        // Reads the list that launch stored. If the activity is started without extras,
        // getExtras() returns null and this line throws.
        imageList = (List<Image>) getIntent().getExtras().get("data");
        packInData();
    }

    private void initRecyclerView() {
        mLayoutManager = new StickyHeaderGridLayoutManager(SPAN_SIZE);
        mLayoutManager.setHeaderBottomOverlapMargin(5);
        recyclerView.setItemAnimator(new DefaultItemAnimator() {
            @Override
            public boolean animateRemove(RecyclerView.ViewHolder holder) {
                dispatchRemoveFinished(holder);
                return false;
            }
        });
        recyclerView.setLayoutManager(mLayoutManager);
        dayPhotoAdapter = new DayPhotoAdapter(getBaseContext(),null);
        recyclerView.setAdapter(dayPhotoAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRetry() {

    }

    @OnClick(R.id.back_tv)
    public void clickListener(View view) {
        if (view.getId() == R.id.back_tv) {
            finish();
        }
    }

    private void packInData() {
        // Images with the same day text in the default time zone land in one list, in their
        // incoming order.
        for (int i=0;i<imageList.size();i++) {
            String dayStr = TimeUtils.millis2String(imageList.get(i).getTagTime(),
                    new SimpleDateFormat("yyyy年MM月dd日"));
            if(!map.containsKey(dayStr)) {//没有包含这个时间段
                List<Image> list = new ArrayList<>();
                list.add(imageList.get(i));
                map.put(dayStr,list);
            }else {
                map.get(dayStr).add(imageList.get(i));
            }
        }

        // HashMap iteration order is unspecified, so the order of days here carries no meaning;
        // the sort below sets it.
        for (Map.Entry<String,List<Image>> entry: map.entrySet()) {
            DayPhoto dayPhoto = new DayPhoto();
            // Parsing the day text back gives that day's midnight in the default time zone, which
            // is the value DayPhoto carries.
            dayPhoto.setDayTime(TimeUtils.string2Millis(entry.getKey(),
                    new SimpleDateFormat("yyyy年MM月dd日")));
            dayPhoto.setDay(entry.getKey());
            dayPhoto.setImages(entry.getValue());
            dayPhotoList.add(dayPhoto);
        }
        // DayPhoto's own comparison orders the days, and this sort alone fixes the section order.
        Collections.sort(dayPhotoList);
        dayPhotoAdapter.setmDatas(dayPhotoList);
        dayPhotoAdapter.notifyAllSectionsDataSetChanged();
    }
}
