package com.dalrevel.feature.cardform;

import androidx.annotation.Nullable;

/**
 * Text checks that CardData runs on card numbers, brand names and CVV codes.
 */
public final class CardTextUtils {

    /**
     * The brand names CardData detects, and the long form of Amex that CardForm also accepts.
     */
    private static final String[] BRANDS = {"Amex", "American Express", "Discover", "Diners Club",
            "Visa", "MasterCard", "Unknown"};

    private CardTextUtils() {
    }

    @Nullable
    public static String nullIfBlank(@Nullable String value) {
        return isBlank(value) ? null : value;
    }

    /**
     * The known brand name that matches the text, ignoring case, or null when there is none.
     */
    @Nullable
    public static String asCardBrand(@Nullable String brand) {
        if (isBlank(brand)) {
            return null;
        }
        for (String known : BRANDS) {
            if (known.equalsIgnoreCase(brand.trim())) {
                return known;
            }
        }
        return null;
    }

    public static boolean isBlank(@Nullable String value) {
        return value == null || value.trim().length() == 0;
    }

    public static boolean hasAnyPrefix(@Nullable String number, String... prefixes) {
        if (number == null) {
            return false;
        }
        for (String prefix : prefixes) {
            if (number.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the text is not empty and holds only digits.
     */
    public static boolean isDigits(@Nullable String value) {
        if (value == null || value.isEmpty()) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isDigit(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
