/*
 * Shows the current child's photo diary grouped by year and then by month. bindView builds a
 * two-column sticky-header grid and requests the image list for the child stored under CHILD_INFO.
 * A successful, non-empty response is sorted and its first image fills the header ImageView.
 * pakeInData then folds the images into yyyyMap, and from there into the Photo and MonthPhoto list
 * the PhotoAdapter draws. The grouping fields are shared state built up in one pass, and the
 * all-photos row hands the raw imageData to PhotoListActivity2.
 */
package com.norvirel.fqchildren.ui.diary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.Child;
import com.norvirel.fqchildren.bean.Image;
import com.norvirel.fqchildren.bean.MonthPhoto;
import com.norvirel.fqchildren.bean.Photo;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqListByChildID;
import com.norvirel.fqchildren.response.ImageListResponse;
import com.norvirel.fqchildren.ui.adapter.sticky_header.PhotoAdapter;
import com.norvirel.fqchildren.ui.adapter.sticky_header.StickyHeaderGridLayoutManager;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.utils.ImageLoaderUtils;
import com.norvirel.fqchildren.utils.MySPUtils;
import com.norvirel.fqchildren.utils.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 显示图片列表的页面
 */

public class PhotoListActivity extends BaseActivity {

    /**
     * Holds the sorted server list after a successful response. It stays an empty list until then,
     * which the all-photos click checks.
     */
    List<Image> imageData;
    List<MonthPhoto> yyMMData;
    /**
     * Final year sections handed to the adapter, with one Photo per key of yyyyMap.
     */
    List<Photo> goalDatas;
    PhotoAdapter photoAdapter;
    private StickyHeaderGridLayoutManager mLayoutManager;
    /**
     * Scratch values rewritten for each image in pakeInData: the four-digit year, the year plus
     * month, and the two-digit month.
     */
    String year, yyyyMM, monthStr;
    /**
     * Years and year-month strings seen so far; a value missing from these lists marks the start
     * of a new group.
     */
    List<String> yearList;
    List<String> yearMonthList;
    /**
     * Maps year to a map of two-digit month to images. LinkedHashMap keeps the groups in the order
     * they were stored.
     */
    Map<String, Map<String, List<Image>>> yyyyMap = new LinkedHashMap<>();
    /**
     * Year of the group currently being filled, used as its key when that group is stored.
     */
    String last_year_index;//记录上次的索引
    /**
     * Holds the two-digit month of the group being filled, which becomes its key in monthMap. It
     * is null right after a group is stored.
     */
    String last_yyyyMM_index;//记录上次的索引

    @BindView(R.id.act_photo_list_rcv)
    RecyclerView recyclerView;
    @BindView(R.id.image)
    ImageView imageView;

    /**
     * Two columns per grid row.
     */
    private static final int SPAN_SIZE = 2;

