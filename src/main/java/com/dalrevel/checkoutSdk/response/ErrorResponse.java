/*
 * Carries the message field that Gson reads from an error response body.
 */
package com.dalrevel.checkoutSdk.response;

import com.google.gson.annotations.Expose;

public class ErrorResponse {

    public String getMessage() {
        return message;
    }

    @Expose
    private String message;

}
