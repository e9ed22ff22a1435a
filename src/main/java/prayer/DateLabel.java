/*
 * Formats only; the Calendar is kept by reference, so a later change to it changes what getText
 * returns.
 */
package prayer;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The Gregorian date of a day as the calendars show it: day, Bengali month name and year, such
 * as "15 জুন 2024".
 */
public class DateLabel {

    public final Calendar calendar;

    /** context is the screen that shows the label; the text does not depend on it. */
    public DateLabel(Calendar calendar, Context context) {
        this.calendar = calendar;
    }

    public String getText() {
        // A formatter is built on each call and never shared; MMMM gives the full month name in
        // the Bengali, Bangladesh locale.
        return new SimpleDateFormat("dd MMMM yyyy", new Locale("bn", "BD")).format(calendar.getTime());
    }
}
