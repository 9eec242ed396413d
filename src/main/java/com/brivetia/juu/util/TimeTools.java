/*
 * Splits a millisecond count into days, hours, minutes and seconds by division and remainder, then
 * formats the parts either as clock text or as Chinese unit text.
 */
package com.brivetia.juu.util;

/**
 * 倒计时文字：把剩余毫秒数换成天、时、分、秒
 */
public class TimeTools {
    private static final long SECOND = 1000;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 例如 "2天03:04:05"，不足一天为 "03:04:05"
     */
    public static String getDHSTimeByLong(long time) {
        // Example 183845000 ms: 2 days leave 11045000 ms, which gives 3 h, then 4 min and 5 s, so
        // the result is "2天03:04:05"; leftover milliseconds under a second are dropped.
        long day = time / DAY;
        long hour = time % DAY / HOUR;
        long minute = time % HOUR / MINUTE;
        long second = time % MINUTE / SECOND;
        StringBuilder sb = new StringBuilder();
        if (day > 0) {
            sb.append(day).append("天");
        }
        sb.append(twoDigits(hour)).append(":")
                .append(twoDigits(minute)).append(":")
                .append(twoDigits(second));
        return sb.toString();
    }

    /**
     * 例如 "2天3时4分5秒"，前面为 0 的单位不显示
     */
    public static String getChineseCountTimeByLong(long time) {
        long day = time / DAY;
        long hour = time % DAY / HOUR;
        long minute = time % HOUR / MINUTE;
        long second = time % MINUTE / SECOND;
        StringBuilder sb = new StringBuilder();
        if (day > 0) {
            sb.append(day).append("天");
        }
        // Once a larger unit is shown, the smaller ones appear even when they are 0, for example
        // "1天0时0分5秒", while 90000 ms gives just "1分30秒".
        if (day > 0 || hour > 0) {
            sb.append(hour).append("时");
        }
        if (day > 0 || hour > 0 || minute > 0) {
            sb.append(minute).append("分");
        }
        sb.append(second).append("秒");
        return sb.toString();
    }

    /**
     * 取倒计时的一项：0 天数（不补 0），1 时，2 分，3 秒（两位数）
     */
    public static String getChineseCountTimeByLong(long time, int type) {
        switch (type) {
            case 0:
                // Days are neither capped nor padded, so 400 days gives "400".
                return String.valueOf(time / DAY);
            case 1:
                return twoDigits(time % DAY / HOUR);
            case 2:
                return twoDigits(time % HOUR / MINUTE);
            // Any type other than 0, 1 or 2 returns the seconds part.
            default:
                return twoDigits(time % MINUTE / SECOND);
        }
    }

    private static String twoDigits(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
