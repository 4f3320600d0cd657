/*
 * Gson-mapped login response in which the JSON "message" and "data" keys fill the error message
 * and the user data.
 */
package app.models.auth;

import app.models.userdata.Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponseEvent {

    /**
     * No getter exposes this field, so the error message leaves this object only when it is
     * serialized.
     */
    @SerializedName("message")
    @Expose
    private String errorMessage;

    @SerializedName("data")
    @Expose
    private Data userData;

    public LoginResponseEvent(String errorMessage, Data userData) {
        this.errorMessage = errorMessage;
        this.userData = userData;
    }

    public Data getUserData() {
        return userData;
    }

}
