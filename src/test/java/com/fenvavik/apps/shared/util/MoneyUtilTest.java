/*
 * Checks MoneyUtil's cent-to-yuan text: 1050 shows as ¥10.5, 1000 as 10 without the sign, and 1230
 * keeps two decimals as ¥12.30.
 */
package com.fenvavik.apps.shared.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MoneyUtilTest {

    @Test
    public void centsShowAsYuanWithoutTrailingZeros() {
        assertEquals("¥10.5", MoneyUtil.centToYuan¥StrNoZero(1050));
        assertEquals("10", MoneyUtil.centToYuanStrNoZero(1000));
        assertEquals("¥12.30", MoneyUtil.centToYuan¥Str(1230));
    }
}
