package app.models.carwash.order;

import app.core.BaseBusinessModel;

/**
 * Estimated arrival of a tracked order: its value and display text.
 */
public class CWOrderEtaBM extends BaseBusinessModel {

    private Long value;
    private String text;

    public CWOrderEtaBM(Long value, String text) {
        this.value = value;
        this.text = text;
    }

    public Long getValue() {
        return value;
    }

    public String getText() {
        return text;
    }
}
