/*
 * Carries the phone number and country code for a request to resend an OTP; both are set once in
 * the constructor and only read afterwards.
 */
package app.models.auth;

public class ResendOTPRequestEvent {

    private String phoneNumber;
    private String countryCode;

    public ResendOTPRequestEvent(String phoneNumber, String countryCode) {
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
