/*
 * Maps the car services status text to a display string, a colour and whether the order may still
 * be cancelled, and sorts statuses into active or completed. Every static helper goes through
 * getTaskStatusByValue, so unrecognised text is neither active nor completed and is coloured gray.
 */
package app.models;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.mena.customer.R;

/**
 * Status of a car-wash, oil, battery or tyre order, as the car services API sends it.
 */
public enum CWTaskStatus {

    /**
     * The first argument is the text compared, ignoring case; only ACCEPTED allows cancellation.
     */
    ACCEPTED("ACCEPTED", R.string.accepted_text, true),
    STARTED("STARTED", R.string.started_text, false),
    ARRIVED("ARRIVED", R.string.arrived_text, false),
    IN_PROGRESS("IN_PROGRESS", R.string.in_progress_text, false),
    SUCCESSFUL("SUCCESSFUL", R.string.successful_text, false),
    CANCELLED("CANCELLED", R.string.cancelled, false);

    private final String status;
    @StringRes
    private final int descriptionResourceId;
    private final boolean cancellable;

    CWTaskStatus(String status, @StringRes int descriptionResourceId, boolean cancellable) {
        this.status = status;
        this.descriptionResourceId = descriptionResourceId;
        this.cancellable = cancellable;
    }

    /**
     * Matches ignoring case; an unknown or null status gives null.
     */
    @Nullable
    public static CWTaskStatus getTaskStatusByValue(String status) {
        for (CWTaskStatus taskStatus : values()) {
            if (taskStatus.status.equalsIgnoreCase(status)) {
                return taskStatus;
            }
        }
        return null;
    }

    /**
     * Active statuses are aqua, successful green, cancelled red, anything else gray.
     */
    @ColorRes
    public static int getColorRes(String status) {
        CWTaskStatus taskStatus = getTaskStatusByValue(status);
        // The end states are checked first; each of the other four known statuses is active, e.g.
        // "arrived" gives aqua marine.
        if (taskStatus == SUCCESSFUL) return R.color.jade;
        if (taskStatus == CANCELLED) return R.color.tomato;
        return isActive(status) ? R.color.aqua_marine : R.color.gray_6;
    }

    public static boolean isActive(String status) {
        CWTaskStatus taskStatus = getTaskStatusByValue(status);
        // Active and completed split the six statuses between them with no overlap; unknown text
        // is in neither group.
        return taskStatus == ACCEPTED || taskStatus == STARTED || taskStatus == ARRIVED || taskStatus == IN_PROGRESS;
    }

    public static boolean isCompleted(String status) {
        CWTaskStatus taskStatus = getTaskStatusByValue(status);
        return taskStatus == SUCCESSFUL || taskStatus == CANCELLED;
    }

    public static boolean isSuccessfullyCompleted(String status) {
        return getTaskStatusByValue(status) == SUCCESSFUL;
    }

    public String getStatus() {
        return status;
    }

    @StringRes
    public int getDescriptionResourceId() {
        return descriptionResourceId;
    }

    public String getDescription(Context context) {
        // Resolved through the given Context, so the text comes in that context's current locale.
        return context.getString(descriptionResourceId);
    }

    public boolean isCancellable() {
        return cancellable;
    }
}
