/*
 * Mutable holder for a user's name, contact details, photo URL, customer type and rating, exposed
 * through plain accessors with no validation or copying.
 */
package app.external.analytics;

public class UserProfile {
    private String firstName;
    private String lastName;
    private String email;
    private String photoUrl;
    private String customerType;

    private String phone;

    private Double rating;


    public String getPhotoUrl() {
        return this.photoUrl;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public Double getRating() {
        return rating;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * No constructor sets any field, so all fields start null. Setters store values as given, null
     * and empty strings included.
     */
    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setEmail(String email) {
        this.email = email;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
}
