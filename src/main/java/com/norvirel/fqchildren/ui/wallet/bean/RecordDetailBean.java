/*
 * Groups day records by month: a detail holds a date and a list of MonthRecordBean, and each month
 * holds its date, a sum stored as a String and its list of DayRecordBean.
 */
package com.norvirel.fqchildren.ui.wallet.bean;

import java.util.List;

public class RecordDetailBean {
    private String date;
    private List<MonthRecordBean> monthList;

    /**
     * Returns the month list; the outer date field has no accessor here.
     */
    public List<MonthRecordBean> getDaylist() {
        return monthList;
    }

    public void setDaylist(List<MonthRecordBean> monthList) {
        this.monthList = monthList;
    }

    public static class MonthRecordBean {
        private String date;
        /**
         * Held as a String, unlike the double amounts in DayRecordBean.
         */
        private String monthSum;
        private List<DayRecordBean> list;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getMonthSum() {
            return monthSum;
        }

        public void setMonthSum(String monthSum) {
            this.monthSum = monthSum;
        }

        public List<DayRecordBean> getList() {
            return list;
        }

        public void setList(List<DayRecordBean> list) {
            this.list = list;
        }
    }
}
