/*
 * Formats and parses dates using two shared SimpleDateFormat patterns, and measures the time
 * between two "yyyy-MM-dd HH:mm:ss" strings, or between one such string and now. Every span is the
 * absolute difference in milliseconds, so the order of the arguments never changes the result, and
 * partial units are floored. Each span method except daysBetween catches ParseException, prints it
 * and returns zero values. describePublishTime builds on hoursSince and daysSince to turn a
 * timestamp into a short relative label.
 */
package com.iot.glb.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd");

    public static String formatDateTime(Date date) {
        return dateTimeFormat.format(date);
    }

    public static Date parseDateTime(String dateTimeString) throws ParseException {
        return dateTimeFormat.parse(dateTimeString);
    }

    public static String formatDate(Date date) {
        return dateFormat.format(date);
    }

    /**
     * Takes seconds as a decimal string. For "3725": hour = 1, minute = (int)(62.08 - 60) = 2,
     * second = 3725 - 120 - 3600 = 5, giving "1时2分5秒". Leading zero units are dropped, so "59.9"
     * gives "59秒". A null argument returns "0秒", and text that is not a number makes parseDouble
     * throw NumberFormatException.
     */
    public static String formatDuration(String duration) {
        String text = "0秒";
        if (duration != null) {
            Double totalSeconds = Double.parseDouble(duration);
            Integer hour = (int) (totalSeconds / 3600);
            Integer minute = (int) ((totalSeconds / 60) - hour * 60);
            Integer second = (int) (totalSeconds - minute * 60 - hour * 60 * 60);

            String pattern = null;
            Object[] args = null;
            if (hour > 0) {
                // The comma flag adds a locale grouping separator to any part of 1000 or more.
                pattern = "%1$,d时%2$,d分%3$,d秒";
                args = new Object[] { hour, minute, second };
            } else if (minute > 0) {
                pattern = "%1$,d分%2$,d秒";
                args = new Object[] { minute, second };
            } else {
                pattern = "%1$,d秒";
                args = new Object[] { second };
            }
            text = String.format(pattern, args);
        }

        return text;
    }

    public static long daysBetween(String begin, String end) throws Exception {
        long days = 0;
        try {
            Date d1 = dateTimeFormat.parse(begin);
            Date d2 = dateTimeFormat.parse(end);
            long time1 = d1.getTime();
            long time2 = d2.getTime();
            // 1000 * 3600 * 24 = 86,400,000 ms per day, which still fits in an int. A span of 47
            // hours therefore counts as 1 day.
            days = (time1 < time2 ? time2 - time1 : time1 - time2) / (1000 * 3600 * 24);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * Splits the span into {days, hours, minutes, seconds}. For example, 90,061,000 ms is 90,061 s
     * = 86,400 + 3,600 + 60 + 1, which gives {1, 1, 1, 1}.
     */
    public static long[] timeSpanParts(String begin, String end) {
        long days = 0;
        long hours = 0;
        long minutes = 0;
        long seconds = 0;
        try {
            Date d1 = dateTimeFormat.parse(begin);
            Date d2 = dateTimeFormat.parse(end);
            long time1 = d1.getTime();
            long time2 = d2.getTime();
            long span = time1 < time2 ? time2 - time1 : time1 - time2;
            days = span / (1000 * 3600 * 24);
            // Each unit is the whole span in that unit minus what the larger units already took,
            // so every part stays inside its range (hours 0–23, minutes and seconds 0–59).
            hours = span / (60 * 60 * 1000) - days * 24;
            minutes = span / (60 * 1000) - days * 24 * 60 - hours * 60;
            seconds = span / 1000 - days * 24 * 60 * 60 - hours * 60 * 60
                    - minutes * 60;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new long[] { days, hours, minutes, seconds };
    }

    /**
     * Floors the absolute span to whole hours, so 119 minutes gives 1.
     */
    public static int hoursBetween(String dateTime1, String dateTime2) {
        int hours = 0;
        try {
            Date d1 = dateTimeFormat.parse(dateTime1);
            Date d2 = dateTimeFormat.parse(dateTime2);
            long time1 = d1.getTime();
            long time2 = d2.getTime();
            hours = (int) ((time1 < time2 ? time2 - time1 : time1 - time2) / (1000 * 3600));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return hours;
    }

    /**
     * Uses the same split as timeSpanParts. A span of 90,061,000 ms gives "1天1小时1分1秒".
     */
    public static String formatTimeSpan(String begin, String end) {
        long days = 0;
        long hours = 0;
        long minutes = 0;
        long seconds = 0;
        try {
            Date d1 = dateTimeFormat.parse(begin);
            Date d2 = dateTimeFormat.parse(end);
            long time1 = d1.getTime();
            long time2 = d2.getTime();
            long span = time1 < time2 ? time2 - time1 : time1 - time2;

            days = span / (1000 * 3600 * 24);
            hours = span / (60 * 60 * 1000) - days * 24;
            minutes = span / (60 * 1000) - days * 24 * 60 - hours * 60;
            seconds = span / 1000 - days * 24 * 60 * 60 - hours * 60 * 60
                    - minutes * 60;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return days + "天" + hours + "小时" + minutes + "分" + seconds + "秒";
    }

    /**
     * Gives the same value as daysBetween, returned as an int.
     */
    public static int elapsedDays(String begin, String end) {
        int days = 0;
        try {
            Date d1 = dateTimeFormat.parse(begin);
            Date d2 = dateTimeFormat.parse(end);
            long time1 = d1.getTime();
            long time2 = d2.getTime();
            long betweenDays = (time1 < time2 ? time2 - time1 : time1 - time2) / (1000 * 3600 * 24);
            days = (int) betweenDays;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * Measures against the current clock. A time in the future counts too, because the absolute
     * difference is used.
     */
    public static int daysSince(String dateTime) {
        Date now = new Date();
        int days = 0;
        try {
            Date begin = dateTimeFormat.parse(dateTime);
            long time1 = begin.getTime();
            long time2 = now.getTime();
            long timeSpan = time1 < time2 ? time2 - time1 : time1 - time2;
            long betweenDays = timeSpan / (1000 * 3600 * 24);
            days = (int) betweenDays;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    public static int hoursSince(String dateTime) {
        Date now = new Date();
        int hours = 0;
        try {
            Date begin = dateTimeFormat.parse(dateTime);
            long time1 = begin.getTime();
            long time2 = now.getTime();
            long timeSpan = time1 < time2 ? time2 - time1 : time1 - time2;
            long betweenHours = timeSpan / (1000 * 3600);
            hours = (int) betweenHours;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return hours;
    }

    /**
     * Labels by elapsed time, not by calendar day. 5 hours gives "5小时前发布", 30 hours gives days = 1
     * and "昨天发布", 50 hours gives "2天前发布", and 80 hours (3 days) returns the input unchanged. Text
     * that fails to parse makes hoursSince return 0, which gives "0小时前发布".
     */
    public static String describePublishTime(String publishTime) {
        String[] units = new String[] { "小时前发布", "天前发布", "昨天发布" };
        int hours = hoursSince(publishTime);
        String message = publishTime;
        if (hours < 24) {
            message = hours + units[0];
        } else {
            int days = daysSince(publishTime);
            if (days == 1) {
                message = units[2];
            } else if (days == 2) {
                message = days + units[1];
            }
        }
        return message;
    }
}
