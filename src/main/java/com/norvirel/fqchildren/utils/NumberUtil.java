package com.norvirel.fqchildren.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberUtil {

    /**
     * Formats with exactly two decimals, rounding half up: 3 gives "3.00", 12.345 gives "12.35".
     */
    public static String keepTwoPoint(double number) {
        DecimalFormat format = new DecimalFormat("0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(number);
    }
}
