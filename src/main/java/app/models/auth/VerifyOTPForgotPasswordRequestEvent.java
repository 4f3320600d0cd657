/*
 * Groups an OTP with the phone number and country code it was sent to, for verifying a
 * forgot-password request; all three are set at construction and only read afterwards.
 */
package app.models.auth;

public class VerifyOTPForgotPasswordRequestEvent {

    private String otp;
    private String phoneNumber;
    private String countryCode;

    public VerifyOTPForgotPasswordRequestEvent(String otp, String phoneNumber, String countryCode) {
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
