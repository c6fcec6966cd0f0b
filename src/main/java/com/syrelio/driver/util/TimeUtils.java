package com.syrelio.driver.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 时间工具. Dates are "yyyy-MM-dd", times "HH:mm" (zero padded, so they compare as strings).
 * The time picker offers half-hour slots at least half an hour ahead of now.
 */
public class TimeUtils {

    /** Minutes between two offered times. */
    private static final int SLOT = 30;
    /** How far ahead of now the first offered time must be, in minutes. */
    private static final int LEAD = 30;
    /** Number of days the date picker offers. */
    private static final int DAYS = 7;

    private static final String DATE = "yyyy-MM-dd";

    public static String getCurTime() {
        return format(new Date(), "HH:mm");
    }

    /**
     * Every slot of a day, "00:00" to "23:30".
     */
    public static String[] getAllTimes() {
        return slotsFrom(0);
    }

    /**
     * The slots of the next day that are far enough ahead when it is past 23:30: all but "00:00".
     */
    public static String[] getAllTimes2() {
        return slotsFrom(SLOT);
    }

    /**
     * Today's slots at least LEAD minutes from now. When none is left today (after 23:00) these are
     * the next day's slots that are far enough ahead: all of them, or all but "00:00" after 23:30.
     */
    public static String[] getTimes() {
        Calendar now = Calendar.getInstance();
        int earliest = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE) + LEAD;
        if (earliest > 24 * 60) {
            return getAllTimes2();
        }
        if (earliest > 24 * 60 - SLOT) {
            return getAllTimes();
        }
        return slotsFrom(earliest);
    }

    /**
     * DAYS dates starting today.
     */
    public static String[] getDates() {
        return datesFrom(0);
    }

    /**
     * DAYS dates starting tomorrow, for when no time is left today.
     */
    public static String[] getDates2() {
        return datesFrom(1);
    }

    public static String getTodayWithYear() {
        return dayWithYear(0);
    }

    public static String getTomorrowWithYear() {
        return dayWithYear(1);
    }

    /**
     * 后天
     */
    public static String getBermorgenWithYear() {
        return dayWithYear(2);
    }

    /**
     * Epoch milliseconds as "yyyy-MM-dd".
     */
    public static String paseDate(long time) {
        return format(new Date(time), DATE);
    }

    /**
     * Epoch milliseconds as "yyyy-MM-dd HH:mm".
     */
    public static String paseDateAndTime(long time) {
        return format(new Date(time), "yyyy-MM-dd HH:mm");
    }

    /**
     * The slots of a day at or after the given minute of the day.
     */
    private static String[] slotsFrom(int minuteOfDay) {
        List<String> times = new ArrayList<>();
        for (int m = 0; m < 24 * 60; m += SLOT) {
            if (m >= minuteOfDay) {
                times.add(String.format(Locale.US, "%02d:%02d", m / 60, m % 60));
            }
        }
        return times.toArray(new String[times.size()]);
    }

    private static String[] datesFrom(int firstDay) {
        String[] dates = new String[DAYS];
        for (int i = 0; i < DAYS; i++) {
            dates[i] = dayWithYear(firstDay + i);
        }
        return dates;
    }

    private static String dayWithYear(int daysFromToday) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return format(calendar.getTime(), DATE);
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
