/*
 * Bundles a password with a referral code for a user-creation request; the constructor sets both
 * and the class only exposes getters.
 */
package app.models.auth;

public class CreateUserRequestEvent {

    private String password;
    private String referralCode;


    public CreateUserRequestEvent(String password, String referralCode){
        this.password = password;
        this.referralCode = referralCode;
    }

    public String getPassword() {
        return password;
    }

    public String getReferralCode() {
        return referralCode;
    }
}
