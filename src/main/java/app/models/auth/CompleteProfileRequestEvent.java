/*
 * Holds the first name and email exactly as given; there are no setters, and nothing is checked or
 * trimmed.
 */
package app.models.auth;

/**
 * Name and, optionally, email given after sign-up.
 */
public class CompleteProfileRequestEvent {

    private String firstName;
    private String email;

    public CompleteProfileRequestEvent(String firstName, String email) {
        this.firstName = firstName;
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getEmail() {
        return email;
    }
}
