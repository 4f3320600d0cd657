/*
 * Pairs an email address with a verification key; the constructor sets both, and no setter changes
 * them afterwards.
 */
package app.models.auth;

public class AddEmailRequest {

    private String email;
    private String verificationKey;

    public AddEmailRequest(String email, String verificationKey) {
        this.email = email;
        this.verificationKey = verificationKey;
    }

    public String getEmail() {
        return email;
    }

    public String getVerificationKey() {
        return verificationKey;
    }
}
