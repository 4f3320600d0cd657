/*
 * Holds an OTP together with its phone number and country code for a verification request; the
 * constructor takes them in that order, OTP first.
 */
package app.models.auth;

public class VerifyOTPRequestEvent {

    private String otp;
    private String phoneNumber;
    private String countryCode;

    public VerifyOTPRequestEvent(String otp, String phoneNumber, String countryCode) {
        this.otp = otp;
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getOtp() {
        return otp;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
