/*
 * Holds the wallet account payload that Gson reads from the response's "data" key. Conversion is
 * handed to the inner WalletAccountRM, so callers get a WalletAccountBM straight from the
 * envelope.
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

public class WalletAccountAPIResponse extends BaseRemoteModel<WalletAccountBM> {

  @SerializedName("data")
  @Expose
  private WalletAccountRM data;

  @NonNull
  @Override
  public WalletAccountBM toBusinessModel() {
    // Delegates to the nested record, so data must have been filled during deserialization before
    // this is called.
    return data.toBusinessModel();
  }

  @NonNull
  @Override
  public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> list) {
    return ModelListConverter.toBusinessModels(this, list);
  }
}
