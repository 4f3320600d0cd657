package app.models.carwash.order;

/**
 * One step of an order's progress: its text, the status code it stands for, and whether the
 * order is at that step.
 */
public class StatusProgressPM {

    private String text;
    private String status;
    private boolean selected;

    public String getText() {
        return text;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
