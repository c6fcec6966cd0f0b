/*
 * Turns epoch millis and Dates into date texts in the Chinese locale and the device's time zone.
 * formatDate builds each text; the day-label methods go through getDayLabel, which names today and
 * the next two days and formats any other day with a pattern.
 */
package com.cynemex.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts in the device's time zone.
 */
public class DateUtil {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday comes first.
     */
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String formatDate(Date date, String pattern) {
        // A new formatter each call, so calls on different threads share no SimpleDateFormat
        // state.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * E.g. transferLongToDate("MM月dd日", millis) gives "03月05日".
     */
    public static String transferLongToDate(String pattern, long millis) {
        return formatDate(new Date(millis), pattern);
    }

    /**
     * "星期日" to "星期六".
     */
    public static String getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), giving indexes 0 to 6.
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * "今天 14:30", "明天 14:30", "后天 14:30", otherwise "03月05日 14:30".
     */
    public static String getAppointmentTime(long millis) {
        return getDayLabel(millis, "MM月dd日") + " " + formatDate(new Date(millis), "HH:mm");
    }

    /**
     * As getAppointmentTime; "" for null.
     */
    public static String getTodayOrTomorrow(Long millis) {
        return millis == null ? "" : getAppointmentTime(millis);
    }

    /**
     * The day alone, as the order pool's date header: "今天", "明天", "后天", otherwise "03月05日".
     */
    public static String getPoolTodayOrTomorrow(long millis) {
        return getDayLabel(millis, "MM月dd日");
    }

    /**
     * Steps a calendar from now through today, tomorrow and the day after, matching both year and
     * day of year on each pass.
     */
    private static String getDayLabel(long millis, String otherDayPattern) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        for (String label : new String[]{"今天", "明天", "后天"}) {
            if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                return label;
            }
            // add rolls the year over, so with today on Dec 31, millis on Jan 1 match on the
            // second pass and give "明天".
            today.add(Calendar.DAY_OF_YEAR, 1);
        }
        // Past days and days three or more ahead end here.
        return formatDate(new Date(millis), otherDayPattern);
    }
}
