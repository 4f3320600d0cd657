package app.repo.country;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.models.regionConfig.FuelProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of the country the app serves: currency, codes, keys, links, number formats and fuel
 * products. One config is current at a time; the splash screen sets it, and until then the
 * default country's config is current.
 */
public class AppConfig {

    private static AppConfig config;

    protected String apiVersion;
    protected String checkoutType;
    protected String country;
    protected String countryCode;
    protected String currencyCode;
    protected String decimalFormat;
    protected String minimumAmount;
    protected String defaultCity;
    protected List<String> emirates = new ArrayList<>();
    protected List<FuelProduct> fuelProducts = new ArrayList<>();
    protected List<String> fuelQuantityOptions = new ArrayList<>();
    protected String publicKey;
    protected String testPublicKey;
    protected String secretKey;
    protected String termsUrl;
    protected String productUrl;
    protected String timezoneOffset;
    protected boolean cardPaymentEnabled;
    protected boolean walletEnabled;

    @NonNull
    public static AppConfig getConfig() {
        if (config == null) {
            config = new DefaultConfig();
        }
        return config;
    }

    public static void setConfig(@NonNull AppConfig appConfig) {
        config = appConfig;
    }

    /**
     * Sent as the country_id header.
     */
    public String getApiVersion() {
        return apiVersion;
    }

    /**
     * The card payment provider named when a card is added.
     */
    public String getCheckoutType() {
        return checkoutType;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Two-letter code, lower case, e.g. "ae".
     */
    public String getCountryCode() {
        return countryCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * DecimalFormat pattern for prices.
     */
    public String getDecimalFormat() {
        return decimalFormat;
    }

    /**
     * DecimalFormat pattern for amounts, which drops a zero fraction.
     */
    public String getMinimumAmount() {
        return minimumAmount;
    }

    public String getDefaultCity() {
        return defaultCity;
    }

    public List<String> getEmirates() {
        return emirates;
    }

    public List<FuelProduct> getFuelProducts() {
        return fuelProducts;
    }

    /**
     * The fuel product with this id, or null when the country has none.
     */
    @Nullable
    public FuelProduct getFuelProductById(Integer fuelId) {
        for (FuelProduct product : fuelProducts) {
            if (fuelId != null && product.getFuelId() == fuelId) {
                return product;
            }
        }
        return null;
    }

    /**
     * "Full Tank" followed by "<currency> <amount>" choices.
     */
    public List<String> getFuelQuantityOptions() {
        return fuelQuantityOptions;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getTestPublicKey() {
        return testPublicKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public String getProductUrl() {
        return productUrl;
    }

    /**
     * Offset from UTC sent with orders and slot requests, e.g. "+04:00".
     */
    public String getTimezoneOffset() {
        return timezoneOffset;
    }

    public boolean isCardPaymentEnabled() {
        return cardPaymentEnabled;
    }

    public boolean isWalletEnabled() {
        return walletEnabled;
    }
}
