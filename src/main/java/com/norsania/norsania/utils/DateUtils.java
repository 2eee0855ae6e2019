package com.norsania.norsania.utils;

import android.text.TextUtils;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Class utility to format date.
 */
public class DateUtils {

    private static final String TAG = DateUtils.class.getSimpleName();

    @StringDef({PATTERN_YYYY_MM_DD_HH_MM_SS, PATTERN_YYYY_MM_DD, PATTERN_DD_MM_YYYY, PATTERN_YYYY_MM})
    @Retention(RetentionPolicy.SOURCE)
    @interface DatePattern {
    }

    /**
     * yyyy/MM/dd HH:mm:ss
     */
    public static final String PATTERN_YYYY_MM_DD_HH_MM_SS = "yyyy/MM/dd HH:mm:ss";

    /**
     * yyyy-MM-dd
     */
    public static final String PATTERN_YYYY_MM_DD = "yyyy-MM-dd";

    /**
     * dd/MM/yyyy
     */
    public static final String PATTERN_DD_MM_YYYY = "dd/MM/yyyy";

    /**
     * yyyy-MM
     */
    public static final String PATTERN_YYYY_MM = "yyyy-MM";



    /**
     * Format a Calendar date to string with as pattern
     *
     * @param calendar Calendar to format
     * @param pattern  pattern date
     * @return date formated
     */
    public static String formatCalendar(Calendar calendar, @DatePattern String pattern) {
        try {
            // Patterns use the device locale; any failure, including a null calendar or a bad
            // pattern, yields an empty string.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            return simpleDateFormat.format(calendar.getTime());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Check if a 'String' date is still valid related with the current date.
     *
     * @param stringDate date to check validity
     * @param pattern    pattern date
     * @return true if still valid
     */
    public static boolean isDateStillValid(String stringDate, @DatePattern String pattern) {
        return isDateStillValid(stringDate, pattern, false);
    }

    /**
     * Check if a 'String' date is still valid related with the current date.
     *
     * @param stringDate date to check validity
     * @param pattern    pattern date
     * @return true if still valid; if validTimeEndOfTheDay, valid until the end of the day ( 23:59 )
     */
    public static boolean isDateStillValid(String stringDate, @DatePattern String pattern, boolean validTimeEndOfTheDay) {
        try {
            // Empty, null or unparseable dates count as not valid.
            if (TextUtils.isEmpty(stringDate)) {
                return false;
            }

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            Date date = simpleDateFormat.parse(stringDate);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(date);
            // Pushes the limit to 23:59 of that day, keeping the parsed seconds; without this flag
            // the limit is the exact parsed instant.
            if (validTimeEndOfTheDay) {
                endCalendar.set(Calendar.HOUR_OF_DAY, 23);
                endCalendar.set(Calendar.MINUTE, 59);
            }

            // Valid while now is not after the limit, so a date equal to now still counts as
            // valid.
            return !(Calendar.getInstance().compareTo(endCalendar) == 1);
        } catch (Exception e) {
            return false;
        }

    }


    /**
     * Convert a 'string' to 'calendar'
     *
     * @param stringDate date
     * @return Calendar
     */
    public static Calendar getCalendarFromStringDate(String stringDate) {
        Calendar calendar = GregorianCalendar.getInstance();
        // Fixed format with the US locale, independent of the device settings. Example input:
        // "2020-01-31 18:30:00".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        // Returns null for empty input and also for text that does not match the format.
        if (TextUtils.isEmpty(stringDate)) {
            return null;
        }

        try {
            calendar.setTime(simpleDateFormat.parse(stringDate));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return calendar;
    }



    /**
     * Parse a date from one format to another
     *
     * @param input      string date parse
     * @param inFormat   input format
     * @param outFormat  output format
     * @return date formated
     */
    public static String formatDatePattern(String input, @DatePattern String inFormat, @DatePattern String outFormat) {
        // Empty input and parse failures both return an empty string rather than throwing.
        if (TextUtils.isEmpty(input)) {
            return "";
        }

        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(inFormat, Locale.getDefault());
            Date date = simpleDateFormat.parse(input);
            SimpleDateFormat formatter = new SimpleDateFormat(outFormat, Locale.getDefault());
            return formatter.format(date);
        } catch (Exception e) {
            L.LOGE(TAG, "formatTimeStampSecondsDate", e);
            return "";
        }
    }


    /**
     * Format time stamp secs date.
     *
     * @param time   seconds
     * @param format the format
     * @return DATE FORMATED
     */
    public static String formatTimeStampSecondsDate(long time, @DatePattern String format) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
            // The input is seconds since the epoch; for example, 1000 becomes 1,000,000 ms.
            Date date = new Date(time * 1000L);
            return formatter.format(date);
        } catch (Exception exception) {
            exception.printStackTrace();
            return "";
        }
    }



    /**
     * This method returns the number of days from this moment until the end (23:59) of a specific date
     *
     * @param stringDate date
     * @return the number of days until the date param.
     */
    public static int getNumDaysUntilNow(String stringDate, @DatePattern String format) {
        // -1 signals empty or unparseable input, but a date two days in the past can also give -1.
        if (TextUtils.isEmpty(stringDate)) {
            return -1;
        }

        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
            Date date = simpleDateFormat.parse(stringDate);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(date);
            endCalendar.set(Calendar.HOUR_OF_DAY, 23);
            endCalendar.set(Calendar.MINUTE, 59);

            Calendar targetCalendar = Calendar.getInstance();
            long diff = endCalendar.getTimeInMillis() - targetCalendar.getTimeInMillis();
            // Whole days are truncated toward zero: 30 hours left gives 1, and any remaining time
            // under 24 hours gives 0.
            return (int) (TimeUnit.MILLISECONDS.toDays(diff));
        } catch (Exception e) {
            return -1;
        }
    }


    /**
     * Get the Calendar from a date in String format
     *
     * @param date   date
     * @param format format
     * @return the calendar
     */
    public static Calendar getCalendar(String date, @DatePattern String format) {
        // Returns null on a parse error; a null date throws, because only ParseException is
        // caught.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        try {
            Date parse = simpleDateFormat.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parse);
            return calendar;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Get the "year" from a date in Calendar format
     *
     * @param date   date
     * @param format format
     * @return the year
     */
    public static String getYear(String date, @DatePattern String format) {
        Calendar calendar = getCalendar(date, format);
        if (calendar != null) {
            return String.valueOf(calendar.get(Calendar.YEAR));
        }
        return "";
    }


    /**
     * Get the "month" from a date in Calendar format
     *
     * @param date   date
     * @param format format
     * @return the month
     */
    public static String getMonth(String date, @DatePattern String format) {
        Calendar calendar = getCalendar(date, format);
        if (calendar != null) {
            // Calendar.MONTH is zero-based, so January is returned as "1".
            return String.valueOf(calendar.get(Calendar.MONTH) + 1);
        }
        return "";
    }

}
