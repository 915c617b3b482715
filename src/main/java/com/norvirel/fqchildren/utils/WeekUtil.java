package com.norvirel.fqchildren.utils;

import com.norvirel.fqchildren.bean.Week;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Week and month arithmetic for the wallet statistics. Weeks run Monday to Sunday.
 */
public class WeekUtil {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String RANGE_DAY = "MM/dd";
    private static final String YEAR_MONTH = "yyyy-MM";

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Midnight of the Monday of the week holding time.
     */
    private static Calendar mondayOf(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Calendar counts Sunday as 1 and Monday as 2; Sunday belongs to the week before it.
        int fromMonday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, -fromMonday);
        return c;
    }

    /**
     * The weeks from the one holding start through the one holding end, oldest first. Each has
     * weekBegin (Monday "yyyy-MM-dd 00:00:00"), weekEnd (Sunday "yyyy-MM-dd 23:59:59"),
     * weekEnd_short (Sunday "yyyy-MM-dd") and weekRange ("MM/dd-MM/dd", the tab title).
     */
    public static List<Week> getWeek(long start, long end) {
        List<Week> weeks = new ArrayList<>();
        Calendar monday = mondayOf(start);
        while (monday.getTimeInMillis() <= end) {
            Calendar sunday = (Calendar) monday.clone();
            sunday.add(Calendar.DAY_OF_MONTH, 6);
            sunday.set(Calendar.HOUR_OF_DAY, 23);
            sunday.set(Calendar.MINUTE, 59);
            sunday.set(Calendar.SECOND, 59);

            Week week = new Week();
            week.setWeekBegin(format(DATE_TIME, monday.getTime()));
            week.setWeekEnd(format(DATE_TIME, sunday.getTime()));
            week.setWeekEnd_short(format(DATE, sunday.getTime()));
            week.setWeekRange(format(RANGE_DAY, monday.getTime()) + "-" + format(RANGE_DAY, sunday.getTime()));
            weeks.add(week);

            monday.add(Calendar.DAY_OF_MONTH, 7);
        }
        return weeks;
    }

    /**
     * The Monday of the week holding time, as "yyyy-MM-dd".
     */
    public static String getWeekBegin(long time) {
        return format(DATE, mondayOf(time).getTime());
    }

    /**
     * Day dayOfWeek (1 = Monday ... 7 = Sunday) of the current week, as "yyyy-MM-dd".
     */
    public static String getDayOfThisWeek(int dayOfWeek) {
        Calendar c = mondayOf(System.currentTimeMillis());
        c.add(Calendar.DAY_OF_MONTH, dayOfWeek - 1);
        return format(DATE, c.getTime());
    }

    /**
     * The first millisecond of the month holding date.
     */
    public static long getMonthBegin(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * The last millisecond of the month holding date.
     */
    public static long getMonthEnd(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(getMonthBegin(date));
        c.add(Calendar.MONTH, 1);
        return c.getTimeInMillis() - 1;
    }

    /**
     * Every month from minDate's through maxDate's, oldest first, as "yyyy-MM".
     */
    public static List<String> getMonthBetween(Date minDate, Date maxDate) {
        List<String> months = new ArrayList<>();
        Calendar month = Calendar.getInstance();
        month.setTimeInMillis(getMonthBegin(minDate));
        long last = getMonthBegin(maxDate);
        while (month.getTimeInMillis() <= last) {
            months.add(format(YEAR_MONTH, month.getTime()));
            month.add(Calendar.MONTH, 1);
        }
        return months;
    }

    /**
     * Number of days in a "yyyy-MM" month.
     */
    public static int getDaysByYearMonth(String yearMonth) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat(YEAR_MONTH, Locale.getDefault()).parse(yearMonth));
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a yyyy-MM month: " + yearMonth, e);
        }
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
