/*
 * Binds Tutor entries into rows showing area, a decoded nickname, and an avatar, with the invite
 * button routed to the adapter's child-click listener.
 */
package com.norvirel.fqchildren.ui.adapter;

import android.support.annotation.Nullable;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.Tutor;
import com.norvirel.fqchildren.utils.ImageLoaderUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.List;

public class TutorAdapter  extends BaseQuickAdapter<Tutor, BaseViewHolder> {
    public TutorAdapter(@Nullable List<Tutor> data) {
        super(R.layout.item_tutor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tutor item) {


        helper.setText(R.id.item_tutor_desc_tv, item.getArea() + "")
                .addOnClickListener(R.id.item_tutor_invite_btn);

        TextView nameTv = helper.getView(R.id.item_tutor_name_tv);

        try {
            // The nickname is Base64 decoded and read as UTF-8 text; malformed Base64 throws
            // IllegalArgumentException, which is only logged, leaving the name view with its
            // earlier text, possibly from a recycled row.
            String str = new String(Base64.decode(item.getNickname(), Base64.DEFAULT), Charset.forName("UTF-8").name());
            nameTv.setText(str);

        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }


        ImageView avatarIv = helper.getView(R.id.item_tutor_avatar_iv);
        // The avatar path is appended to a fixed host prefix, and the teacher icon is passed to
        // the loader with it.
        ImageLoaderUtils.displayRound(mContext, avatarIv, "http://images.example" + item.getHeadImg(), R.drawable.icon_teacher);
    }
}
