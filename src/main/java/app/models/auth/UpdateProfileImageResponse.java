/*
 * Pairs the server's profile image response with an image path, so a caller gets both from one
 * object after an update.
 */
package app.models.auth;

import app.models.userdata.ProfileImageResponse;

public class UpdateProfileImageResponse {
    private ProfileImageResponse response;
    private String imagePath;

    public UpdateProfileImageResponse(ProfileImageResponse response, String imagePath) {
        this.response = response;
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public ProfileImageResponse getResponse() {
        return response;
    }
}
