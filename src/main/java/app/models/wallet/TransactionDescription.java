/*
 * Maps a transaction's description text and its credit or debit type to one description value,
 * falling back to NONE when nothing matches.
 */
package app.models.wallet;

public enum TransactionDescription {
    NONE(""),
    TOPUP("FUNDED WALLET"),
    REFUND("REFUND"),
    FUEL("FUEL"),
    CAR_WASH("CAR WASH"),
    OIL_CHANGE("OIL CHANGE"),
    BATTERY_SERVICE("BATTERY SERVICE"),
    TYRE_CHANGE("TYRE CHANGE");

    String type;

    TransactionDescription(String type) {
        this.type = type;
    }

    /**
     * Text matches ignoring case. Fuel, car wash, oil change and battery service keep their value
     * as DEBIT but become REFUND as CREDIT, e.g. "fuel" with CREDIT gives REFUND. Other matches
     * are returned whatever the type. Null text, or one of those four with NONE as the type, ends
     * with NONE.
     */
    public static TransactionDescription getTransactionDescription(String type, TransactionType transactionType) {
        for (TransactionDescription transactionDescription : values()) {
            if (transactionDescription.type.equalsIgnoreCase(type)) {
                if (transactionDescription == FUEL || transactionDescription == CAR_WASH || transactionDescription == OIL_CHANGE || transactionDescription == BATTERY_SERVICE) {
                    switch (transactionType) {
                        case CREDIT:
                            return REFUND;
                        case DEBIT:
                            return transactionDescription;
                    }
                } else {
                    return transactionDescription;
                }
            }
        }
        return NONE;
    }
}
