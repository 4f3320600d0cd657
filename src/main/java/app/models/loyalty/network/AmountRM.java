/*
 * Gson fills this from JSON through the exposed fields. It has no setters, so values come only
 * from parsing.
 */
package app.models.loyalty.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Amount of a loyalty transaction: {"value": ..., "currency": ...}.
 */
public class AmountRM {

    @Expose
    @SerializedName("value")
    private Double value;

    @Expose
    @SerializedName("currency")
    private String currency;

    public Double getValue() {
        return value;
    }

    public String getCurrency() {
        return currency;
    }
}
