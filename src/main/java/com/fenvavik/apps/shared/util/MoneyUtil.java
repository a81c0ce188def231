package com.fenvavik.apps.shared.util;

import java.math.BigDecimal;

/**
 * Money and measurement formatting. Amounts are in cents; "NoZero" drops trailing zeros
 * (1050 → "10.5", 1000 → "10"); the ¥ variants put the currency sign in front.
 */
public class MoneyUtil {

    public static String centToYuanStrNoZero(long cent) {
        return BigDecimal.valueOf(cent).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    public static String centToYuan¥StrNoZero(long cent) {
        return "¥" + centToYuanStrNoZero(cent);
    }

    /** Always two decimals: 1230 → "¥12.30". */
    public static String centToYuan¥Str(long cent) {
        return "¥" + BigDecimal.valueOf(cent).movePointLeft(2).setScale(2).toPlainString();
    }

    /** FEXC coins are counted in hundredths, like cents. */
    public static String peachToStrNoZero(long peach) {
        return centToYuanStrNoZero(peach);
    }

    /** Rounds half up to one decimal: 65.25 → 65.3. */
    public static double getFourFive(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String getFourFiveStr(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
