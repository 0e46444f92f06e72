package com.galvezo.mobile.utils;

import java.text.DecimalFormat;

public class Utils {

    /**
     * Groups digits in threes with the default locale's separator, e.g. 1234 becomes "1,234".
     */
    public static String numberFormat(int number) {
        return new DecimalFormat("#,###,###").format(number);
    }
}
