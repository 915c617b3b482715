/*
 * Shows AreaBean rows and highlights the one whose content matches a chosen string. refreshMap
 * writes the check flag into each bean and records the same 1/0 state in mMap keyed by content.
 * convert colors each row from the bean's own flag, so the beans drive the display.
 */
package com.norvirel.fqchildren.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.AreaBean;

import java.util.HashMap;
import java.util.List;

public class MyAreaAdapter extends BaseQuickAdapter<AreaBean,BaseViewHolder>{
    /**
     * Maps each area's content to 1 when selected and 0 otherwise; equal contents share one key.
     */
    HashMap<String,Integer> mMap = new HashMap<>();

    public MyAreaAdapter(List<AreaBean> data) {
        super(R.layout.item_area, data);
        initMap();
    }

    public void initMap() {
        mMap.clear();
        if(mData.size() == 0){
            return;
        }
    }
    /**
     * equals is called on each bean's content, so contents must be non-null; a string that matches
     * no item leaves every item unchecked.
     */
    public void refreshMap(String areaContent) {
        for(int i =0;i< mData.size();i ++) {
            String currentAreaContent = mData.get(i).getContent();

            if(currentAreaContent.equals(areaContent)){
                mData.get(i).setCheck(true);
                mMap.put(currentAreaContent,1);
            }else {
                mData.get(i).setCheck(false);
                mMap.put(currentAreaContent,0);
            }
        }
        notifyDataSetChanged();
    }



    @Override
    protected void convert(BaseViewHolder helper, AreaBean item) {
        helper.setText(R.id.item_area_content_tv, item.getContent());
        TextView contentTv = ((TextView) helper.getView(R.id.item_area_content_tv));
        TextView checkTv = (TextView) helper.getView(R.id.item_area_check_tv);

        if(item.isCheck()){
            contentTv.setTextColor(mContext.getResources().getColor(R.color.text_blue_63));
            checkTv.setVisibility(View.GONE);
        }else {
            contentTv.setTextColor(mContext.getResources().getColor(R.color.text_black_4a));
            checkTv.setVisibility(View.GONE);
        }


    }



}
