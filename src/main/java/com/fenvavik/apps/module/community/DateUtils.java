package com.fenvavik.apps.module.community;

import java.util.Locale;

/**
 * Time formatting for community and course rows.
 */
public class DateUtils {

    /**
     * Formats a length in seconds as "mm:ss", e.g. 75 gives "01:15".
     */
    public static String getVoiceTime(long second) {
        return String.format(Locale.CHINA, "%02d:%02d", second / 60, second % 60);
    }
}
