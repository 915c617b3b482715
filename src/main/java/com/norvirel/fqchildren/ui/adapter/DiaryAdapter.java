/*
 * Binds each diary entry to a list row: its date, the age at that date, optional height and
 * weight, title, voice note, child text, main text, images, tag and place, hiding each section
 * whose data is empty. A map from diary id to 0 or 1 holds which entry's voice note shows the play
 * icon. initMap seeds the map from the loaded data, increateMap adds ids for appended entries, and
 * refreshMap sets the states and redraws every row. setBirthTime should be called before rows
 * bind, because convert reads birthTime for the age text. Clicks on the sound view reach the
 * adapter's child-click listener.
 */
package com.norvirel.fqchildren.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.Child;
import com.norvirel.fqchildren.bean.Diary;
import com.norvirel.fqchildren.utils.ImageLoaderUtils;
import com.norvirel.fqchildren.utils.MyDateUtil;
import com.norvirel.fqchildren.utils.MySPUtils;
import com.norvirel.fqchildren.utils.SpliceStringUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

/**
 *  成长日记
 */
public class DiaryAdapter extends BaseQuickAdapter<Diary, BaseViewHolder> {

    /**
     * Stays 0 until setBirthTime is called; convert passes it with each entry's tag time to
     * MyDateUtil.getAge.
     */
    private long birthTime;

    /**
     * Voice-note state per diary id: 1 makes that row show the play icon, 0 the pause icon.
     */
    HashMap<String, Integer> mMap = new HashMap<>();

    public void setBirthTime(long birthTime) {
        this.birthTime = birthTime;
    }

    /**
     * The map is seeded here from the initial data so that rows bound straight away find a state
     * for their id.
     */
    public DiaryAdapter(int layoutResId, @Nullable List<Diary> data) {
        super(layoutResId, data);
        initMap();
    }

    /**
     * Resets the state so every loaded entry is 0. With null or empty data the map is left empty.
     * After the data list is replaced, call it again so each bound id has an entry.
     */
    public void initMap() {
        mMap.clear();
        if (ObjectUtils.isEmpty(mData) || mData.size() <= 0)
            return;
        for (int i = 0; i < mData.size(); i++) {
            mMap.put(mData.get(i).get_id(), 0);
        }
    }

