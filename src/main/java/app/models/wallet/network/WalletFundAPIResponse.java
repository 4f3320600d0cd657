/*
 * Holds the wallet funding payload that Gson reads from the response's "data" key. Conversion is
 * handed to the inner WalletFundRM, so callers get a WalletFundBM directly from the envelope.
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

public class WalletFundAPIResponse extends BaseRemoteModel<WalletFundBM> {

  @SerializedName("data")
  @Expose
  private WalletFundRM data;

  @NonNull
  @Override
  public WalletFundBM toBusinessModel() {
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
