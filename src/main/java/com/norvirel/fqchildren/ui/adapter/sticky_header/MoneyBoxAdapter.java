/*
 * Lists wallet records in a sticky-header grid, one section per month: each header shows the
 * month's date and total, and each item shows one record's title, remark, signed amount and day.
 * mIOType, set through setIOType, decides whether headers and items use the income or the spending
 * wording and layout. It should therefore be set before binding, and the list rebound if it
 * changes. Stored amounts are divided by 100 and shown with two decimals next to a yuan label or
 * sign.
 */
package com.norvirel.fqchildren.ui.adapter.sticky_header;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.constant.Constants;
import com.norvirel.fqchildren.ui.wallet.bean.RecordDetailBean;
import com.norvirel.fqchildren.utils.NumberUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class MoneyBoxAdapter extends StickyHeaderGridAdapter {

    /**
     * One element per month section; its list field holds that month's records, and null means no
     * sections.
     */
    private List<RecordDetailBean.MonthRecordBean> mDatas;
    private Context mContext;
    /**
     * Compared only with Constants.INCOME; any other value selects the spending texts.
     */
    private int mIOType;//income 收入

    public void setIOType(int IOType) {
        mIOType = IOType;
    }

    public void setmDatas(List<RecordDetailBean.MonthRecordBean> mDatas) {
        this.mDatas = mDatas;
    }

    public MoneyBoxAdapter(Context context, List<RecordDetailBean.MonthRecordBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public int getSectionCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getSectionItemCount(int section) {
        // A month whose record list is null shows as an empty section; the section index must be
        // within mDatas.
        return (mDatas == null || mDatas.get(section).getList() == null) ? 0 : mDatas.get(section).getList().size();
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moneybox_header, parent, false);
        return new MyHeaderViewHolder(view);
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moneybox_item, parent, false);
        return new MyItemViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder vh, int section) {
        final MyHeaderViewHolder headerViewHolder = (MyHeaderViewHolder) vh;
        // monthSum is a numeric string: for example "12345" becomes 123.45 before formatting. A
        // null or non-numeric value makes parseDouble throw.
        double money = Double.parseDouble(mDatas.get(section).getMonthSum()) / 100.0;
        String date = mDatas.get(section).getDate();
        headerViewHolder.header_date.setText(date);
        // Only the label changes between income and spending; the same total is shown in both
        // cases.
        if (mIOType == Constants.INCOME) {
            headerViewHolder.header_money.setText("收入： " + NumberUtil.keepTwoPoint(money) + "元");
        } else {
            headerViewHolder.header_money.setText("支出： " + NumberUtil.keepTwoPoint(money) + "元");
        }
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder vh, final int section, int position) {
        final MyItemViewHolder itemViewHolder = (MyItemViewHolder) vh;
        long targetTime = mDatas.get(section).getList().get(position).targetTime;
        String depict = mDatas.get(section).getList().get(position).depict;
        String souType = mDatas.get(section).getList().get(position).souType;
        String walletType = mDatas.get(section).getList().get(position).walletType;
        // Dividing by 100.0 forces floating-point math, so a stored 250 gives 2.5 rather than 2.
        double money = mDatas.get(section).getList().get(position).money / 100.0;
        // Income rows always show a title: source type "ext" gives the extra-income label, and any
        // other value, including null, gives the weekly pocket-money label.
        if (mIOType == Constants.INCOME) {//收入
            itemViewHolder.item_title.setVisibility(View.VISIBLE);
            if ("ext".equals(souType)) {
                itemViewHolder.item_title.setText("额外收入");
            } else {
                itemViewHolder.item_title.setText("周零花钱");
            }
            // The remark shows the description only when it is non-empty. Visibility and colour
            // are set on every bind because recycled views keep whatever the last record left on
            // them.
            if (!StringUtils.isEmpty(depict)) {
                itemViewHolder.item_remark.setVisibility(View.VISIBLE);
                itemViewHolder.item_remark.setText(depict);
                itemViewHolder.item_remark.setTextColor(mContext.getResources().getColor(R.color.text_black_4a));
            } else {
                itemViewHolder.item_remark.setVisibility(View.GONE);
            }
            // Income amounts take a plus sign, spending amounts a minus sign; the stored value
            // itself carries no sign here.
            itemViewHolder.item_money.setText("+¥ " + NumberUtil.keepTwoPoint(money));
        } else {//支出
            // Spending rows use the description as their title and hide the title entirely when it
            // is empty.
            if (!StringUtils.isEmpty(depict)) {
                itemViewHolder.item_title.setVisibility(View.VISIBLE);
                itemViewHolder.item_title.setText(depict);
            } else {
                itemViewHolder.item_title.setVisibility(View.GONE);
            }
            // Made visible first so that a row previously hidden by an unknown wallet type shows
            // again; the final else hides it once more.
            itemViewHolder.item_remark.setVisibility(View.VISIBLE);
            // walletType picks the jar label and its colour. equals is called on walletType, so it
            // must not be null, and an unrecognised value hides the remark.
            if (walletType.equals("love")) {
                itemViewHolder.item_remark.setText("爱心罐");
                itemViewHolder.item_remark.setTextColor(mContext.getResources().getColor(R.color.color_pink));
            } else if (walletType.equals("target")) {
                itemViewHolder.item_remark.setText("长期目标罐");
                itemViewHolder.item_remark.setTextColor(mContext.getResources().getColor(R.color.color_green));
            } else if (walletType.equals("free")) {
                itemViewHolder.item_remark.setText("自由使用罐");
                itemViewHolder.item_remark.setTextColor(mContext.getResources().getColor(R.color.color_blue));
            } else if (walletType.equals("large")) {
                itemViewHolder.item_remark.setText("大额消费罐");
                itemViewHolder.item_remark.setTextColor(mContext.getResources().getColor(R.color.color_yellow));
            } else {
                itemViewHolder.item_remark.setVisibility(View.GONE);
            }
            itemViewHolder.item_money.setText("-¥ " + NumberUtil.keepTwoPoint(money));
        }

        itemViewHolder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Every 周 in the weekday text is replaced with 星期, so the label always uses the longer
        // form.
        String week = TimeUtils.getChineseWeek(targetTime).replace("周", "星期");
        // targetTime is in milliseconds. Today's records show a fixed "today" word, and older ones
        // show month and day through the default-locale formatter, with two tabs before the
        // weekday.
        if (TimeUtils.isToday(targetTime)) {
            itemViewHolder.item_time.setText("今天" + "\t\t" + week);
        } else {
            itemViewHolder.item_time.setText(TimeUtils.millis2String(targetTime, new SimpleDateFormat("MM月dd日")) + "\t\t" + week);
        }
    }

    /**
     * Keeps the header's date and total text views, looked up once per inflated header.
     */
    public static class MyHeaderViewHolder extends HeaderViewHolder {
        TextView header_date;
        TextView header_money;

        MyHeaderViewHolder(View view) {
            super(view);
            header_date = (TextView) view.findViewById(R.id.header_date);
            header_money = (TextView) view.findViewById(R.id.header_money);
        }
    }

    /**
     * Caches the item's child views once per inflated item, so each bind only sets their content.
     */
    public static class MyItemViewHolder extends ItemViewHolder {
        ImageView item_img;
        TextView item_title;
        TextView item_remark;
        TextView item_time;
        TextView item_money;
        RelativeLayout item_layout;

        MyItemViewHolder(View view) {
            super(view);
            item_img = (ImageView) view.findViewById(R.id.item_img);
            item_title = (TextView) view.findViewById(R.id.item_title);
            item_remark = (TextView) view.findViewById(R.id.item_remark);
            item_time = (TextView) view.findViewById(R.id.item_time);
            item_money = (TextView) view.findViewById(R.id.item_money);
            item_layout = (RelativeLayout) view.findViewById(R.id.item_layout);
        }
    }
}
