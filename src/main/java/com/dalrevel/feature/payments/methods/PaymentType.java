/*
 * Links each payment flow to a 3-D Secure flag in AppSettings, which is resolved through Koin when
 * each constant is built. isAvailable returns false for B2B accounts, then checks the flag that
 * matches the constant's key. DEALS and ORDER also require that the call not come from saved
 * cards, while ADD_PAYMENT and WALLET ignore that argument.
 */
package com.dalrevel.feature.payments.methods;

import app.common.AppSettings;
import app.repo.country.AppRepository;
import org.koin.java.KoinJavaComponent;

public enum PaymentType {
    ADD_PAYMENT("add_payment"), DEALS("deals"), ORDER("order"), WALLET("wallet");

    private final String key;
    AppSettings settings;

    PaymentType(String key) {
        this.key = key;
        // This runs once per constant when the enum is first initialized, so Koin must already be
        // started before PaymentType is first touched.
        this.settings = KoinJavaComponent.get(AppSettings.class);
    }

    /**
     * For example, ORDER.isAvailable(true) returns false even when the order flag is on, while
     * WALLET.isAvailable(true) returns the wallet flag unchanged.
     */
    public boolean isAvailable(boolean isFromSavedCards) {
        //B2B accounts are always excluded
        if(AppRepository.userPrefs.getAccountType().equalsIgnoreCase("B2B")){
            return false;
        }
        if (key.equalsIgnoreCase(ADD_PAYMENT.getValue())) {
            return settings.isIs3dsSecureeEnabled();
        } else if (key.equalsIgnoreCase(DEALS.getValue())) {
            return settings.isIs3dsSecureeEnabledDeals() && !isFromSavedCards;
        } else if (key.equalsIgnoreCase(ORDER.getValue())) {
            return settings.isIs3dsSecureeEnabledOrder() && !isFromSavedCards;
        } else if (key.equalsIgnoreCase(WALLET.getValue())) {
            return settings.isIs3dsSecureeEnabledWallet();
        }
        return false;
    }

    public String getValue() {
        return key;
    }
}
