/*
 * Turns Unix timestamps in seconds into display text: relative "ago" strings for recent posts,
 * full dates, times of day and fixture dates labelled today, yesterday or tomorrow. isConvertible
 * backs the fixture labels by comparing calendar day fields against the current day. isAfterToday
 * parses the long fixture date format back into a Date. Formats follow the device's default locale
 * and time zone.
 */
package com.galvezo.mobile.utils;

import android.content.Context;

import com.galvezo.mobile.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    /**
     * pEpochSeconds is a Unix time in seconds. The age decides the text: under 5 s gives "a
     * moment ago", under 60 s gives seconds, under 60 min gives minutes, under 24 h gives hours,
     * and older gives "dd MMM". Example: 150 s old goes to the minutes branch with 2, because
     * toMinutes truncates.
     */
    public static String timeSinceEpochPosting(Context pContext, int pEpochSeconds) {

        // Age in whole seconds. A timestamp in the future gives a negative value, which falls into
        // the "a moment ago" branch because it is under 5.
        long timeDifference = (System.currentTimeMillis() / 1000) - (pEpochSeconds);

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM", Locale.getDefault());

        // Without a context the string resources can't be read, so a plain "dd MMM" date is
        // returned.
        if (pContext == null) {
            // Multiplying by 1000L makes the result a long, which avoids int overflow when
            // converting to milliseconds.
            return sdf.format(new Date(pEpochSeconds * 1000L));
        } else if (TimeUnit.SECONDS.toSeconds(timeDifference) < 5) {
            return pContext.getString(R.string.method_date_posted_a_moment_ago);
        } else if (TimeUnit.SECONDS.toSeconds(timeDifference) < 60) {
            return pContext.getString(R.string.method_date_posted_x_seconds_ago, TimeUnit.SECONDS.toSeconds(timeDifference));
        } else if (TimeUnit.SECONDS.toMinutes(timeDifference) < 60) {
            return pContext.getString(R.string.method_date_posted_x_minutes_ago, TimeUnit.SECONDS.toMinutes(timeDifference));
        } else if (TimeUnit.SECONDS.toHours(timeDifference) < 24) {
            return pContext.getString(R.string.method_date_posted_x_hours_ago, TimeUnit.SECONDS.toHours(timeDifference));
        } else {
            return sdf.format(new Date(pEpochSeconds * 1000L));
        }
    }

    /**
     * Absolute date and time, for example "05 Mar 2019 14:30", with no relative wording.
     */
    public static String timeSinceEpochPostingFull(int pEpochSeconds) {

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault());

        return sdf.format(new Date(pEpochSeconds * 1000L));

    }

    /**
     * Gives a localized today, yesterday or tomorrow word when the fixture falls on one of those
     * days, and otherwise a formatted date. Those three cases call getString, so pContext must be
     * non-null for them.
     */
    public static String timeSinceEpochFixtures(Context pContext, int pEpochSeconds, boolean pShortDate) {

        java.text.DateFormat dayName;
        String dateFormat;

        Calendar fixtureCalendar = Calendar.getInstance();

        Date fixtureRefinedDate = new Date(pEpochSeconds * 1000L);

        fixtureCalendar.setTime(fixtureRefinedDate);

        if (isConvertible(fixtureRefinedDate.getTime(), DateFormat.TODAY)) {

            dateFormat = pContext.getString(R.string.method_date_posted_today);

        } else if (isConvertible(fixtureRefinedDate.getTime(), DateFormat.YESTERDAY)) {

            dateFormat = pContext.getString(R.string.method_date_posted_yesterday);

        } else if (isConvertible(fixtureRefinedDate.getTime(), DateFormat.TOMORROW)) {

            dateFormat = pContext.getString(R.string.method_date_posted_tomorrow);

        } else {
            // Short gives a form such as "Tue, 05 Mar 19"; long gives "Tuesday, 05 March 2019".
            // The long pattern matches the one isAfterToday parses.
            if (pShortDate) {
                dayName = new SimpleDateFormat("EE, dd MMM yy", Locale.getDefault());
            } else {
                dayName = new SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.getDefault());
            }
            dateFormat = dayName.format(new Date(pEpochSeconds * 1000L));

        }
        return dateFormat;
    }

    public static String timeSinceEpochAsTime(Context pContext, int pEpochSeconds) {

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());

        return sdf.format(new Date(pEpochSeconds * 1000L));

    }

    /**
     * Compares only year, month and day in the default time zone, so any time within the matching
     * day counts. Any other enum value leaves the result false.
     */
    public static boolean isConvertible(long dateInMillis, DateFormat pDateFormat) {
        boolean convertible = false;
        Calendar today = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(dateInMillis));
        int targetYear = calendar.get(Calendar.YEAR);
        int targetMonth = calendar.get(Calendar.MONTH);
        int targetDate = calendar.get(Calendar.DATE);
        today.setTime(new Date());
        if (pDateFormat == DateFormat.YESTERDAY) {
            // Shift the calendar so month and year boundaries are handled
            today.add(Calendar.DATE, -1);
            if (targetYear == today.get(Calendar.YEAR) &&
                    targetMonth == today.get(Calendar.MONTH) &&
                    targetDate == today.get(Calendar.DATE)) {
                convertible = true;
            }
        } else if (pDateFormat == DateFormat.TODAY) {
            if (targetYear == today.get(Calendar.YEAR) &&
                    targetMonth == today.get(Calendar.MONTH) &&
                    targetDate == today.get(Calendar.DATE)) {
                convertible = true;
            }
        } else if (pDateFormat == DateFormat.TOMORROW) {
            // Adding a day moves the calendar into the next month or year at those boundaries,
            // just as subtracting does for yesterday.
            today.add(Calendar.DATE, 1);
            if (targetYear == today.get(Calendar.YEAR) &&
                    targetMonth == today.get(Calendar.MONTH) &&
                    targetDate == today.get(Calendar.DATE)) {
                convertible = true;
            }
        }
        return convertible;
    }

    /**
     * Expects the long "EEEE, dd MMMM yyyy" text. The parsed Date is midnight of that day, so
     * today's date compares below the current time and returns false, while any later day returns
     * true.
     */
    public static boolean isAfterToday(String dateToCheck) {

        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.getDefault());
        Date compareDate;
        Date currentDate = Calendar.getInstance().getTime();

        try {
            compareDate = sdf.parse(dateToCheck);

            if (compareDate.compareTo(currentDate) > 0) {
                return true;
            } else if (compareDate.compareTo(currentDate) < 0) {
                return false;
            } else if (compareDate.compareTo(currentDate) == 0) {
                return false;
            }

        } catch (ParseException pE) {
            // An unparseable string is logged and then falls through to false.
            Logging.e("Cannot parse this date", pE);
        }

        return false;
    }

    /**
     * Selects which day isConvertible compares against.
     */
    enum DateFormat {
        YESTERDAY,
        TODAY,
        TOMORROW
    }
}
