package com.dalrevel.feature.cardform;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

public class CardData {
    public static final String[] amexPrefixes = {"", ""};
    public static final String[] dinersPrefixes = {"", "", "", "", "", "", "", "", "", ""};
    public static final String[] discoverPrefixes = {"", "", "", ""};
    public static final String[] noBrandPrefixes = {""};
    public static final String[] visaPrefixes = {""};
    public static final String[] mastercardPrefixes = {"", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", ""};

    @Nullable
    private Integer expiryMonth;

    @Nullable
    private Integer expiryYear;

    @Nullable
    private String number;

    @Nullable
    private String cvv;

    @Nullable
    private String brand;

    @Nullable
    @Size(4)
    private String lastFour;

    /**
     * The public constructor for this class.
     *
     * @param number  the card number
     * @param month   the expiry month
     * @param year    the expiry year
     * @param cvv     the CVV code
     * @param brand   the card brand; detected from the number when absent
     * @param last4   the last four digits of the card; taken from the number when absent
     */
    public CardData(
            @Nullable String number, @Nullable Integer month, @Nullable Integer year,
            @Nullable String cvv, @Nullable String brand, @Nullable @Size(4) String last4) {

        this.number = CardTextUtils.nullIfBlank(normalizeNumber(number));
        this.expiryMonth = month;
        this.expiryYear = year;
        this.cvv = CardTextUtils.nullIfBlank(cvv);
        this.brand = CardTextUtils.asCardBrand(brand) == null ? getBrand() : brand;
        this.lastFour = CardTextUtils.nullIfBlank(last4) == null ? getLastFour() : last4;
    }

    public CardData(
            @Nullable String number, @Nullable Integer month, @Nullable Integer year,
            @Nullable String cvv) {
        this(number, month, year, cvv, null, null);
    }

    // Luhn checksum over the digits, starting from the rightmost one
    private boolean passesLuhnCheck(@NonNull String s) {
        int sum = 0;
        boolean alternate = true;
        for (int i = s.length() - 1; i >= 0; i--) {
            char c = s.charAt(i);
            if (!Character.isDigit(c)) {
                return false;
            }
            int digit = Integer.parseInt(c + "");
            alternate = !alternate;
            if (alternate) {
                digit *= 2;
            }
            if (digit > 9) {
                digit -= 9;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    // Trim the card number and strip every match of the pattern from it
    @Nullable
    private String normalizeNumber(@Nullable String number) {
        if (number == null) {
            return null;
        }
        String stripPattern = "";
        return number.trim().replaceAll(stripPattern, "");
    }


    /**
     * Gets the card brand.
     *
     * @return the card brand, as determined by card number
     */
    public String getBrand() {
        if (CardTextUtils.isBlank(brand) && !CardTextUtils.isBlank(number)) {
            String detected;
            if (CardTextUtils.hasAnyPrefix(number, amexPrefixes)) {
                detected = "Amex";
            } else if (CardTextUtils.hasAnyPrefix(number, discoverPrefixes)) {
                detected = "Discover";
            } else if (CardTextUtils.hasAnyPrefix(number, noBrandPrefixes)) {
                detected = "";
            } else if (CardTextUtils.hasAnyPrefix(number, dinersPrefixes)) {
                detected = "Diners Club";
            } else if (CardTextUtils.hasAnyPrefix(number, visaPrefixes)) {
                detected = "Visa";
            } else if (CardTextUtils.hasAnyPrefix(number, mastercardPrefixes)) {
                detected = "MasterCard";
            } else {
                detected = "Unknown";
            }
            brand = detected;
        }
        return brand;
    }


    /**
     * Gets the expiry month.
     *
     * @return the expiry month
     */
    @IntRange(from = 1, to = 12)
    @Nullable
    public Integer getExpiryMonth() {
        return expiryMonth;
    }

    /**
     * Gets the last four digits of the card number.
     *
     * @return the last four characters of the card's number, or null if the number
     * has four characters or fewer.
     */
    public String getLastFour() {
        if (!CardTextUtils.isBlank(lastFour)) {
            return lastFour;
        }
        String cardNumber = this.number;
        int numberLength = cardNumber == null ? 0 : cardNumber.length();
        if (numberLength > 4) {
            lastFour = cardNumber.substring(numberLength - 4);
            return lastFour;
        }
        return null;

    }

    /**
     * Checks to see if the CVV is valid (based on the card brand, if known).
     *
     * @return <code>true</code> if the CVV is valid, <code>false</code> otherwise.
     */
    public boolean isCvvValid() {
        if (CardTextUtils.isBlank(cvv)) {
            return false;
        }
        String trimmedCVV = cvv.trim();
        String cardBrand = getBrand();
        boolean validLength = (cardBrand == null && trimmedCVV.length() >= 3 && trimmedCVV.length() <= 4) ||
                "Amex".equals(cardBrand) && trimmedCVV.length() == 4 || trimmedCVV.length() == 3;

        return CardTextUtils.isDigits(trimmedCVV) && validLength;
    }

    /**
     * Indicates whether this card has all fields required to use. This checks the card number,
     * expiration month and year, and CVV (if applicable).
     *
     * @return <code>true</code> if the card is valid, <code>false</code> otherwise.
     */
    public boolean isValid() {
        return cvv == null ? isNumberValid() && isExpiryValid()
                : isNumberValid() && isExpiryValid() && isCvvValid();
    }

    public boolean isMonthValid() {
        return expiryMonth != null && expiryMonth >= 1 && expiryMonth <= 12;
    }

    public boolean isYearValid() {
        return expiryYear != null && !ExpiryUtils.hasYearPassed(expiryYear);
    }

    /**
     * Checks to see if the expiry date is valid: the month between 1 and 12, the year is
     * this year or later, and if this year, the month is this month or later).
     *
     * @return <code>true</code> if the date is valid, <code>false</code> otherwise.
     */
    public boolean isExpiryValid() {
        if (!isMonthValid()) {
            return false;
        }
        if (!isYearValid()) {
            return false;
        }
        return !ExpiryUtils.hasMonthPassed(expiryYear, expiryMonth);
    }

    /**
     * Checks to see if the card is number is valid (based on which card brand is detected).
     *
     * @return <code>true</code> if the card number is valid, <code>false</code> otherwise.
     */
    public boolean isNumberValid() {
        if (CardTextUtils.isBlank(number)) {
            return false;
        }
        String trimmedNumber = number.trim().replaceAll("", "");
        if (CardTextUtils.isBlank(trimmedNumber) || !CardTextUtils.isDigits(trimmedNumber)) {
            // fail fast if it's not a digit
            return false;
        } else if (!passesLuhnCheck(trimmedNumber)) {
            // fail if the number doesn't pass the Luhn check
            return false;
        }

        String cardBrand = getBrand();
        if ("Amex".equals(cardBrand)) {
            return trimmedNumber.length() == 15;
        } else if ("Diners Club".equals(cardBrand)) {
            return trimmedNumber.length() == 14;
        }
        return trimmedNumber.length() == 16;
    }
}
