package com.norvirel.fqchildren.bean;

import java.util.List;

/**
 * The photos of one year, grouped by month. Built on the client.
 */
public class Photo {
    private String year;
    private List<MonthPhoto> monthPhotos;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<MonthPhoto> getMonthPhotos() {
        return monthPhotos;
    }

    public void setMonthPhotos(List<MonthPhoto> monthPhotos) {
        this.monthPhotos = monthPhotos;
    }
}
