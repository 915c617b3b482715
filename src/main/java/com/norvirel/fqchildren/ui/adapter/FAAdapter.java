/*
 * Binds each mentor to a row: a fixed certification label, the account shown as the certificate
 * number, a round avatar loaded with the teacher icon, and a nickname that arrives Base64-encoded
 * and is decoded as UTF-8.
 */
package com.norvirel.fqchildren.ui.adapter;

import android.support.annotation.Nullable;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.FABean;
import com.norvirel.fqchildren.utils.ImageLoaderUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.List;

/**
 *  财商导师列表
 */
public class FAAdapter extends BaseQuickAdapter<FABean, BaseViewHolder> {

    public FAAdapter(@Nullable List<FABean> data) {
        super(R.layout.item_fa, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FABean item) {
        helper.setText(R.id.item_fa_level_tv, "认证财商导师")
                .setText(R.id.item_fa_num_tv, "证书号：" + item.getAccount());
        TextView nameTV = helper.getView(R.id.item_fa_name_tv);
        // If the nickname isn't valid Base64, the exception is only logged and the name view keeps
        // the text from its previous row.
        try {
            String name = new String(Base64.decode(item.getNickname(), Base64.DEFAULT),
                    Charset.forName("UTF-8").name());
            nameTV.setText(name);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }

        ImageView headIV = helper.getView(R.id.item_fa_iv);
        ImageLoaderUtils.displayRound(mContext, headIV, item.getHeadImg(), R.drawable.icon_teacher);
    }
}
