/*
 * Request body for funding a wallet. Gson writes the account, currency, instrument and amount from
 * constructor values, while customerId is attached afterwards through its setter.
 */
package app.models.wallet.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletFundRequest {

  @SerializedName("accountId")
  @Expose
  private final String accountId;

  @SerializedName("currency")
  @Expose
  private final String currency;

  private String customerId;

  @SerializedName("instrumentId")
  @Expose
  private final String instrumentId;

  @SerializedName("amount")
  @Expose
  private final Integer amount;

  public WalletFundRequest(String accountId, String currency, String instrumentId, Integer amount) {
    this.accountId = accountId;
    this.currency = currency;
    this.instrumentId = instrumentId;
    // Stores the caller's amount times 100, so 25 becomes 2500. amount must not be null, because
    // unboxing a null Integer throws.
    this.amount = amount * 100;
  }

  public String getAccountId() {
    return accountId;
  }

  public String getCustomerId() {
    return customerId;
  }

  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }
}
