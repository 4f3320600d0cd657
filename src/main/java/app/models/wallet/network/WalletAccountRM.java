/*
 * Mirrors one wallet account as Gson reads it from JSON, with balances as Double and timestamps as
 * Integer, and turns it into a WalletAccountBM. toBusinessModel copies the balances, identifiers,
 * currency, status and lastTransactionAt in constructor order.
 */
package app.models.wallet.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.wallet.WalletAccountBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WalletAccountRM extends BaseRemoteModel<WalletAccountBM> {
  @SerializedName("minimumBalance")
  @Expose
  private Double minimumBalance;

  @SerializedName("customerId")
  @Expose
  private String customerId;

  @SerializedName("createdAt")
  @Expose
  private Integer createdAt;

  @SerializedName("currency")
  @Expose
  private String currency;

  @SerializedName("id")
  @Expose
  private String id;

  @SerializedName("holdBalance")
  @Expose
  private Double holdBalance;

  @SerializedName("lastTransactionAt")
  @Expose
  private Integer lastTransactionAt;

  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("updatedAt")
  @Expose
  private Integer updatedAt;


  @SerializedName("availableBalance")
  @Expose
  private Double availableBalance;

  @NonNull
  @Override
  public WalletAccountBM toBusinessModel() {
    // Arguments must follow the WalletAccountBM constructor: minimum balance, customer id,
    // currency, id, hold balance, last transaction time, status, available balance. All three
    // balances are Double, so swapping two of them would still compile.
    return new WalletAccountBM(minimumBalance,customerId, currency, id,
      holdBalance, lastTransactionAt, status, availableBalance);
  }

  @NonNull
  @Override
  public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
    return ModelListConverter.toBusinessModels(this, list);
  }
}
