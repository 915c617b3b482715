package com.norvirel.fqchildren.utils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvirel.fqchildren.constant.Constants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyDateUtil {

    /**
     * How many search keywords the history keeps.
     */
    private static final int MAX_SEARCH_HISTORY = 10;

    private static final String[] MONTHS = {"一月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "十一月", "十二月"};

    /**
     * The child's age today, see {@link #getAge(long, long)}.
     */
    public static String getAge(long birthday) {
        return getAge(birthday, System.currentTimeMillis());
    }

    /**
     * The age at atTime of a child born at birthday, in whole calendar units: "3岁2个月" ("3岁"
     * when the months are 0), under one year "5个月12天" ("5个月" when the days are 0), under
     * one month "12天". A birthday after atTime gives "0天".
     */
    public static String getAge(long birthday, long atTime) {
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthday);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(atTime);
        if (!at.after(birth)) {
            return "0天";
        }
        // Whole months first (adding months clamps to the month's last day), then whole days.
        int totalMonths = (at.get(Calendar.YEAR) - birth.get(Calendar.YEAR)) * 12
                + at.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        Calendar anchor = (Calendar) birth.clone();
        anchor.add(Calendar.MONTH, totalMonths);
        if (anchor.after(at)) {
            totalMonths--;
            anchor = (Calendar) birth.clone();
            anchor.add(Calendar.MONTH, totalMonths);
        }
        int days = 0;
        anchor.add(Calendar.DAY_OF_MONTH, 1);
        while (!anchor.after(at)) {
            days++;
            anchor.add(Calendar.DAY_OF_MONTH, 1);
        }
        int years = totalMonths / 12;
        int months = totalMonths % 12;
        if (years > 0) {
            return months > 0 ? years + "岁" + months + "个月" : years + "岁";
        }
        if (months > 0) {
            return days > 0 ? months + "个月" + days + "天" : months + "个月";
        }
        return days + "天";
    }

    /**
     * Name of month 1 to 12, such as "三月" for 3.
     */
    public static String getMonth(int month) {
        return MONTHS[month - 1];
    }

    /**
     * Saved search keywords, most recent first.
     */
    public static List<String> getSearchHistory() {
        String json = SPUtils.getInstance().getString(Constants.SEARCH_HISTORY);
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        List<String> history = new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return history == null ? new ArrayList<String>() : history;
    }

    /**
     * Puts keyword first in the history, removing an earlier copy and dropping the oldest beyond
     * MAX_SEARCH_HISTORY.
     */
    public static void setSearchHistory(String keyword) {
        List<String> history = getSearchHistory();
        history.remove(keyword);
        history.add(0, keyword);
        while (history.size() > MAX_SEARCH_HISTORY) {
            history.remove(history.size() - 1);
        }
        SPUtils.getInstance().put(Constants.SEARCH_HISTORY, new Gson().toJson(history));
    }
}
