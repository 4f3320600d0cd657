package app.models.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the phone check: registered is 0 for a new number, else 1. The phone number and
 * country code are filled in by the screen with what it sent.
 */
public class LoginViaPhoneResponseEvent {

    @SerializedName("registered")
    @Expose
    private Integer registered;

    private String phoneNumber;
    private String countryCode;

    public Integer getRegistered() {
        return registered;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
