package app.models.carwash.order;

import app.core.BaseBusinessModel;

/**
 * One end of a time slot: its "HH:mm" text and its time value.
 */
public class CWBeginsEndsAtBM extends BaseBusinessModel {

    private String text;
    private long value;

    public CWBeginsEndsAtBM(String text, long value) {
        this.text = text;
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public long getValue() {
        return value;
    }
}
