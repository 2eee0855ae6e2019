/*
 * Parses date text with a SimpleDateFormat pattern given by the caller and extracts the month or
 * the year as unpadded digit strings. Both format methods return "" when the value is null or
 * fails to parse.
 */
package app.money;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class DateUtils {

    public static final Calendar parseCalendar(String value, String pattern) {
        // A new formatter is built on each call in the default locale, so text month names must
        // match that locale. Parsing is lenient by default, so a month field of 13 rolls over into
        // January of the next year.
        DateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());

        Calendar calendar = null;

        if (value != null) {
            try {
                final Date parsed = format.parse(value);
                final Calendar instance = Calendar.getInstance();
                if (parsed != null) {
                    instance.setTime(parsed);
                }
                calendar = instance;
            } catch (ParseException e) {
                // The failure is only printed, and the method then returns null.
                e.printStackTrace();
            }
        }

        return calendar;
    }

    public static final String formatMonth(String value, String pattern) {
        final Calendar calendar = parseCalendar(value, pattern);
        if (calendar != null) {
            // Adding 1 because January is 0 index.
            return String.valueOf(calendar.get(Calendar.MONTH) + 1);
        } else {
            return "";
        }
    }

    public static final String formatYear(String value, String pattern) {
        final Calendar calendar = parseCalendar(value, pattern);
        if (calendar != null) {
            String year = String.valueOf(calendar.get(Calendar.YEAR));
            String result;
            if (year != null) {
                result = year;
            } else {
                result = "";
            }

            return result;
        } else {
            return "";
        }
    }
}
