/*
 * Holds one list of wallet transactions as read from JSON: a total count plus the item records. It
 * converts them together into a WalletTransactionListBM.
 */
package app.models.wallet.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;
import app.models.wallet.WalletTransactionListBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WalletTransactionListRM extends BaseRemoteModel<WalletTransactionListBM> {

  @SerializedName("total")
  @Expose
  private Integer total;

  @SerializedName("items")
  @Expose
  private List<WalletTransactionRM> items;

  @NonNull
  @Override
  public WalletTransactionListBM toBusinessModel() {
    // Each WalletTransactionRM in items is converted through the inherited parseList before it is
    // paired with total.
    return new WalletTransactionListBM(total, parseList(items));
  }

  @NonNull
  @Override
  public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
    return ModelListConverter.toBusinessModels(this, list);
  }
}
