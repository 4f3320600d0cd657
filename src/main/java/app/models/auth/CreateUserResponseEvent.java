/*
 * Wraps the user data returned after creating a user, together with a flag saying whether creation
 * succeeded.
 */
package app.models.auth;

import app.models.userdata.Data;

public class CreateUserResponseEvent {
    /**
     * Stays false until setSuccess is called, because the constructor only sets userData.
     */
    private boolean isSuccess;
    private Data userData;


    public CreateUserResponseEvent(Data userData) {
        this.userData = userData;
    }

    public Data getUserData() {
        return userData;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
