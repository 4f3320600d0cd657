/*
 * Carries the number and its country code separately, as given and fixed after construction;
 * nothing is validated or combined.
 */
package app.models.auth;

/**
 * Phone check before sign-in: is this number registered?
 */
public class LoginViaPhoneRequestEvent {

    private String number;
    private String countryCode;

    public LoginViaPhoneRequestEvent(String number, String countryCode) {
        this.number = number;
        this.countryCode = countryCode;
    }

    public String getNumber() {
        return number;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
