/*
 * Three plain constants carrying no code string or fields, unlike SourceType.
 */
package app.models.loyalty;

public enum TransactionTab {
    ALL,
    TOPUP,
    SPEND
}
