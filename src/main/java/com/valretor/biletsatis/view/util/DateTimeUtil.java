/*
 * Static helpers that format dates, times and ISO-style durations for display, and compare or
 * build dates. Day comparisons first pin both calendars to 04:00:00.000, so that only the calendar
 * day counts. Day names come from string resources, and the day-difference text builds on the same
 * reset.
 */
package com.valretor.biletsatis.view.util;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.valretor.biletsatis.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

    public static String formatDate(Date date) {
        if (date == null) {
            return "";
        }

        // Gives day.month.year with two-digit day and month.
        return DateFormat.format("dd.MM.yyyy", date).toString();
    }

    public static String formatDate(Calendar calendar) {
        if (calendar == null) {
            return "";
        }

        return DateFormat.format("dd.MM.yyyy", calendar).toString();
    }

    public static String formatTime(Date date) {
        // A 24-hour clock in the default locale; date must not be null.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    public static String formatTime(Calendar calendar) {
        return formatTime(calendar.getTime());
    }

    /**
     * Returns the current date and time when the string is empty or cannot be parsed as
     * dd.MM.yyyy, so callers cannot tell a failure apart from today.
     */
    public static Calendar stringDateToCalendar(String stringDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy");

        Calendar calendar = Calendar.getInstance();
        if (!StringUtils.isEmpty(stringDate)) {

            try {
                Date date = simpleDateFormat.parse(stringDate);

                calendar.setTime(date);
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }

        return calendar;
    }

    public static String getDayName(Calendar calendar, Context context) {
        if (calendar == null) {
            return "-";
        }

        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                return context.getString(R.string.sunday);
            case Calendar.MONDAY:
                return context.getString(R.string.monday);
            case Calendar.TUESDAY:
                return context.getString(R.string.tuesday);
            case Calendar.WEDNESDAY:
                return context.getString(R.string.wednesday);
            case Calendar.THURSDAY:
                return context.getString(R.string.thursday);
            case Calendar.FRIDAY:
                return context.getString(R.string.friday);
            case Calendar.SATURDAY:
                return context.getString(R.string.saturday);
        }

        return context.getString(R.string.sunday);
    }

    /**
     * The abbreviation comes from the default locale rather than from string resources.
     */
    public static String getDayNameShort(Date date, Context context) {
        if (date == null) {
            return "---";
        }

        SimpleDateFormat format = new SimpleDateFormat("EEE");
        return format.format(date);
    }

    public static String getDayName(Date date, Context context) {
        if (date == null) {
            return "---";
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return getDayName(calendar, context);
    }

    /**
     * Positive when date1 falls on a later day than date2. Whole hours are rounded to days, so a
     * 23- or 25-hour day across a clock change still counts as one.
     */
    private static int getDayDiffBetweenFlights(Date date1, Date date2) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();

        c1.setTime(date1);
        c2.setTime(date2);

        c1 = resetTimeOfCalendar(c1);
        c2 = resetTimeOfCalendar(c2);

        long diff = c1.getTimeInMillis() - c2.getTimeInMillis();
        long diffInHours = diff / DateUtils.HOUR_IN_MILLIS;

        return (int) Math.round(diffInHours / 24.0);
    }

    /**
     * A negative difference gives the count plus the days_after text, zero gives "", exactly one
     * gives next_date, and more than one gives previous_day.
     */
    public static String getDayDiffText(Date date1, Date date2, Context context) {
        int diffdays = getDayDiffBetweenFlights(date1, date2);

        if (diffdays < 0) {
            return String.valueOf(-diffdays) + " " + context.getString(R.string.days_after);
        } else if (diffdays == 0) {
            return "";
        } else if (diffdays > 1) {
            return context.getString(R.string.previous_day);
        }

        return context.getString(R.string.next_date);
    }

    /**
     * Changes the passed calendar in place and returns the same object.
     */
    private static Calendar resetTimeOfCalendar(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 4);
        calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));

        return calendar;
    }

    public static Date addNDay(Date date, int n) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, n);
        return cal.getTime();
    }

    public static boolean isDateAfter(Date d1, Date d2) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();

        c1.setTime(d1);
        c2.setTime(d2);

        c1 = resetTimeOfCalendar(c1);
        c2 = resetTimeOfCalendar(c2);

        return c1.after(c2);
    }

    public static boolean isDateBefore(Date d1, Date d2) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();

        c1.setTime(d1);
        c2.setTime(d2);

        c1 = resetTimeOfCalendar(c1);
        c2 = resetTimeOfCalendar(c2);

        return c1.before(c2);
    }

    /**
     * True when both dates fall on the same calendar day, whatever their times.
     */
    public static boolean isDateEqual(Date d1, Date d2) {
        if (!isDateBefore(d1, d2) && !isDateAfter(d1, d2)) {
            return true;
        }

        return false;
    }

    public static Calendar dateToCalendar(Date date) {
        if (date == null) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        return calendar;
    }

    /**
     * month is zero-based, as Calendar.MONTH expects; the time of day is kept from now.
     */
    public static String formatDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        return formatDate(calendar);
    }

    /**
     * Same zero-based month as formatDate; the time of day also comes from the current moment.
     */
    public static Date generateDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        return new Date(calendar.getTimeInMillis());
    }

    /**
     * Splits on "H": "PT2H30M" gives ["PT2","30M"], so 2 hours and 30 minutes; "PT45M" has no H
     * and is shown as minutes; "PT3H" splits to ["PT3"] because split drops the trailing empty
     * part, so it is shown as hours only.
     */
    public static String formatDuration(String isoDuration, Context context) {
        if (isoDuration == null) {
            return "";
        }

        String s[] = isoDuration.split("H");

        if (s.length > 1) {
            return s[0].replace("PT", "") + context.getString(R.string.hour_short) + " " + s[1].replace("M", "") + context.getString(R.string.minute_short);
        }

        if (s[0].contains("M")) {
            return s[0].replace("PT", "").replace("M", "") + context.getString(R.string.minute_short);
        }

        return s[0].replace("PT", "") + context.getString(R.string.hour_short);
    }
}
