/*
 * Holds the new password for a reset-password request, set once at construction.
 */
package app.models.auth;

public class ResetPasswordRequestEvent {

    private String password;


    public ResetPasswordRequestEvent(String password){
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
}
