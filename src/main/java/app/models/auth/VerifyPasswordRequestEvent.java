/*
 * Carries one password to be verified, set once by the constructor.
 */
package app.models.auth;

public class VerifyPasswordRequestEvent {
    private String password;


    public VerifyPasswordRequestEvent(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
}
