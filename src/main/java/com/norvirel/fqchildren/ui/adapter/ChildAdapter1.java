/*
 * Binds Child items to rows showing the nickname, an age text from MyDateUtil.getAge on the
 * birthday, and an icon whose background colour is chosen by sex.
 */
package com.norvirel.fqchildren.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.Child;
import com.norvirel.fqchildren.utils.MyDateUtil;

import java.util.List;

public class ChildAdapter1 extends BaseQuickAdapter<Child, BaseViewHolder> {


    public ChildAdapter1(int layoutResId, @Nullable List<Child> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Child item) {

        helper.setText(R.id.item_child_info_name_tv, item.getNickname())
                .setText(R.id.item_child_info_age_tv, MyDateUtil.getAge(item.getBirthday()));

        TextView icon = helper.getView(R.id.item_child_info_1_icon);

        // Only "m" gets the blue background; "f", null or any other value falls to pink, the
        // opposite default from ChildAdapter's icon choice.
        if ("m".equals(item.getSex())) {
            icon.setBackgroundResource(R.drawable.icon_blue);
        } else {
            icon.setBackgroundResource(R.drawable.icon_pink);
        }

    }
}
