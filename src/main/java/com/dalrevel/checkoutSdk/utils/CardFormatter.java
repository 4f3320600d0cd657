package com.dalrevel.checkoutSdk.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrevel.feature.cardform.CardData;

/**
 * Card number helpers for CardInput and CardForm. The card type and the validity come from
 * CardData, which tells the brand from the number's prefix; the digits are shown in groups of four
 * with one space between groups. Any character that is not a digit is ignored.
 */
public final class CardFormatter {

    private static final int GROUP_SIZE = 4;
    private static final char SEPARATOR = ' ';

    private CardFormatter() {
    }

    /**
     * Number lengths by brand, as CardData.isNumberValid checks them. maxLength is the length of a
     * valid number once grouped, separators included (16 digits give 19 characters).
     */
    public enum CardType {
        AMEX(15),
        DINERS_CLUB(14),
        OTHER(16);

        public final int[] validLengths;
        public final int maxLength;

        CardType(int length) {
            validLengths = new int[]{length};
            maxLength = length + (length - 1) / GROUP_SIZE;
        }
    }

    /**
     * Example: "4242424242" gives "4242 4242 42".
     */
    @NonNull
    public static String formatNumber(@Nullable String number) {
        String digits = digitsOnly(number);
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % GROUP_SIZE == 0) {
                formatted.append(SEPARATOR);
            }
            formatted.append(digits.charAt(i));
        }
        return formatted.toString();
    }

    @NonNull
    public static CardType detectCardType(@Nullable String number) {
        String brand = new CardData(digitsOnly(number), null, null, null).getBrand();
        if ("Amex".equals(brand)) {
            return CardType.AMEX;
        } else if ("Diners Club".equals(brand)) {
            return CardType.DINERS_CLUB;
        }
        return CardType.OTHER;
    }

    /**
     * True when the digits pass the Luhn check and have the length of their brand.
     */
    public static boolean isValid(@Nullable String number) {
        return new CardData(digitsOnly(number), null, null, null).isNumberValid();
    }

    @NonNull
    private static String digitsOnly(@Nullable String number) {
        return number == null ? "" : number.replaceAll("\\D", "");
    }
}
