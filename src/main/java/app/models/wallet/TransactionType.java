/*
 * Turns a type string into CREDIT or DEBIT ignoring case, e.g. "debit" gives DEBIT. Null, empty or
 * unknown text gives NONE.
 */
package app.models.wallet;

public enum TransactionType {
    NONE(""),
    CREDIT("CREDIT"),
    DEBIT("DEBIT");

    String type;

    TransactionType(String type) {
        this.type = type;
    }


    public static TransactionType getTransactionType(String type) {
        for (TransactionType transactionType : values()) {
            if (transactionType.type.equalsIgnoreCase(type)) {
                return transactionType;
            }
        }
        return NONE;
    }
}
