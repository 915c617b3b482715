/*
 * Binds Program entries into course cards with a cover image, an optional description, a colored
 * joined-count line, and a sign-up view. Each holder passed to convert is appended to mViewHolder.
 * The sign-up view is registered for the adapter's child-click callback but is then made invisible
 * and given its own listener that only shows a toast.
 */
package com.norvirel.fqchildren.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.Program;
import com.norvirel.fqchildren.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class ProgramAdapter extends BaseQuickAdapter<Program, BaseViewHolder> {

    /**
     * Gains one entry per convert call, so a holder rebound several times appears several times.
     */
    private List<BaseViewHolder> mViewHolder = new ArrayList<>();

    public ProgramAdapter(@Nullable List<Program> data) {
        super(R.layout.item_course, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Program item) {

        mViewHolder.add(helper);

        helper.setText(R.id.item_course_title_tv, item.getName())
                .addOnClickListener(R.id.item_course_bm_tv);

        ImageView coverIv = helper.getView(R.id.item_course_iv);
        // Without an image URL the default course background is set directly; with one, the same
        // background is passed to the loader along with the URL.
        if(!StringUtils.isEmpty(item.getImage())) {
            ImageLoaderUtils.displayRoundConner(mContext, coverIv,item.getImage(),R.mipmap.bg_default_course);

        }else {
            coverIv.setImageResource(R.mipmap.bg_default_course);
        }
        TextView descTv = helper.getView(R.id.item_course_desc_tv);
        if(!StringUtils.isEmpty(item.getDepict())) {
            descTv.setVisibility(View.VISIBLE);
            descTv.setText(item.getDepict());
        }else {
            descTv.setVisibility(View.GONE);
        }

        TextView countTv = helper.getView(R.id.item_course_bm_count_tv);
        // Three spans form one line: a gray prefix, the count from getBmConut in blue, and a gray
        // suffix.
        countTv.setText(new SpanUtils()
                        .append("已有").setForegroundColor(mContext.getResources().getColor(R.color.text_black_9a))
                        .append("" + item.getBmConut()).setForegroundColor(mContext.getResources().getColor(R.color.text_blue_62))
                        .append("人加入").setForegroundColor(mContext.getResources().getColor(R.color.text_black_9a))
                        .create()
        );

        TextView bmTv = helper.getView(R.id.item_course_bm_tv);
        // INVISIBLE keeps the button's layout space but the view takes no taps.
        bmTv.setVisibility(View.INVISIBLE);
        bmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("活动暂未开放，敬请期待");
            }
        });
    }
}
