package com.norvirel.fqchildren.bean;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * The images of one day. Built on the client; dayTime is local midnight of that day in ms.
 * Natural order puts the newest day first, as bean.Image does for its tagTime.
 */
public class DayPhoto implements Comparable<DayPhoto> {
    private String day;
    private long dayTime;
    private List<Image> images;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    @Override
    public int compareTo(@NonNull DayPhoto o) {
        if (this.dayTime > o.dayTime) {
            return -1;
        } else if (this.dayTime == o.dayTime) {
            return 0;
        } else {
            return 1;
        }
    }
}
