/*
 * Immutable result that says whether a saved payment card may be deleted.
 */
package app.models.carwash.payment;

import app.core.BaseBusinessModel;

public class CWCardDeletableBM extends BaseBusinessModel {

    private final boolean deletable;

    /**
     * The parameter is a boxed Boolean but the field is a primitive, so passing null fails with
     * NullPointerException during auto-unboxing.
     */
    public CWCardDeletableBM(Boolean deletable) {
        this.deletable = deletable;
    }

    public boolean isDeletable() {
        return deletable;
    }
}
