package com.norvirel.fqchildren.bean;

import java.util.List;

/**
 * The images of one month. Built on the client.
 */
public class MonthPhoto {
    private String month;
    private List<Image> images;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }
}
