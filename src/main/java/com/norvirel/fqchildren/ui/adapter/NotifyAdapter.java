/*
 * Renders NotifyBean messages as rows with title, message, date, and a rounded icon chosen from
 * the message type.
 */
package com.norvirel.fqchildren.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.NotifyBean;
import com.norvirel.fqchildren.utils.ImageLoaderUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class NotifyAdapter extends BaseQuickAdapter<NotifyBean, BaseViewHolder> {
    public NotifyAdapter(@Nullable List<NotifyBean> data) {
        super(R.layout.item_notify, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotifyBean item) {
        // The insert time is read as epoch milliseconds and formatted as year/month/day with the
        // default locale and time zone, so the time of day is dropped.
        helper.setText(R.id.item_notify_title_tv, item.getTitle())
                .setText(R.id.item_notify_des_tv, item.getMessage())
                .setText(R.id.item_notify_time_tv, TimeUtils.millis2String(item.getInsertTime(), new SimpleDateFormat("yyyy/MM/dd")));

        //1普通，2官方，3系统
        ImageView iconIv = helper.getView(R.id.item_notify_iv);
        // Types 2 and 3 get their own icons; type 1 and any other value share the normal icon.
        if(2 == item.getType()){
            ImageLoaderUtils.displayRound(mContext, iconIv, R.mipmap.icon_msg_official);
        }else if(3 == item.getType()){
            ImageLoaderUtils.displayRound(mContext, iconIv, R.mipmap.icon_msg_system);

        }else {
            ImageLoaderUtils.displayRound(mContext, iconIv, R.mipmap.icon_msg_normal);

        }
    }
}
