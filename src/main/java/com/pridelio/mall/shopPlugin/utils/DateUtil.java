package com.pridelio.mall.shopPlugin.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the mall server ("yyyy-MM-dd HH:mm:ss") and countdown texts with comma-separated fields.
 */
public class DateUtil {

    /** Parses a server time such as "2020-06-01 10:00:00". */
    public static Date parseDate3(String date) {
        try {
            // A new SimpleDateFormat per call, since one instance is not safe to share across
            // threads. Locale.CHINA keeps parsing independent of the device locale; the device
            // time zone applies, as none is set.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date);
        } catch (ParseException e) {
            // Bad input fails with an exception rather than returning null, so callers need no
            // null check.
            throw new IllegalArgumentException("not a server time: " + date, e);
        }
    }

    /** Time from now until target as "dd,hh,mm,ss"; "" once the target is reached. */
    public static String getLeftTime(String now, String target) {
        // The millisecond difference is divided by 1000 and truncated: 1500 ms left gives 1
        // second.
        long seconds = (parseDate3(target).getTime() - parseDate3(now).getTime()) / 1000;
        // Zero or a negative difference gives "", so a countdown whose target has passed shows
        // nothing.
        return seconds > 0 ? getLeftTime(seconds) : "";
    }

    /** Seconds as "dd,hh,mm,ss". */
    public static String getLeftTime(long seconds) {
        // E.g. 90061 seconds gives "01,01,01,01": 1 day, 1 hour, 1 minute, 1 second.
        return String.format(Locale.CHINA, "%02d,%02d,%02d,%02d",
                seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** Seconds as "hh,mm,ss", the hours counting whole days too. */
    public static String getFormatLeftTime(long seconds) {
        // E.g. 90061 seconds gives "25,01,01", the day folded into the hours.
        return String.format(Locale.CHINA, "%02d,%02d,%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