    /**
     * Adds the ids of newly appended entries with state 0 and leaves existing states alone, so a
     * note marked as playing keeps its icon when more entries load. A null or empty list is
     * ignored.
     */
    public void increateMap(List<Diary> infos) {
        if (ObjectUtils.isEmpty(infos) || infos.size() <= 0)
            return;
        for (int i = 0; i < infos.size(); i++) {
            mMap.put(infos.get(i).get_id(), 0);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Diary item) {
        // The tag time is formatted three times with separate patterns. The two-digit month, e.g.
        // "03", is parsed to 3 and passed to MyDateUtil.getMonth for the month label.
        String month = TimeUtils.millis2String(item.getTagTime(), new SimpleDateFormat("MM"));
        int monthInt = Integer.parseInt(month);
        helper.setText(R.id.item_diary_year_tv, TimeUtils.millis2String(item.getTagTime(), new SimpleDateFormat("yyyy")))
                .setText(R.id.item_diary_month_tv, MyDateUtil.getMonth(monthInt))
                .setText(R.id.item_diary_day_tv, TimeUtils.millis2String(item.getTagTime(), new SimpleDateFormat("dd")))
                .setText(R.id.item_diary_age_tv, MyDateUtil.getAge(this.birthTime, item.getTagTime()))
                .addOnClickListener(R.id.item_diary_sound_tv);
        LinearLayout bodyLL = helper.getView(R.id.item_diary_body_record_ll);
        // The body record shows only when both values are positive; e.g. height 0 with weight 12
        // hides the whole row.
        if (item.getHeight() > 0 && item.getWeight() > 0) {
            bodyLL.setVisibility(View.VISIBLE);
            helper.setText(R.id.item_diary_height_tv, item.getHeight() + " cm").
                    setText(R.id.item_diary_weight_tv, item.getWeight() + " kg");
        } else {
            bodyLL.setVisibility(View.GONE);
        }
        // 当天的标题
        TextView titleTV = helper.getView(R.id.item_diary_title_tv);
        if (!StringUtils.isEmpty(item.getTitle())) {
            titleTV.setVisibility(View.VISIBLE);
            titleTV.setText(item.getTitle());
        } else {
            titleTV.setVisibility(View.GONE);
        }
        // The voice-note area shows only when the entry has a sound value, and its icon then
        // follows the state map.
        RelativeLayout soundRL = helper.getView(R.id.item_diary_sound_rl);
        TextView soundTV = helper.getView(R.id.item_diary_sound_tv);
        String id = item.get_id();
        if (!StringUtils.isEmpty(item.getSound())) {
            soundRL.setVisibility(View.VISIBLE);
            // The play icon appears only for state 1; state 0 gives the pause icon.
            if (!ObjectUtils.isEmpty(mMap) && mMap.get(id) == 1) {
                soundTV.setBackgroundResource(R.drawable.icon_play);
            } else {
                soundTV.setBackgroundResource(R.drawable.icon_pause);
            }
        } else {
            soundRL.setVisibility(View.GONE);
        }
        // 孩子日记内容
        LinearLayout contentLL = helper.getView(R.id.item_diary_child_content_ll);
        TextView childNameTV = helper.getView(R.id.item_diary_child_name_tv);
        TextView childContentTV = helper.getView(R.id.item_diary_child_content_tv);
        // The child section shows only when the entry has child text.
        if (!StringUtils.isEmpty(item.getChildContent())) {
            contentLL.setVisibility(View.VISIBLE);
            childNameTV.setVisibility(View.VISIBLE);
            childContentTV.setVisibility(View.VISIBLE);
            // The name comes from the child record stored under "CHILD_INFO", not from the diary.
            // If nothing is stored, the name view keeps the text it last showed on a recycled row.
            if (!ObjectUtils.isEmpty(MySPUtils.get("CHILD_INFO"))) {
                Child child = (Child) MySPUtils.get("CHILD_INFO");
                childNameTV.setText(child.getNickname());
            }
            childContentTV.setText(item.getChildContent());
        } else {
            contentLL.setVisibility(View.GONE);
        }
        // 分割线
        TextView textView = helper.getView(R.id.cutting_line_tv);
        // The divider shows only when both the child text and the main text are present, the two
        // sections it sits between.
        if (!StringUtils.isEmpty(item.getChildContent()) && !StringUtils.isEmpty(item.getMainContent())) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        // 主要内容
        TextView contentTV = helper.getView(R.id.item_diary_content_tv);
        if (!StringUtils.isEmpty(item.getMainContent())) {
            contentTV.setVisibility(View.VISIBLE);
            // The main text goes through SpliceStringUtil.descString with the diary icon's
            // resource id and is rendered as HTML. The image getter from getImageGetterInstance
            // supplies the images the markup refers to.
            contentTV.setText(Html.fromHtml(
                    SpliceStringUtil.descString(item.getMainContent(), R.drawable.icon_diary),
                    SpliceStringUtil.getImageGetterInstance(mContext), null));
        } else {
            contentTV.setVisibility(View.GONE);
        }
        // 大图片
        ImageView bigImgIV = helper.getView(R.id.item_diary_big_img);
        // Exactly one image uses the large view. Two or more use the small-image row below
        // instead, so the two never show together.
        if (!ObjectUtils.isEmpty(item.getImgList()) && item.getImgList().size() == 1) {
            bigImgIV.setVisibility(View.VISIBLE);
            // Each stored image path is appended to a fixed host prefix before loading.
            ImageLoaderUtils.displayRoundConner(mContext, bigImgIV, "http://img.example" + item.getImgList().get(0));
        } else {
            bigImgIV.setVisibility(View.GONE);
        }

        // 小图片
        final WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Thumbnail side = (screen width − 86dp) / 3. On a 1080 px screen at 3x density, 86dp is
        // 258 px, so each side is (1080 − 258) / 3 = 274 px.
        int imgSize = ((display.getWidth()) - ConvertUtils.dp2px(86)) / 3;
        LinearLayout smallImgLL = helper.getView(R.id.item_diary_img_ll);
        ImageView img1 = helper.getView(R.id.item_diary_img1);
        ImageView img2 = helper.getView(R.id.item_diary_img2);
        ImageView img3 = helper.getView(R.id.item_diary_img3);
        TextView countTV = helper.getView(R.id.item_diary_img_count_tv);
        // With two images only img1 and img2 show, and img3 appears from three images on. Above
        // three images, the count view takes a thumbnail's size and shows the total; e.g. five
        // images give three thumbnails plus "5张".
        if (!ObjectUtils.isEmpty(item.getImgList()) && item.getImgList().size() > 1) {
            smallImgLL.setVisibility(View.VISIBLE);
            img1.getLayoutParams().width = imgSize;
            img1.getLayoutParams().height = imgSize;
            img2.getLayoutParams().width = imgSize;
            img2.getLayoutParams().height = imgSize;
            ImageLoaderUtils.displayRoundConner(mContext, img1, "http://img.example" + item.getImgList().get(0));
            ImageLoaderUtils.displayRoundConner(mContext, img2, "http://img.example" + item.getImgList().get(1));
            if (item.getImgList().size() > 2) {
                img3.setVisibility(View.VISIBLE);
                img3.getLayoutParams().width = imgSize;
                img3.getLayoutParams().height = imgSize;
                ImageLoaderUtils.displayRoundConner(mContext, img3, "http://img.example" + item.getImgList().get(2));
            } else {
                img3.setVisibility(View.GONE);
            }
            if (item.getImgList().size() > 3) {
                countTV.getLayoutParams().width = imgSize;
                countTV.getLayoutParams().height = imgSize;
                countTV.setVisibility(View.VISIBLE);
                countTV.setText(item.getImgList().size() + "张");
            } else {
                countTV.setVisibility(View.GONE);
            }
        } else {
            smallImgLL.setVisibility(View.GONE);
        }
        // 标签/位置
        LinearLayout tablPlaceLL = helper.getView(R.id.item_diary_tab_ll);
        TextView tagTV = helper.getView(R.id.item_diary_tag_tv);
        TextView placeTV = helper.getView(R.id.item_diary_placename_tv);
        // The tag/place row hides only when both the tag list and the place name are empty. Only
        // the first tag is shown, wrapped in # marks.
        if (ObjectUtils.isEmpty(item.getTabList()) && StringUtils.isEmpty(item.getPlaceName())) {
            tablPlaceLL.setVisibility(View.GONE);
        } else {
            tablPlaceLL.setVisibility(View.VISIBLE);
            tagTV.setVisibility(View.VISIBLE);
            if (!ObjectUtils.isEmpty(item.getTabList()) && item.getTabList().size() > 0) {
                tagTV.setVisibility(View.VISIBLE);
                tagTV.setText("#" + item.getTabList().get(0) + "#");
            } else {
                tagTV.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(item.getPlaceName())) {
                placeTV.setVisibility(View.VISIBLE);
                // The place name is rendered as HTML like the main text, using descString2 with
                // the location icon's id and the image getter from getImageGetterInstance2.
                placeTV.setText(Html.fromHtml(
                        SpliceStringUtil.descString2(item.getPlaceName(), R.drawable.icon_location),
                        SpliceStringUtil.getImageGetterInstance2(mContext, 9, 13), null));
                // When a tag shares the row the place aligns right; on its own it aligns left.
                if (!ObjectUtils.isEmpty(item.getTabList()) && item.getTabList().size() > 0) {
                    placeTV.setGravity(Gravity.RIGHT);
                } else {
                    placeTV.setGravity(Gravity.LEFT);
                }
            } else {
                placeTV.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Sets the state for every entry in one pass. The matching id gets 1 unless type is 0, and
     * every other id gets 0, so after the call at most one note shows the play icon. All rows then
     * rebind. E.g. ids a, b, c with refreshMap("b", 1) give a=0, b=1, c=0, while refreshMap("b",
     * 0) gives all 0.
     */
    public void refreshMap(String diaryId, int type) {
        for (int i = 0; i < mData.size(); i++) {
            String id = mData.get(i).get_id();
            if (id.equals(diaryId)) {
                if (type == 0) {
                    mMap.put(id, 0);
                } else {
                    mMap.put(id, 1);
                }
            } else {
                mMap.put(id, 0);
            }
        }
        notifyDataSetChanged();
    }
}
