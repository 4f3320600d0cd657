/*
 * Carries the image file to upload for a profile image update, fixed at construction.
 */
package app.models.auth;

import java.io.File;

public class UpdateProfileImageRequest {

    private File compressedImage;

    public UpdateProfileImageRequest(File compressedImage) {
        this.compressedImage = compressedImage;
    }

    public File getCompressedImage() {
        return compressedImage;
    }
}
