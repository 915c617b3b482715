/*
 * Shows WalletBean cards with a balance, a position-based background and percent color, and a
 * selection panel. mMap, keyed by wallet name, holds 1 for a selected wallet and 0 otherwise.
 * initMap starts every wallet at 0, refreshMap selects the name that matches, and refreshSingle
 * clears one entry. convert shows or hides the panel from mMap and wires several child views to
 * the adapter's click callback.
 */
package com.norvirel.fqchildren.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.ui.wallet.bean.WalletBean;
import com.norvirel.fqchildren.utils.NumberUtil;

import java.util.HashMap;
import java.util.List;

public class WalletAdapter extends BaseQuickAdapter<WalletBean, BaseViewHolder> {
    HashMap<String, Integer> mMap = new HashMap<>();

    public WalletAdapter(@Nullable List<WalletBean> data) {
        super(R.layout.item_wallet, data);
        initMap();
    }

    public void initMap() {
        mMap.clear();

        // ObjectUtils.isEmpty is true for a null list as well as an empty one.
        if (ObjectUtils.isEmpty(mData) || mData.size() <= 0) {
            return;
        }

        for (int i = 0; i < mData.size(); i++) {
            String currentAccountGoals = mData.get(i).getName();
            mMap.put(currentAccountGoals, 0);
        }
    }

    /**
     * goals must be non-null since equals is called on it; with names A, B, C, D and goals "C"
     * only C gets 1, and an unknown name sets all to 0.
     */
    public void refreshMap(String goals) {

        for (int i = 0; i < mData.size(); i++) {
            String currentAccountGoals = mData.get(i).getName();


            if (goals.equals(currentAccountGoals)) {
                mMap.put(currentAccountGoals, 1);
            } else {
                mMap.put(currentAccountGoals, 0);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Writes 0 for walletType, adding the key if absent, so that wallet's panel hides; other
     * entries stay as they were.
     */
    public void refreshSingle(String walletType) {
        mMap.put(walletType, 0);
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, WalletBean item) {


        // getMoney is divided by 100.0 before formatting, so 2550 becomes 25.5.
        helper.setText(R.id.item_wallet_percent_tv, item.getPercent())
                .setText(R.id.item_wallet_money_tv, "" + NumberUtil.keepTwoPoint(item.getMoney() / 100.0))
                .addOnClickListener(R.id.item_wallet_init_ll)
                .addOnClickListener(R.id.item_wallet_select_ll)
                .addOnClickListener(R.id.item_wallet_distribute_tv)
                .addOnClickListener(R.id.item_wallet_record_tv)
                .addOnClickListener(R.id.item_wallet_remark_tv)
        ;


        int position = helper.getAdapterPosition();
        ImageView bgIv = helper.getView(R.id.item_wallet_bg_iv);

        TextView percentTv = helper.getView(R.id.item_wallet_percent_tv);
        // The percent text is filled above but hidden here; its color is still chosen by position.
        percentTv.setVisibility(View.GONE);
        // Card art follows the row position, not the bean: rows 0 to 3 get the four card styles,
        // and later rows keep whatever background the recycled view had.
        if (position == 0) {//爱心
            bgIv.setImageResource(R.mipmap.bg_wallet_card_love);
            percentTv.setTextColor(mContext.getResources().getColor(R.color.color_pink));
        } else if (1 == position) {
            bgIv.setImageResource(R.mipmap.bg_wallet_card_target);
            percentTv.setTextColor(mContext.getResources().getColor(R.color.color_green));
        } else if (2 == position) {
            bgIv.setImageResource(R.mipmap.bg_wallet_card_free);
            percentTv.setTextColor(mContext.getResources().getColor(R.color.color_blue));

        } else if (3 == position) {
            bgIv.setImageResource(R.mipmap.bg_wallet_card_large);
            percentTv.setTextColor(mContext.getResources().getColor(R.color.color_yellow));

        }

        LinearLayout selectLl = helper.getView(R.id.item_wallet_select_ll);

        String goals = item.getName();

        if (mMap.size() != 0 && mMap.get(goals) == 1) {
            selectLl.setVisibility(View.VISIBLE);
        } else {
            selectLl.setVisibility(View.GONE);
        }

    }

    /**
     * Using the position as id ties each id to its row slot, not to a wallet.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
