/*
 * Holds both name parts as given; with no setters, the values cannot change after construction.
 */
package app.models.auth;

/**
 * New first and last name of the user.
 */
public class UpdateUserNameRequest {

    private String firstName;
    private String lastName;

    public UpdateUserNameRequest(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
