/*
 * Keeps the phone number, country code and password exactly as passed, with no validation or
 * formatting; the number and its code are held separately, never joined.
 */
package app.models.auth;

/**
 * Sign-in with phone number, country code and password.
 */
public class LoginRequestEvent {

    private String phoneNumber;
    private String countryCode;
    private String password;

    public LoginRequestEvent(String phoneNumber, String countryCode, String password) {
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
        this.password = password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPassword() {
        return password;
    }
}
