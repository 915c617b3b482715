/*
 * Binds each mentor comment: the insert date in Chinese year-month-day form, the comment text, a
 * round avatar, the mentor name decoded from Base64 as UTF-8, and a line view shown on every row
 * except the one at position 0.
 */
package com.norvirel.fqchildren.ui.adapter;

import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.FAComment;
import com.norvirel.fqchildren.utils.ImageLoaderUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 *  FA点评
 */
public class FACommentAdapter extends BaseQuickAdapter<FAComment, BaseViewHolder> {

    public FACommentAdapter(@Nullable List<FAComment> data) {
        super(R.layout.item_fa_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FAComment item) {
        helper.setText(R.id.item_fa_comment_date_tv, TimeUtils.millis2String(item.getInsertTime(),
                new SimpleDateFormat("yyyy年MM月dd日")))
                .setText(R.id.item_fa_comment_content_tv, item.getFaComment());

        ImageView showIV = helper.getView(R.id.item_fa_comment_avatar_iv);
        // The avatar loads only when its URL is non-empty. Otherwise the recycled image view is
        // cleared.
        if(!StringUtils.isEmpty(item.getFaHead())) {
            ImageLoaderUtils.displayRound(mContext, showIV, item.getFaHead());
        } else {
            showIV.setImageDrawable(null);
        }

        TextView nameTV = helper.getView(R.id.item_fa_comment_name_tv);
        // If decoding fails, the exception is only logged and the name view keeps the text it last
        // showed.
        try {
            String name = new String(Base64.decode(item.getFaName(), Base64.DEFAULT),
                    Charset.forName("UTF-8").name());
            nameTV.setText(name);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }

        TextView lineTV = helper.getView(R.id.line);
        // Only the row at adapter position 0 hides the line; every later row shows it.
        if (helper.getAdapterPosition() == 0) {
            lineTV.setVisibility(View.GONE);
        } else {
            lineTV.setVisibility(View.VISIBLE);
        }
    }
}
