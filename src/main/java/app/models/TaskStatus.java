/*
 * Links the numeric job_status codes, which are not in order (6, 7, 1, 4, 2, 9), to their names,
 * display strings and colours. getValueForTaskStatus turns a name into a code and
 * getTaskStatusByValue turns a code back into a constant, e.g. "Arrived" gives 4 and 4 gives
 * ARRIVED. The static checks take the raw code.
 */
package app.models;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.mena.customer.R;

/**
 * Status of a fuel job: the numeric job_status of the order history and the name the tracking
 * service and the help data use for it.
 */
public enum TaskStatus {

    UNASSIGNED(6, "UNASSIGNED", R.string.upcoming, R.color.gray_6),
    ACCEPTED(7, "ACCEPTED", R.string.accepted_text, R.color.aqua_marine),
    STARTED(1, "STARTED", R.string.started_text, R.color.aqua_marine),
    ARRIVED(4, "ARRIVED", R.string.arrived_text, R.color.aqua_marine),
    SUCCESSFUL(2, "SUCCESSFUL", R.string.successful_text, R.color.jade),
    /**
     * Spelled CANCELED, so text such as "CANCELLED" does not match and maps to UNASSIGNED's code.
     */
    CANCELED(9, "CANCELED", R.string.cancelled, R.color.tomato);

    public final int value;
    private final String status;
    @StringRes
    public final int passiveResourceId;
    @ColorRes
    public final int colorResourceId;

    TaskStatus(int value, String status, @StringRes int passiveResourceId, @ColorRes int colorResourceId) {
        this.value = value;
        this.status = status;
        this.passiveResourceId = passiveResourceId;
        this.colorResourceId = colorResourceId;
    }

    /**
     * An unknown value gives UNASSIGNED.
     */
    public static TaskStatus getTaskStatusByValue(int value) {
        for (TaskStatus taskStatus : values()) {
            if (taskStatus.value == value) {
                return taskStatus;
            }
        }
        return UNASSIGNED;
    }

    /**
     * The numeric value of a status name, ignoring case; an unknown name gives UNASSIGNED's.
     */
    public static int getValueForTaskStatus(String status) {
        for (TaskStatus taskStatus : values()) {
            if (taskStatus.status.equalsIgnoreCase(status)) {
                return taskStatus.value;
            }
        }
        return UNASSIGNED.value;
    }

    public static boolean isActive(int value) {
        // UNASSIGNED counts as active here. Raw codes are compared, so an unknown code such as 3
        // is neither active nor completed, though getTaskStatusByValue(3) gives UNASSIGNED.
        return value == UNASSIGNED.value || value == ACCEPTED.value || value == STARTED.value || value == ARRIVED.value;
    }

    public static boolean isCompleted(int value) {
        return value == SUCCESSFUL.value || value == CANCELED.value;
    }

    public static boolean isSuccessfullyCompleted(int value) {
        return value == SUCCESSFUL.value;
    }

    public String getPassive(Context context) {
        // Resolved through the given Context, in its current locale.
        return context.getString(passiveResourceId);
    }

    public String getStaus() {
        return status;
    }
}
