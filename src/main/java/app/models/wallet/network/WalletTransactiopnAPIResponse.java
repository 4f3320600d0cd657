/*
 * Holds the transaction list payload that Gson reads from the response's "data" key. Conversion is
 * handed to the inner WalletTransactionListRM, so callers get a WalletTransactionListBM directly.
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

public class WalletTransactiopnAPIResponse extends BaseRemoteModel<WalletTransactionListBM> {

  @SerializedName("data")
  @Expose
  private WalletTransactionListRM data;

  @NonNull
  @Override
  public WalletTransactionListBM toBusinessModel() {
    // Delegates to the nested list record, which must have been filled during deserialization
    // before this is called.
    return data.toBusinessModel();
  }

  @NonNull
  @Override
  public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
    return ModelListConverter.toBusinessModels(this, list);
  }
}
