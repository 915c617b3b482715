/*
 * Holds one image tied to a diary entry. It is Serializable so it can go through Java
 * serialization, for example as an Intent extra. Its natural ordering is by tagTime, newest first.
 */
package com.norvirel.fqchildren.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class Image implements Comparable<Image>,Serializable {
    /**
     * "childId":25,
     * "_id":3, 本地数据库的Id
     * "tagTime":1509601906271,   图片编号（毫秒数）
     * "diaryId":1509611141792,--  感悟、建议编号
     * "image":"http://media.example/image/image02.avi"-----大图
     */

    //本地数据库存储Id
    private String _id;             //本地数据库存储Id
    //图片编号
    private long tagTime;         //图片编号
    //感悟编号
    private long diaryId;       //感悟编号
    //图片路径
    private String image;       //图片路径


    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
    public long getTagTime() {
        return tagTime;
    }

    public void setTagTime(long tagTime) {
        this.tagTime = tagTime;
    }
    public long getDiaryId() {
        return diaryId;
    }

    public void setDiaryId(long diaryId) {
        this.diaryId = diaryId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Larger tagTime sorts earlier: 1509601906271 against 1509601901271 returns -1, so sorting
     * puts it first. Comparing explicitly rather than casting the long difference to int avoids
     * overflow.
     */
    @Override
    public int compareTo(@NonNull Image o) {
        if(this.tagTime > o.getTagTime()){
            return -1;
        }else if(this.tagTime == o.getTagTime()){
            return  0;
        }else{
            return 1;
        }
    }
}
