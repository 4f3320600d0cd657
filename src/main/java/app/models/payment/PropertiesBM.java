/*
 * Holds immutable card details of a verified instrument: scheme, last four digits, expiry month
 * and year, BIN and issuing bank. PropertiesRM fills it from JSON, mapping the "issuer" key to
 * bank.
 */
package app.models.payment;

import app.core.BaseBusinessModel;

public class PropertiesBM extends BaseBusinessModel {

    /**
     * Expiry parts are boxed Integers and stay null when the response omits them.
     */
    private final Integer expiringMonth;
    private final Integer expiringYear;
    private final String bank;
    private final String bin;
    private final String lastFour;
    private final String scheme;

    /**
     * Parameters run scheme, lastFour, month, year, bin, bank; bin and bank are both Strings, so
     * their order must match the PropertiesRM call.
     */
    public PropertiesBM(String scheme,
                        String lastFour,
                        Integer expiringMonth,
                        Integer expiringYear,
                        String bin,
                        String bank) {
        this.scheme = scheme;
        this.lastFour = lastFour;
        this.expiringMonth = expiringMonth;
        this.expiringYear = expiringYear;
        this.bin = bin;
        this.bank = bank;
    }

    public String getBank() {
        return bank;
    }

    public String getBin() {
        return bin;
    }

    public Integer getExpiringMonth() {
        return expiringMonth;
    }

    public Integer getExpiringYear() {
        return expiringYear;
    }

    public String getLastFour() {
        return lastFour;
    }

    public String getScheme() {
        return scheme;
    }

}
