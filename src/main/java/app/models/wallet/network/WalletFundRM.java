/*
 * Mirrors one wallet funding transaction as Gson reads it from JSON and converts it into a
 * WalletFundBM. The amount arrives as an Integer, and the timestamps arrive as Integer values that
 * stay on this record.
 */
package app.models.wallet.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.wallet.WalletFundBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WalletFundRM extends BaseRemoteModel<WalletFundBM> {
  @SerializedName("amount")
  @Expose
  private Integer amount;

  @SerializedName("createdAt")
  @Expose
  private Integer createdAt;

  @SerializedName("paymentReference")
  @Expose
  private String paymentReference;

  @SerializedName("description")
  @Expose
  private String description;

  @SerializedName("type")
  @Expose
  private String type;

  @SerializedName("accountId")
  @Expose
  private String accountId;

  @SerializedName("customerId")
  @Expose
  private String customerId;

  @SerializedName("parentTransaction")
  @Expose
  private String parentTransaction;

  @SerializedName("action")
  @Expose
  private String action;

  @SerializedName("paymentMethod")
  @Expose
  private String paymentMethod;

  @SerializedName("currency")
  @Expose
  private String currency;

  @SerializedName("id")
  @Expose
  private String id;

  @SerializedName("updatedAt")
  @Expose
  private Integer updatedAt;

  @SerializedName("status")
  @Expose
  private String status;

  @NonNull
  @Override
  public WalletFundBM toBusinessModel() {
    // Arguments must follow the WalletFundBM constructor order. After the amount, every argument
    // is a String, so a reordering still compiles and silently mixes fields, for example putting
    // description into paymentReference.
    return new WalletFundBM(amount, paymentReference, description, type, accountId, customerId, action, paymentMethod,
      currency, id, status);
  }

  @NonNull
  @Override
  public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
    return ModelListConverter.toBusinessModels(this, list);
  }
}