    private Api mApi;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, PhotoListActivity.class));
    }


    @Override
    public int getContentLayout() {
        return R.layout.act_photo_list;
    }

    @Override
    public void initInjector(ApplicationComponent applicationComponent) {
        mApi = applicationComponent.getApi();

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(this, null);
        // All lists start empty rather than null, so the click handler and pakeInData can use them
        // before any response.
        imageData = new ArrayList<>();
        yyMMData = new ArrayList<>();
        goalDatas = new ArrayList<>();
        yearList = new ArrayList<>();
        yearMonthList = new ArrayList<>();
        initRecyclerView();
        requestImageList();
    }

    private void initRecyclerView() {
        mLayoutManager = new StickyHeaderGridLayoutManager(SPAN_SIZE);
        mLayoutManager.setHeaderBottomOverlapMargin(5);
        // Returning false after dispatchRemoveFinished ends removals at once, so removed cells
        // vanish without animation.
        recyclerView.setItemAnimator(new DefaultItemAnimator() {
            @Override
            public boolean animateRemove(RecyclerView.ViewHolder holder) {
                dispatchRemoveFinished(holder);
                return false;
            }
        });
        recyclerView.setLayoutManager(mLayoutManager);
        // Starts with no data; setmDatas fills the adapter once grouping finishes.
        photoAdapter = new PhotoAdapter(this,null);
        recyclerView.setAdapter(photoAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRetry() {

    }

    @OnClick({R.id.back_tv, R.id.act_photo_list_all_ll})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.act_photo_list_all_ll:
                // Opens the full list only after a response has supplied images; otherwise a toast
                // says no photo diary has been added yet.
                if(!ObjectUtils.isEmpty(imageData)) {
                    PhotoListActivity2.launch(this,imageData);
                }else {
                    ToastUtils.showShort("还未添加过相册日记哦");
                }
                break;
        }
    }


    private void requestImageList() {
        ReqListByChildID listByChildID = new ReqListByChildID();
        // Expects a Child to be stored under CHILD_INFO; its id selects whose images are fetched.
        listByChildID.childId = ((Child)MySPUtils.get("CHILD_INFO")).get_id();
        mApi.queryImgList(listByChildID)
                .compose(RxSchedulers.<ImageListResponse>applySchedulers())
                .compose(this.<ImageListResponse>bindToLife())
                .subscribe(new BaseObserver<ImageListResponse>() {
                    @RequiresApi(api = 24)
                    @Override
                    public void onSuccess(ImageListResponse imageListResponse) {
                        // Needs code 0 and a non-empty list. Anything else, like any failure,
                        // leaves the page empty with no message.
                        if (imageListResponse.getCode() == 0 && !ObjectUtils.isEmpty(imageListResponse.getData())) {
                            imageData = imageListResponse.getData();
                            // The grouping below relies on this sort placing images of the same
                            // year and month next to each other, in whatever order Image's
                            // comparison defines.
                            Collections.sort(imageData);
                            // Shows the first image after sorting; the non-empty check above keeps
                            // index 0 valid.
                            ImageLoaderUtils.display(getBaseContext(),imageView,
                                    "http://images.example"+imageData.get(0).getImage());
                            //数据太过复杂,这里先做非空判断
                            pakeInData();
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    /**
     * Images of the month group being filled; replaced with a new list whenever that group is
     * stored.
     */
    List<Image> images = new ArrayList<>();
    Map<String, List<Image>> monthMap;
    /**
     * Walks the sorted images once, storing a month group when a new year-month begins and a year
     * group when a new year begins. Example in sorted order 2023-05, 2023-05, 2023-03, 2022-12:
     * the first image opens year 2023 and month 05, and the second joins it. The third stores 05
     * with two images and opens 03. The fourth stores 03 and the whole 2023 map, then opens 2022
     * and 12, which the two puts after the loop store.
     */
    private void pakeInData() {
        for (int i=0;i<imageData.size();i++) {
            Image image = imageData.get(i);
            //按年、年月、月格式化标签时间
            year = TimeUtils.millis2String(image.getTagTime(), new SimpleDateFormat("yyyy"));
            // Formats in the device's default time zone, so the zone decides which month an image
            // near a month boundary falls in.
            yyyyMM = TimeUtils.millis2String(image.getTagTime(), new SimpleDateFormat("yyyyMM"));
            monthStr = TimeUtils.millis2String(image.getTagTime(), new SimpleDateFormat("MM"));
            if (!yearList.contains(year)) {
                // Only the very first image arrives with no open year, so monthMap is created here
                // once; each later year gets a new map when the previous year is stored.
                if(last_year_index ==null){
                    monthMap = new LinkedHashMap<>();
                }
                //如果 不包含 新的 年份,就 判断一下 每月的数据集合中 是否有数据
                //如果有数据 就将数据添加到 该条的 map 集合中
                if(!ObjectUtils.isEmpty(images) && images.size()>0){
                    // Closes the previous year: its last month group goes into monthMap, and
                    // monthMap goes into yyyyMap under that year.
                    monthMap.put(last_yyyyMM_index,images);
                    yyyyMap.put(last_year_index,monthMap);
                    images = new ArrayList<>();
                    monthMap = new LinkedHashMap<>();
                    last_yyyyMM_index = null;
                }
                // Always true for a new year, since no image of that year has been recorded.
                // last_yyyyMM_index is null at this point, so nothing is stored twice.
                if (!yearMonthList.contains(yyyyMM)) {
                    if (!StringUtils.isEmpty(last_yyyyMM_index)) {
                        monthMap.put(last_yyyyMM_index, images);
                        images = new ArrayList<>();
                        last_yyyyMM_index = null;
                    }
                    images.add(imageData.get(i));
                    yearMonthList.add(yyyyMM);
                    last_yyyyMM_index = monthStr;
                }else {
                    images.add(imageData.get(i));
                }

                // Records the year so its later images take the else branch below.
                yearList.add(year);
                last_year_index = year;

            } else {

                // Within the same year, a first-seen year-month stores the open month group and
                // starts a new one; otherwise the image joins the open group.
                if (!yearMonthList.contains(yyyyMM)) {
                    if (!StringUtils.isEmpty(last_yyyyMM_index)) {
                        monthMap.put(last_yyyyMM_index, images);
                        images = new ArrayList<>();
                        last_yyyyMM_index = null;
                    }
                    images.add(imageData.get(i));
                    yearMonthList.add(yyyyMM);
                    last_yyyyMM_index = monthStr;
                } else {
                    images.add(imageData.get(i));
                }
            }

        }
        // The loop stores a group only when a later one starts, so the last month and year are
        // stored here. imageData is non-empty whenever this runs, so monthMap exists.
        monthMap.put(last_yyyyMM_index, images);
        yyyyMap.put(last_year_index, monthMap);

        // LinkedHashMap keeps insertion order, so years and months in goalDatas follow the sorted
        // order of imageData.
        for (Map.Entry<String, Map<String, List<Image>>> entry : yyyyMap.entrySet()) {
            // One MonthPhoto per month key in insertion order, each keeping the image list built
            // above.
            List<MonthPhoto> monthPhotoList = new ArrayList<>();
            for (Map.Entry<String, List<Image>> entry1 : entry.getValue().entrySet()) {
                MonthPhoto monthPhoto = new MonthPhoto();
                monthPhoto.setMonth(entry1.getKey());
                monthPhoto.setImages(entry1.getValue());
                monthPhotoList.add(monthPhoto);
            }
            Photo photo = new Photo();
            photo.setYear(entry.getKey());
            photo.setMonthPhotos(monthPhotoList);
            goalDatas.add(photo);
        }
        // Hands the year sections to the adapter and redraws every section.
        photoAdapter.setmDatas(goalDatas);
        photoAdapter.notifyAllSectionsDataSetChanged();
    }
}
