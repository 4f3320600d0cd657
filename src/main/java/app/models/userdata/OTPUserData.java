/*
 * Carries the temporary session token and the registration status that Gson reads from a response.
 */
package app.models.userdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OTPUserData implements Serializable {
    @SerializedName("temporary_session_token")
    @Expose
    private String temporarySessionToken;
    @SerializedName("registrationStatus")
    @Expose
    private int registrationStatus;

    public String getTemporarySessionToken() {
        return temporarySessionToken;
    }

}
