/*
 * Binds each invited user: the registration date in Chinese form, a click target on the row layout
 * reported through the child-click listener, and a name line built from the nickname, decoded from
 * Base64 as UTF-8, and the phone number.
 */
package com.norvirel.fqchildren.ui.adapter;

import android.support.annotation.Nullable;
import android.util.Base64;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.InviteUser;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 *  邀请详情adapter
 */
public class InviteDetailAdapter extends BaseQuickAdapter<InviteUser, BaseViewHolder>{

    public InviteDetailAdapter(@Nullable List<InviteUser> data) {
        super(R.layout.item_invite_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteUser item) {
        helper.setText(R.id.item_invite_detail_time_tv,
                TimeUtils.millis2String(item.getRegTime(),
                        new SimpleDateFormat("yyyy年MM月dd日")))
                .addOnClickListener(R.id.item_notify_parent_rl);

        TextView nameTV = helper.getView(R.id.item_invite_detail_name_tv);

        // With a nickname, the decoded text shows alone if there is no phone or the phone equals
        // it. Otherwise nickname and phone are joined by four spaces; e.g. nickname "nick" with
        // phone "p" shows "nick    p".
        if (!StringUtils.isEmpty(item.getNickname())) {
            String nickName = "";
            // If decoding fails, nickName stays empty, so the row shows four spaces and the phone,
            // or nothing when there is no phone.
            try {
                nickName  = new String(Base64.decode(item.getNickname(), Base64.DEFAULT),
                        Charset.forName("UTF-8").name());
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
            if (!StringUtils.isEmpty(item.getPhone())) {
                if(nickName.equals(item.getPhone())) {
                    nameTV.setText(nickName);
                } else {
                    nameTV.setText(nickName + "    " + item.getPhone());
                }
            } else {
                nameTV.setText(nickName);
            }
        } else {
            // With no nickname and no phone, the name view is cleared.
            if(!StringUtils.isEmpty(item.getPhone())) {
                nameTV.setText(item.getPhone());
            } else {
                nameTV.setText("");
            }
        }
    }
}
