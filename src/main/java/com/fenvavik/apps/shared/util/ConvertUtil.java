package com.fenvavik.apps.shared.util;

import android.content.Context;

import com.fenvavik.apps.MyApplication;
import com.fenvavik.apps.shared.bean.CartItem;

/**
 * Unit and price conversions.
 */
public class ConvertUtil {

    public static int dip2px(int dip) {
        return (int) (dip * MyApplication.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The price the current member pays for one unit of the item, in cents. */
    public static Integer cent2CurrentCent(CartItem item) {
        return (int) (item.currentVipTypePrice > 0 ? item.currentVipTypePrice : item.retailPrice);
    }

    public static String cent2yuanNoZero(long cent) {
        return MoneyUtil.centToYuanStrNoZero(cent);
    }

    /** "¥12.30" for 1230. */
    public static String centToCurrency(Context context, long cent) {
        return MoneyUtil.centToYuan¥Str(cent);
    }

    /** Hides the middle of an ID card number: 110101199001011234 → 1101**********1234. */
    public static String idCard2xing(String idCard) {
        if (idCard == null || idCard.length() <= 8) {
            return idCard;
        }
        StringBuilder builder = new StringBuilder(idCard.substring(0, 4));
        for (int i = 8; i < idCard.length(); i++) {
            builder.append('*');
        }
        return builder.append(idCard.substring(idCard.length() - 4)).toString();
    }
}
