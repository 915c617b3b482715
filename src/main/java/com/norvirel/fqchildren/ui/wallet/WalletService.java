/*
 * Turns a flat list of wallet record maps into month groups. packIoData sums every money value
 * into totalSums, groups the records by the year and month of targetTime, and returns a map whose
 * monthList entry holds one map per month with its date label, money sum and records. The
 * totalSums and result fields are rewritten on each call, so an instance holds only the output of
 * its last call.
 */
package com.norvirel.fqchildren.ui.wallet;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WalletService {

    private int mTypeIO = 0;
    private String mWalletType ;

    List<Double> totalSums;
    List<Map<String, Object>> result;


    /**
     * LinkedHashMap keeps months in first-seen order; records whose targetTime falls in the same
     * calendar month share one key, and a null label from TimeUtils puts a record in the "0"
     * group.
     */
    private Map<String, List<Map<String, Object>>> group(List<Map<String, Object>> list) {
        Map<String, List<Map<String, Object>>> group = new LinkedHashMap<>();

        for (Map<String, Object> map : list) {
            // A new SimpleDateFormat per record, formatting in the device's default time zone.
            String date = TimeUtils.millis2String((Long)map.get("targetTime"), new SimpleDateFormat("yyyy年MM月"));
            if (date==null) {
                date = "0";
            }
            List<Map<String, Object>> list1 = group.get(date.toString());
            if (list1 == null) {
                list1 = new ArrayList<>();
                list1.add(map);
                group.put(date.toString(), list1);
            } else {
                list1.add(map);
            }

        }
        return group;
    }

    /**
     * Returns a one-element list holding the total of all money values, each parsed from its text
     * form; e.g. 1.5 and 2.0 give [3.5], and an empty list gives [0.0].
     */
    private List<Double> sumValue(List<Map<String, Object>> list) {
        double moneySum = 0;
        for (Map<String, Object> map : list) {
            moneySum += Double.valueOf(map.get("money").toString());
        }

        List<Double> totalSums = new ArrayList<>();
        totalSums.add(moneySum);

        return totalSums;
    }

    public Map<String, Object> packIoData(List<Map<String, Object>> list, int type, String walletType) {

        mTypeIO = type;
        mWalletType = walletType;

        totalSums = sumValue(list);
        Map<String, List<Map<String, Object>>> monthRecordList = group(list);
        result = new ArrayList<>();

        for (Map.Entry<String, List<Map<String, Object>>> entry : monthRecordList.entrySet()) {

            // Each month's sum comes from the same sumValue, so MonthSum covers only that month's
            // records.
            List<Double> sums = sumValue(entry.getValue());



            Map<String, Object> monthRecordMap = new LinkedHashMap<>();
            monthRecordMap.put("date", entry.getKey());
            monthRecordMap.put("MonthSum", sums.get(0));
            monthRecordMap.put("daylist", entry.getValue());
            result.add(monthRecordMap);
        }

        // Anonymous LinkedHashMap with a single monthList entry that points at the result field.
        return new LinkedHashMap<String, Object>() {
            {
                put("monthList", result);
            }
        };
    }
}
