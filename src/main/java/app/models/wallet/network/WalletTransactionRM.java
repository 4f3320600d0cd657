/*
 * Mirrors a single wallet transaction from JSON, with amount as Double and createdAt and updatedAt
 * as Integer. Every field is copied into a WalletTransactionBM.
 */
package app.models.wallet.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.wallet.WalletTransactionBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WalletTransactionRM extends BaseRemoteModel<WalletTransactionBM> {

  @SerializedName("accountId")
  @Expose
  private String accountId;

  @SerializedName("amount")
  @Expose
  private Double amount;

  @SerializedName("createdAt")
  @Expose
  private Integer createdAt;

  @SerializedName("id")
  @Expose
  private String id;

  @SerializedName("updatedAt")
  @Expose
  private Integer updatedAt;

  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("type")
  @Expose
  private String type;

  @SerializedName("action")
  @Expose
  private String action;

  @SerializedName("customerId")
  @Expose
  private String customerId;

  @SerializedName("description")
  @Expose
  private String description;

  @SerializedName("currency")
  @Expose
  private String currency;

  @SerializedName("paymentReference")
  @Expose
  private String paymentReference;

  @SerializedName("parentTransaction")
  @Expose
  private String parentTransaction;

  @SerializedName("paymentMethod")
  @Expose
  private String paymentMethod;

  @NonNull
  @Override
  public WalletTransactionBM toBusinessModel() {
    // Arguments go in alphabetical order of field name, not the declaration order above. Keep that
    // order when adding a field: eleven of them are Strings, so a swap would still compile.
    return new WalletTransactionBM(accountId, action, amount, createdAt, currency, customerId, description, id,
      parentTransaction, paymentMethod, paymentReference, status, type, updatedAt);
  }

  @NonNull
  @Override
  public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
    return ModelListConverter.toBusinessModels(this, list);
  }
}
