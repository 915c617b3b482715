/*
 * Binds a sectioned list of enrolled courses: header rows show a sign-up time label built from
 * each section's header value, and content rows show the wrapped MyCourse's image, title and
 * parent name. The base adapter calls convertHead or convert for each row, using the header or
 * content layout passed to its constructor.
 */
package com.norvirel.fqchildren.ui.adapter.section;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.MyCourse;
import com.norvirel.fqchildren.bean.MyCourseSection;
import com.norvirel.fqchildren.utils.ImageLoaderUtils;

import java.util.List;

public class MyCourseAdapter extends BaseSectionQuickAdapter<MyCourseSection, BaseViewHolder> {


    /**
     * Takes a raw List, but convertHead and convert read every element as a MyCourseSection, so
     * only such sections should be passed in.
     */
    public MyCourseAdapter(List data) {
        super(R.layout.item_my_course_content, R.layout.item_my_course_header, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MyCourseSection item) {
        helper.setText(R.id.item_my_course_header_tv, "报名时间： " + item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseSection item) {
        // Content rows carry their MyCourse in the section's t field; header rows use header
        // instead.
        MyCourse data = item.t;
        ImageView ivImg = helper.getView(R.id.item_my_course_content_iv);
        // Clearing the drawable when there is no image URL keeps a recycled row from still showing
        // the previous course's picture.
        if (!StringUtils.isEmpty(data.getCourseImg())) {
            ImageLoaderUtils.displayRoundConner(mContext, ivImg, data.getCourseImg());
        } else {
            ivImg.setImageDrawable(null);
        }
        helper.setText(R.id.item_my_course_content_title_tv, data.getCourseTitle())
                .setText(R.id.item_my_course_content_desc_tv, "报名人： " + data.getParentName());
    }
}
