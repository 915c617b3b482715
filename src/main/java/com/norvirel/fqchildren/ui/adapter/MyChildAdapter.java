/*
 * Lists Child rows and marks the currently selected child, whose id is kept in SPUtils preferences
 * under CURRENT_CHILD_ID. initMap runs from the constructor, reads that stored id and fills mMap
 * with 1 for the matching child and 0 for the rest. refreshMap recomputes the map for a newly
 * chosen id and redraws. convert colors name and age and shows the check icon from mMap, and hides
 * the whole row when isNull returns true.
 */
package com.norvirel.fqchildren.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.Child;
import com.norvirel.fqchildren.utils.MyDateUtil;

import java.util.HashMap;
import java.util.List;

public class MyChildAdapter extends BaseQuickAdapter<Child, BaseViewHolder> {
    /**
     * Child id to selection flag: 1 for the current child, 0 for the others.
     */
    HashMap<String,Integer> mMap = new HashMap<>();

    public MyChildAdapter(List<Child> data) {
        super(R.layout.item_my_child, data);
        initMap();
    }

    public void initMap() {
        mMap.clear();
        if(mData.size() == 0){
            return;
        }

        // A lone child is made current automatically, overwriting any id stored before.
        if(mData.size() == 1){
            SPUtils.getInstance().put("CURRENT_CHILD_ID", mData.get(0).get_id());
        }
        String currentChildId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");

        if(!ObjectUtils.isEmpty(mData) && mData.size() >0) {
            for (int i = 0; i < mData.size(); i++) {
                if (currentChildId.equals(mData.get(i).get_id())) {
                    mMap.put(mData.get(i).get_id(), 1);
                } else {
                    mMap.put(mData.get(i).get_id(), 0);
                }
            }
        }
    }

    /**
     * Children with an empty id are skipped and keep their previous flag; every other child gets 1
     * only when its id equals childId. The stored preference is not changed here, so a later
     * initMap restores the saved choice.
     */
    public void refreshMap(String childId) {

        for(int i=0;i< mData.size();i ++) {
            String currentId = mData.get(i).get_id();

            if(StringUtils.isEmpty(currentId)){
                continue;
            }

            if (currentId.equals(childId)) {
                mMap.put(currentId, 1);
            } else {
                mMap.put(currentId, 0);
            }
        }
        notifyDataSetChanged();
    }



    @Override
    protected void convert(BaseViewHolder helper, Child item) {

        helper.setText(R.id.item_my_child_name_tv, item.getNickname())
                .setText(R.id.item_my_child_age_tv, MyDateUtil.getAge(item.getBirthday()));

        RelativeLayout layoutRl = helper.getView(R.id.item_my_child_content_rl);
        ImageView checkIv = helper.getView(R.id.item_my_child_check_iv);
        TextView nameTv = helper.getView(R.id.item_my_child_name_tv);
        TextView ageTv = helper.getView(R.id.item_my_child_age_tv);
        if(item.isNull()){
            layoutRl.setVisibility(View.GONE);
        }else {
            layoutRl.setVisibility(View.VISIBLE);

            ImageView avatarIv = helper.getView(R.id.item_my_child_avatar_iv);
            String sex = item.getSex();
            // Only the exact value "f" picks the girl icon; any other value, including null, shows
            // the boy icon.
            if("f".equals(sex)){
                avatarIv.setImageResource(R.mipmap.icon_girl);
            }else {
                avatarIv.setImageResource(R.mipmap.icon_boy);
            }
            String id = item.get_id();

            // Selected rows use the primary color for name and age and show the check icon; the
            // rest use two grays and hide it.
            if(mMap.size() !=0 && mMap.get(id) == 1){
                nameTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                ageTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                checkIv.setVisibility(View.VISIBLE);
            }else {
                nameTv.setTextColor(Color.parseColor("#4a4a4a"));
                ageTv.setTextColor(Color.parseColor("#9a9a9a"));
                checkIv.setVisibility(View.GONE);
            }
        }


    }


}
