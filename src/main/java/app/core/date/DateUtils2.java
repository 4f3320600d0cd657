/*
 * Parses, formats and compares dates and booking slot times with SimpleDateFormat, through one
 * lazily created shared instance. Slot strings look like "09:00 AM - 10:30 AM": the slot helpers
 * split on " - ", parse times with "hh:mm aa" and relate the start to a given day or to now. Many
 * helpers swallow failures and return the current time, null or an empty string instead of
 * throwing, so callers must handle those results.
 */
package app.core.date;

import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils2 {
    private static DateUtils2 utils;

    public static DateUtils2 getInstance() {
        if (utils == null) {
            utils = new DateUtils2();
        }
        return utils;
    }

    /**
     * The conversion truncates toward zero: a difference of 36 hours gives 1, and minus 36 hours
     * gives -1.
     */
    public long daysBetween(long one, long two) {
        long difference = (one - two);
        return TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
    }

    /**
     * True when dateA is the same instant as or later than dateB. A null date makes compareTo
     * throw, the exception is swallowed, and the result stays null.
     */
    public Boolean isOnOrAfter(Date dateA, Date dateB) {
        Boolean result = null;

        try {

            switch (dateA.compareTo(dateB)) {
                case 0:
                    result = true;
                    break;
                case 1:
                    result = true;
                    break;
                case -1:
                    result = false;
                    break;
                default:
                    result = false;
                    break;
            }

        } catch (Exception ignored) {

        }

        return result;
    }

    public Date fromEpochSeconds(long seconds, String pattern) {
        try {
            TimeZone tz = TimeZone.getDefault();
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            format.setTimeZone(tz);

            return new Date((long)seconds * 1000);
        } catch (Exception e) {
            return new Date();
        }
    }

    /**
     * Tries seven patterns in order and keeps the first that parses. If all fail, it prints every
     * trace and returns the current time, so callers cannot tell a bad value from now. Earlier
     * patterns win, so a date-and-time value is taken whole before "yyyy-MM-dd" could accept only
     * its leading part.
     */
    public Date parseDateTime(String value) {

        Date date = new Date();

        try {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            date = simpleDateFormat.parse(value);

        } catch (ParseException e) {

            try {

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                date = simpleDateFormat.parse(value);

            } catch (Exception e6) {

                try {

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    // Non-lenient, so a year-first value fails here instead of having its
                    // four-digit year read as a day count, and it falls through to "yyyy-MM-dd".
                    simpleDateFormat.setLenient(false);
                    date = simpleDateFormat.parse(value);

                } catch (Exception e4) {

                    try {

                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        date = simpleDateFormat.parse(value);

                    } catch (Exception e3) {

                        try {

                            SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
                            // A time-only value yields that time on the epoch's first day.
                            date = simpleDateFormat5.parse(value);

                        } catch (Exception e5) {

                            try {

                                SimpleDateFormat simpleDateFormat6 = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.ENGLISH);
                                date = simpleDateFormat6.parse(value);

                            } catch (Exception e2) {


                                try {

                                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMM, yyyy, hh:mm aa", Locale.ENGLISH);
                                    date = simpleDateFormat2.parse(value);

                                } catch (Exception e1) {

                                    e1.printStackTrace();

                                    e2.printStackTrace();

                                    e5.printStackTrace();

                                    e3.printStackTrace();

                                    e.printStackTrace();

                                    e6.printStackTrace();

                                    date = new Date();


                                }

                            }
                        }
                    }
                }
            }
        }


        return date;
    }

    /**
     * Returns null on a mismatch, with no fallback to the current time.
     */
    public Date parseWithPattern(String value, String pattern) {

        Date date = null;

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
            date = dateFormat.parse(value);
        } catch (ParseException ignored) {

        }

        return date;
    }

    /**
     * Formats and parses back, which drops every field the pattern does not print: with
     * "dd-MM-yyyy", 14:35 becomes midnight of the same day. Uses the default locale, and any
     * failure, a null date included, returns the current time.
     */
    public Date normalizeDate(Date date, String pattern) {

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            String parse = dateFormat.format(date.getTime());
            Date parsed = dateFormat.parse(parse);
            return parsed;
        } catch (Exception ignored) {

        }

        return new Date();
    }

    /**
     * Calendar.add carries over month and year ends, so a month's last day formats as the next
     * month's first.
     */
    public String formatNextDay(Date date, int total, String pattern) {
        Calendar c = Calendar.getInstance();

        c.setTime(date);

        c.add(Calendar.DATE, 1);

        return formatDate(c.getTime(), pattern);
    }

    /**
     * An invalid pattern throws IllegalArgumentException, which is caught and returned as an empty
     * string.
     */
    public String formatEpochSeconds(long seconds, String pattern) {
        try {
            TimeZone tz = TimeZone.getDefault();
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            format.setTimeZone(tz);

            return formatDate(new Date(seconds * 1000), pattern);
        } catch (Exception e) {
            return "";
        }
    }

    public String formatDate(Date date, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return dateFormat.format(date);
    }

    /**
     * Compares year and day of year with today, then with today plus one day, which also crosses
     * year ends. A time today gives the 12-hour time plus ", Today", tomorrow gives the time plus
     * ", Tomorrow", and any other day, past ones included, gives the time with day, short month
     * and year.
     */
    public String formatRelativeDay(long value) {
        Calendar dateToTest = Calendar.getInstance();
        dateToTest.setTimeInMillis(value);

        Calendar today = Calendar.getInstance();

        if (today.get(Calendar.YEAR) == dateToTest.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == dateToTest.get(Calendar.DAY_OF_YEAR)) {
            String time = DateFormat.format("hh:mm aa", dateToTest).toString();
            return time + ", Today";
        }

        today.add(Calendar.DATE, 1);

        if (today.get(Calendar.YEAR) == dateToTest.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == dateToTest.get(Calendar.DAY_OF_YEAR)) {
            String time = DateFormat.format("hh:mm aa", dateToTest).toString();
            return time + ", Tomorrow";
        }

        return DateFormat.format("hh:mm aa, dd MMM yyyy", dateToTest).toString();
    }

    /**
     * Returns local midnight today plus minutes, as whole minutes since the epoch: 90 gives 01:30
     * today. set() keeps the current milliseconds, but dividing by 60,000 truncates them.
     */
    public int epochMinutesFromToday(int minutes) {
        Calendar todaysMidnight = Calendar.getInstance();
        todaysMidnight.set(
                todaysMidnight.get(Calendar.YEAR),
                todaysMidnight.get(Calendar.MONTH),
                todaysMidnight.get(Calendar.DATE),
                0,
                0,
                0
        );

        todaysMidnight.add(Calendar.MINUTE, minutes);

        long timeMillis = todaysMidnight.getTime().getTime();
        long epochMinutes = timeMillis / (60 * 1000);

        return (int) epochMinutes;
    }

    /**
     * Converts the slot start to its 24-hour hour and subtracts the current hour, ignoring
     * minutes. For "03:00 PM - 04:00 PM" at 10:45 it returns 15 - 10 = 5, and earlier starts give
     * negatives. Returns null on a missing separator or any exception.
     */
    public Integer hoursUntilTime(String time) {
        try {
            String[] times = time.split(" - ");

            if (times.length < 2) {
                return null;
            }

            String startTime = times[0];

            Integer currentHour = Integer.parseInt(formatDate(new Date(), "HH"));

            SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
            Date date = dateFormat.parse(startTime);

            if (date == null) {
                return null;
            }

            String hour = reformatTime(startTime, "hh:mm aa", "HH");

            return Integer.parseInt(hour) - currentHour;

        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * actualDate must be in dd-MM-yyyy form. The hours to the start are truncated toward zero,
     * then one is added: 2 h 30 min ahead gives 3, and 30 min past gives 1, since -30 minutes
     * truncates to 0.
     */
    public Integer hoursUntilSlotStart(String actualDate, String time) {
        try {
            String[] times = time.split(" - ");

            if (times.length < 2) {
                return null;
            }

            String startTime = times[0];
            String realStartDate = String.format("%s %s", actualDate, startTime);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm aa", Locale.ENGLISH);
            Date date = dateFormat.parse(realStartDate);

            if (date == null) {
                return null;
            }

            Date now = new Date();

            long diffMillis = date.getTime() - now.getTime();
            long diffHours = TimeUnit.MILLISECONDS.toHours(diffMillis);
            return (int) (diffHours + 1);

        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * The start time parses onto the epoch's first day, then actualDate's day, month and year
     * replace that date. A missing separator or an unparseable start yields the current time.
     */
    public Date parseSlotStart(Date actualDate, String time) {
        String[] times = time.split(" - ");

        if (times.length < 2) {
            return new Date();
        }

        String startTime = times[0];

        Calendar date = Calendar.getInstance();
        date.setTime(actualDate);

        int day = date.get(Calendar.DAY_OF_MONTH);
        int month = date.get(Calendar.MONTH);
        int year = date.get(Calendar.YEAR);

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
            Date hour = dateFormat.parse(startTime);

            if (hour == null) {
                return new Date();
            }

            date.setTime(hour);
            date.set(Calendar.DAY_OF_MONTH, day);
            date.set(Calendar.MONTH, month);
            date.set(Calendar.YEAR, year);

            return date.getTime();
        } catch (ParseException e) {
            return new Date();
        }
    }

    public Long toEpochSeconds(Date actualDate) {
        return actualDate.getTime() / 1000;
    }

    /**
     * "09:00 AM - 10:30 AM" gives 90. Returns null on a missing separator or a parse failure.
     */
    public Integer slotDurationMinutes(String time) {
        try {
            String[] times = time.split(" - ");

            if (times.length < 2) {
                return null;
            }

            String startTime = times[0];
            String endTime = times[1];

            SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
            Date date = dateFormat.parse(startTime);

            if (date == null) {
                return null;
            }

            Date date2 = dateFormat.parse(endTime);

            if (date2 == null) {
                return null;
            }

            // A slot ending at midnight ends on the following day
            if (endTime.equals("12:00 AM")) {
                // Without this shift, "11:00 PM - 12:00 AM" would give -1380 minutes; with it, the
                // result is 60.
                date2.setTime(date2.getTime() + TimeUnit.HOURS.toMillis(24));
            }

            long diffMillis = date2.getTime() - date.getTime();

            return (int) TimeUnit.MILLISECONDS.toMinutes(diffMillis);

        } catch (Exception ignored) {
            return null;
        }
    }

    public String formatNow(String pattern) {
        return formatDate(new Date(), pattern);
    }

    /**
     * The cutoff is the current hour rounded down plus 1 h 1 min, and the result is true when the
     * slot starts before it. At 10:40 the cutoff is 11:01, so an 11:00 slot gives true and a 12:00
     * slot gives false. An unparseable slot falls back to now and gives true.
     */
    public boolean isSlotUpcoming(Date date, String slotTime) {
        Calendar now = Calendar.getInstance();

        now.setTime(new Date());
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.add(Calendar.HOUR, 1);
        now.add(Calendar.MINUTE, 1);

        Date timeNow = now.getTime();
        Date slotStart = parseSlotStart(date, slotTime);

        return timeNow.after(slotStart);
    }

    /**
     * "03:00 PM" converted from "hh:mm aa" to "HH" gives "15". A parse failure prints the trace
     * and formats the current time instead, so bad input still returns a string.
     */
    public String reformatTime(String time, String currentFormat, String newFormat) {

        Date date = new Date();

        try {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(currentFormat, Locale.ENGLISH);

            date = simpleDateFormat.parse(time);

        } catch (Exception e) {

            e.printStackTrace();
        }

        SimpleDateFormat simpleDateFormatOutput = new SimpleDateFormat(newFormat, Locale.ENGLISH);

        String formatted = simpleDateFormatOutput.format(date);

        return formatted;
    }
}
