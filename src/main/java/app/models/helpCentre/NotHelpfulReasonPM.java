/*
 * Selectable reason option: one reason text fixed at construction and a mutable selected flag that
 * starts false.
 */
package app.models.helpCentre;

public class NotHelpfulReasonPM {
    private String cancellationReason;
    private boolean isSelected = false;

    public NotHelpfulReasonPM(final String cancellationReason) {
        this.cancellationReason = cancellationReason;
    }

    public String getCancellationReason() {
        return cancellationReason;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(final boolean selected) {
        isSelected = selected;
    }
}
