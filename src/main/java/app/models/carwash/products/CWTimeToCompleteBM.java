package app.models.carwash.products;

import app.core.BaseBusinessModel;

/**
 * How long a product takes: its display text and value.
 */
public class CWTimeToCompleteBM extends BaseBusinessModel {

    private String text;
    private Integer value;

    public CWTimeToCompleteBM(String text, Integer value) {
        this.text = text;
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public Integer getValue() {
        return value;
    }
}
