/*
 * Immutable value holder for a service introduction video: a title string resource, a thumbnail
 * drawable resource, a video URL and a length, all fixed at construction.
 */
package app.models.service;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public class ServiceIntroductionVideo {
    private final @StringRes int titleResource;
    private final @DrawableRes int thumbResource;
    private final @NonNull String videoUrl;
    /**
     * Stored and returned unchanged; the code gives it no unit.
     */
    private final int videoLength;

    public ServiceIntroductionVideo(int titleResource, int thumbResource, @NonNull String videoUrl, int videoLength) {
        this.titleResource = titleResource;
        this.thumbResource = thumbResource;
        this.videoUrl = videoUrl;
        this.videoLength = videoLength;
    }

    public @DrawableRes int getThumbResource() {
        return thumbResource;
    }

    public @StringRes int getTitleResource() {
        return titleResource;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public @NonNull String getVideoUrl() {
        return videoUrl;
    }
}
