/*
 * Checks a card's expiry against the device calendar. hasYearPassed compares a normalized year
 * with the current one, and hasMonthPassed adds a same-year month test. Years from 0 to 99 get the
 * current century's prefix before comparison; other values pass through unchanged.
 */
package com.dalrevel.feature.cardform;

import java.util.Calendar;
import java.util.Locale;

public class ExpiryUtils {

    public static boolean hasMonthPassed(int expiryYear, int expiryMonth) {
        if (hasYearPassed(expiryYear)) {
            return true;
        }
        Calendar now = Calendar.getInstance();
        int nowYear = normalizeYear(expiryYear);
        // Calendar.MONTH counts from 0, hence the +1; a month equal to the current one has not
        // passed.
        return nowYear == now.get(Calendar.YEAR) && expiryMonth < now.get(Calendar.MONTH) + 1;
    }

    public static boolean hasYearPassed(int expiryYear) {
        int nowYear = normalizeYear(expiryYear);
        Calendar now = Calendar.getInstance();
        return nowYear < now.get(Calendar.YEAR);
    }

    private static int normalizeYear(int year) {
        if (year < 100 && year >= 0) {
            Calendar now = Calendar.getInstance();
            String currentYear = String.valueOf(now.get(Calendar.YEAR));
            String prefix = currentYear.substring(0, currentYear.length() - 2);
            String yearStr = String.format(Locale.US, "", prefix, year);
            return Integer.parseInt(yearStr);
        }
        return year;
    }
}
