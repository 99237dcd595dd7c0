package com.valderel.android.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Amount formatting of the database fields marked "thousands".
 */
public class DanweiUtils {

    /**
     * Groups thousands and drops trailing zeros, e.g. "1234567.500" gives "1,234,567.5"; null
     * when the text is not a number.
     */
    public static String moneyTransition(String money) {
        try {
            return new DecimalFormat("#,##0.##########").format(new BigDecimal(money.trim()));
        } catch (Exception e) {
            return null;
        }
    }
}
