/*
 * Turns Date values into display strings: a day-month-year form with English month names, a
 * month-day-time form in the device locale, and a relative form that shows "Just now" within a
 * minute of the current time. One lazily created shared object serves all callers; it keeps no
 * formatter, and each call builds a fresh SimpleDateFormat.
 */
package app.binding;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    private static DateFormatter instance;

    private DateFormatter() {

    }

    public static DateFormatter getInstance() {
        if (instance != null)
            return instance;
        instance = new DateFormatter();
        return instance;
    }

    public String formatDate(Date date) {
        // Locale.US keeps the month abbreviation in English whatever the device language is.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        return dateFormat.format(date.getTime());
    }

    public String getFormattedDate(Date date) {
        return formatDate(date);
    }

    public CharSequence formatRelative(Date time) {
        long currentMills = System.currentTimeMillis();

        // abs also covers times in the future, so anything within 60 seconds either way is "Just
        // now"; beyond that the platform builds the span at minute resolution, with the numeric
        // date flags used for older times.
        if (Math.abs(currentMills - time.getTime()) > DateUtils.MINUTE_IN_MILLIS) {
            return DateUtils.getRelativeTimeSpanString(time.getTime(), currentMills, DateUtils.MINUTE_IN_MILLIS,
                    DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
        } else {
            return "Just now";
        }

    }

    public String formatDateTime(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, h:mm a", Locale.getDefault());
        return dateFormat.format(date.getTime());
    }

}
