/*
 * Pairs a cancellation reason text with a selection flag that starts false and changes only
 * through setSelected, so each entry tracks its own checked state.
 */
package app.models.order;

public class CancellationReasonBM {
    private String cancellationReason;
    private boolean isSelected = false;

    public CancellationReasonBM(String cancellationReason) {
        this.cancellationReason = cancellationReason;
    }

    public String getCancellationReason() {
        return cancellationReason;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
