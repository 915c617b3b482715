/*
 * Holds one wallet record of a child, with its amount, time, type, description, source, the
 * balances of five money pots and insert and update times, and passes it between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must handle the fields in
 * the same order with the same types; adding a field means adding it at the same position in both.
 */
package com.norvirel.fqchildren.ui.wallet.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DayRecordBean implements Parcelable {
    public String _id;    //主键
    public String childId;    //孩子id
    public double money;
    public long targetTime;    //目标时间
    public String walletType;    //类型
    public double total;
    public String depict;    //描述
    public String souType;    //来源
    public double undistributed;    //未分类余额
    public double moneyLove;    //爱心钱
    public double moneyTarget;    //储蓄钱
    public double moneyFree;    //日常开销
    public double moneyLarge;    //大额开销
    public long insertTime;    //插入时间
    public long updateTime;    //更新时间

    public DayRecordBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; one mismatch would shift every
     * later value, such as a double being read where a long was written.
     */
    protected DayRecordBean(Parcel in) {
        _id = in.readString();
        childId = in.readString();
        money = in.readDouble();
        targetTime = in.readLong();
        walletType = in.readString();
        total = in.readDouble();
        depict = in.readString();
        souType = in.readString();
        undistributed = in.readDouble();
        moneyLove = in.readDouble();
        moneyTarget = in.readDouble();
        moneyFree = in.readDouble();
        moneyLarge = in.readDouble();
        insertTime = in.readLong();
        updateTime = in.readLong();
    }

    /**
     * Android looks up this static field to rebuild single records and arrays when reading them
     * back from a Parcel.
     */
    public static final Creator<DayRecordBean> CREATOR = new Creator<DayRecordBean>() {
        @Override
        public DayRecordBean createFromParcel(Parcel in) {
            return new DayRecordBean(in);
        }

        @Override
        public DayRecordBean[] newArray(int size) {
            return new DayRecordBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written as null and read back as null by readString, so no field needs
        // a default here.
        dest.writeString(_id);
        dest.writeString(childId);
        dest.writeDouble(money);
        dest.writeLong(targetTime);
        dest.writeString(walletType);
        dest.writeDouble(total);
        dest.writeString(depict);
        dest.writeString(souType);
        dest.writeDouble(undistributed);
        dest.writeDouble(moneyLove);
        dest.writeDouble(moneyTarget);
        dest.writeDouble(moneyFree);
        dest.writeDouble(moneyLarge);
        dest.writeLong(insertTime);
        dest.writeLong(updateTime);
    }


}
