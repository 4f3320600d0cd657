/*
 * Fills every AppConfig field for the United Arab Emirates in the constructor, so
 * AppConfig.getConfig returns a complete config when no other config has been set. The fuel helper
 * builds each FuelProduct from its id, name, price and colour resource.
 */
package app.repo.country;

import app.models.regionConfig.FuelProduct;

import com.mena.customer.R;

import java.util.Arrays;

/**
 * The United Arab Emirates, the country the app serves. The keys are placeholders: the real ones
 * are not part of the code.
 */
public class DefaultConfig extends AppConfig {

    public DefaultConfig() {
        apiVersion = "1";
        checkoutType = "checkout";
        country = "United Arab Emirates";
        countryCode = "ae";
        currencyCode = "AED";
        decimalFormat = "#,##0.00";
        minimumAmount = "0.##";
        defaultCity = "Dubai";
        // The seven emirates, listed in alphabetical order.
        emirates.addAll(Arrays.asList("Abu Dhabi", "Ajman", "Dubai", "Fujairah", "Ras Al Khaimah", "Sharjah", "Umm Al Quwain"));
        // Ids 1 to 3 are the values that getFuelProductById looks up. Any id outside this range
        // returns null.
        fuelProducts.add(fuel(1, "Super 98", 2.90, R.color.tomato));
        fuelProducts.add(fuel(2, "Special 95", 2.79, R.color.jade));
        fuelProducts.add(fuel(3, "Diesel", 2.95, R.color.blue));
        fuelQuantityOptions.add("Full Tank");
        // Runs after currencyCode is set on the line above, giving "AED 50" through "AED 500" in
        // steps of 50. That makes ten choices after "Full Tank", eleven options in all.
        for (int amount = 50; amount <= 500; amount += 50) {
            fuelQuantityOptions.add(currencyCode + " " + amount);
        }
        publicKey = "pk_placeholder";
        testPublicKey = "pk_test_placeholder";
        secretKey = "secret_placeholder";
        termsUrl = "https://www.provider.example/terms";
        productUrl = "https://www.provider.example/products";
        timezoneOffset = "+04:00";
        cardPaymentEnabled = true;
        walletEnabled = true;
    }

    /**
     * Uses setters because FuelProduct is built here with its no-argument constructor.
     */
    private static FuelProduct fuel(int id, String name, double price, int color) {
        FuelProduct product = new FuelProduct();
        product.setFuelId(id);
        product.setFuelName(name);
        product.setFuelPrice(price);
        product.setFuelColor(color);
        return product;
    }
}
