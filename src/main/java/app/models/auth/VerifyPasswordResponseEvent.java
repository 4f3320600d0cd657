/*
 * Gson-mapped response whose "verify_token" JSON key fills the token that getToken returns; no
 * constructor sets it.
 */
package app.models.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyPasswordResponseEvent {


    @SerializedName("verify_token")
    @Expose
    private String token;

    public String getToken() {
        return token;
    }

}
