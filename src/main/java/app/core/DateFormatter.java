/*
 * Converts timestamps and calendar dates into elapsed days, weeks and months, and into short
 * relative-time phrases. All of these are measured against the instant the instance was created,
 * which is captured once in the constructor, not against the current time. daysSince and timeAgo
 * read their string timestamps as seconds, while weeksLeftFromTimestamp and monthsSince read them
 * as milliseconds. Null or non-numeric input falls back to 0, the epoch, instead of throwing.
 */
package app.core;

import android.annotation.SuppressLint;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DateFormatter {

    public long createdAtMillis;

    public DateFormatter() {
        super();
        Calendar cal = Calendar.getInstance();
        createdAtMillis = cal.getTimeInMillis();
    }

    @SuppressLint("SimpleDateFormat")
    public final int weeksLeftFromDate(int day, int month, int year) {
        // Moves the date forward nine months and seven days. Months 4 to 12 become month minus 3
        // of the next year, and months 1 to 3 become month plus 9 of the same year. For example,
        // 10/3/2024 gives 17/12/2024 and 20/5/2024 gives 27/2/2025.
        day = day + 7;
        if (month >= 4 && month <= 12) {
            month = month - 3;
            year++;
        } else {
            month = month + 9;
            year -= 0;
        }
        String monthStr = month < 10 ? "0" + month : String.valueOf(month);
        String dayStr = day < 10 ? "0" + day : String.valueOf(day);
        String dateStr = dayStr + "/" + monthStr + "/" + year;

        String date = "0";
        try {

            // SimpleDateFormat is lenient by default, so a day pushed past the month's end, such
            // as 35/01/2025, rolls into the next month rather than failing.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

            date = "" + simpleDateFormat.parse(dateStr).getTime();

        } catch (Exception e) {
            // an unparseable date keeps "0"
        }

        long timeInMillis;
        try {
            timeInMillis = Long.parseLong(date);
        } catch (NumberFormatException e) {
            timeInMillis = 0;
        }
        long expectedBornDateMilis = timeInMillis;

        // Uses the absolute difference, so a target before or after creation counts the same.
        long deltaMilis = Math.abs(createdAtMillis - expectedBornDateMilis);
        long second = deltaMilis / 1000;
        int minute = (int) (second / 60);
        int hour = minute / 60;
        int day1 = hour / 24;
        int week = day1 / 7;
        Log.d("tesm", String.valueOf(week));

        // Counts down from 38 whole weeks and never returns less than 1. An unparseable date is
        // measured from the epoch and so returns 1.
        week = 38 - week;

        if (week < 1) week = 1;

        return week;
    }

    @SuppressLint("SimpleDateFormat")
    public final int daysSince(String timeStamp) {
        long timeInMillis;

        if (timeStamp == null) {
            timeInMillis = 0;
        } else {
            try {
                timeInMillis = Long.parseLong(timeStamp);
            } catch (NumberFormatException e) {
                timeInMillis = 0;
            }
        }

        // The timestamp is in seconds, hence the scaling to milliseconds.
        long createdAtMillis = timeInMillis * 1000;

        long deltaMilis = Math.abs(this.createdAtMillis - createdAtMillis);
        long second = deltaMilis / 1000;
        Log.d("tesm", this.createdAtMillis + "-" + createdAtMillis);

        int minute = (int) (second / 60);
        int hour = minute / 60;
        int day = hour / 24;
        // Returns whole days, rounded down, between the timestamp and creation in either
        // direction. Timestamps 90,000 seconds apart give 1.
        return day;
    }

    @SuppressLint("SimpleDateFormat")
    public final int weeksLeftFromTimestamp(String timeStamp) {
        long timeInMillis = 0;

        if (timeStamp != null) {
            try {
                timeInMillis = Long.parseLong(timeStamp);
            } catch (NumberFormatException e) {
                timeInMillis = 0;
            }
        }

        long createdAtMillis = timeInMillis;
        long deltaMilis = Math.abs(createdAtMillis - this.createdAtMillis);
        long second = deltaMilis / 1000;
        long day = second / 86400;
        long week = day / 7;
        Log.d("tesm", String.valueOf(second / 60 / 60 / 24 / 7));


        // The signed difference, target minus creation, drives the result, and integer division
        // truncates toward zero. A target 14 days ahead gives 2 weeks and a result of 36. A past
        // target gives a negative count and a result above 38.
        long different = createdAtMillis - this.createdAtMillis;

        System.out.println("different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        System.out.printf(
                "%d days, %d hours, %d minutes, %d seconds%n",
                elapsedDays,
                elapsedHours, elapsedMinutes, elapsedSeconds);

        int weeksLeft = (int) (elapsedDays / 7);

        weeksLeft = 38 - weeksLeft;

        if (weeksLeft < 1) weeksLeft = 1;

        return weeksLeft;
    }

    @SuppressLint("SimpleDateFormat")
    public final String timeAgo(String timeStamp, String defaultValue) {
        long timeInMillis;

        if (timeStamp == null) {
            timeInMillis = 0;
        } else {
            try {
                timeInMillis = Long.parseLong(timeStamp);
            } catch (NumberFormatException e) {
                timeInMillis = 0;
            }
        }

        long createdAtMillis = timeInMillis * 1000;

        long deltaMilis = Math.abs(this.createdAtMillis - createdAtMillis);
        long second = deltaMilis / 1000;
        Log.d("tesm", this.createdAtMillis + "-" + createdAtMillis);

        int minute = (int) (second / 60);
        int hour = minute / 60;

        // Picks the largest unit that fits: under 60 seconds, under 60 minutes or under 24 hours,
        // each as an Indonesian "ago" phrase. 90 seconds gives minute 1 and "1 menit yang lalu". A
        // day or more returns defaultValue, or an empty string when that is null.
        return (second < 60) ? (second + " detik yang lalu") : ((minute < 60) ? (minute + " menit yang lalu") : ((hour < 24) ? (hour + " jam yang lalu") : (defaultValue == null ? "" : defaultValue)));
    }

    @SuppressLint("SimpleDateFormat")
    public final String monthsSince(String timeStamp) {
        long timeInMillis;
        try {
            // Long.parseLong also throws NumberFormatException for null, so a null timestamp
            // becomes 0 here too.
            timeInMillis = Long.parseLong(timeStamp);
        } catch (NumberFormatException e) {
            timeInMillis = 0;
        }

        long expectedBornDateMilis = timeInMillis;

        long deltaMilis = Math.abs(createdAtMillis - expectedBornDateMilis);
        long second = deltaMilis / 1000;
        int minute = (int) (second / 60);
        int hour = minute / 60;
        int day = hour / 24;
        int week = day / 7;
        int month = week / 4;

        long different = createdAtMillis - expectedBornDateMilis;

        System.out.println("different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        System.out.printf(
                "%d days, %d hours, %d minutes, %d seconds%n",
                elapsedDays,
                elapsedHours, elapsedMinutes, elapsedSeconds);

        // Counts months as whole 30-day blocks of the signed difference, creation minus timestamp.
        // 65 days in the past gives "2", while a future timestamp gives zero or a negative number.
        return String.valueOf((int) (elapsedDays / 30));
    }
}
