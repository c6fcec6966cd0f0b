/*
 * Splits a millisecond timestamp into calendar fields in the device's default time zone and keeps
 * that timestamp truncated to the hour, while getStrTime formats the day and hour.
 */
package com.syrelio.driver.module.vo;

import java.util.Calendar;

public class TimeVO {

    public int year;
    public int month;
    public int day;
    public int hour;
    public long timeStmap;

    /**
     * Pads day and hour to two digits, so day 5 and hour 9 give "05日09时".
     */
    public String getStrTime() {
        final StringBuilder str = new StringBuilder();
        if (day < 10) {
            str.append(0);
        }
        str.append(day);
        str.append("日");
        if (hour < 10) {
            str.append(0);
        }
        str.append(hour);
        str.append("时");
        return str.toString();
    }

    public static TimeVO createFrom(Long timeStamp) {
        TimeVO vo;
        if (timeStamp == null) {
            // Unlike the document's other createFrom methods, null input returns null, not an
            // empty object.
            vo = null;
        } else {
            vo = new TimeVO();
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timeStamp);
            vo.year = cal.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so adding 1 turns January into 1.
            vo.month = cal.get(Calendar.MONTH) + 1;
            vo.day = cal.get(Calendar.DAY_OF_MONTH);
            vo.hour = cal.get(Calendar.HOUR_OF_DAY);
            // 截断到整点
            cal.set(Calendar.MINUTE,0);
            cal.set(Calendar.SECOND,0);
            cal.set(Calendar.MILLISECOND,0);
            vo.timeStmap = cal.getTimeInMillis();
        }
        return vo;
    }
}
