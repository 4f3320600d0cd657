/*
 * Immutable benefit text and tag of a deal, set once by the constructor.
 */
package app.models.offers;

import app.core.BaseBusinessModel;

/**
 * One benefit of a deal, with its tag.
 */
public class BenefitsItemBM extends BaseBusinessModel {

    private String description;
    private String tag;

    /**
     * Either argument may be null; the getters return whatever was passed.
     */
    public BenefitsItemBM(String description, String tag) {
        this.description = description;
        this.tag = tag;
    }

    public String getDescription() {
        return description;
    }

    public String getTag() {
        return tag;
    }
}
