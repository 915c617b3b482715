package com.norvirel.fqchildren.bean;

/**
 * One week of a date range: weekBegin and weekEnd as "yyyy-MM-dd HH:mm:ss", weekEnd_short as
 * "yyyy-MM-dd" and weekRange as the tab title.
 */
public class Week {
    private String weekBegin;
    private String weekEnd;
    private String weekEnd_short;
    private String weekRange;

    public String getWeekBegin() {
        return weekBegin;
    }

    public void setWeekBegin(String weekBegin) {
        this.weekBegin = weekBegin;
    }

    public String getWeekEnd() {
        return weekEnd;
    }

    public void setWeekEnd(String weekEnd) {
        this.weekEnd = weekEnd;
    }

    public String getWeekEnd_short() {
        return weekEnd_short;
    }

    public void setWeekEnd_short(String weekEnd_short) {
        this.weekEnd_short = weekEnd_short;
    }

    public String getWeekRange() {
        return weekRange;
    }

    public void setWeekRange(String weekRange) {
        this.weekRange = weekRange;
    }
}
