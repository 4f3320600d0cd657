package com.dalrevel.checkoutSdk.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the card tokenisation call. CheckoutAPIClient.generateToken serialises it with Gson, so
 * the serialized names are the JSON keys the tokenisation server reads.
 */
@Keep
public class CardTokenisationRequest {

    @SerializedName("number")
    private final String number;

    @SerializedName("expiry_month")
    private final String expiryMonth;

    @SerializedName("expiry_year")
    private final String expiryYear;

    @SerializedName("cvv")
    private final String cvv;

    public CardTokenisationRequest(String number, String expiryMonth, String expiryYear, String cvv) {
        this.number = number;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvv = cvv;
    }
}
