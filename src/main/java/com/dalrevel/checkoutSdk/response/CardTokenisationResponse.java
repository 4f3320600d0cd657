/*
 * Holds the token id that Gson reads from a successful tokenisation response. getId returns null
 * when the body has no id field.
 */
package com.dalrevel.checkoutSdk.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

@Keep
public class CardTokenisationResponse {

    @Expose
    private String id;

    public String getId() {
        return id;
    }
}
