/*
 * Remote model for a price object with currency, original and total keys, converted into a
 * PriceBM. It serves both as an offer's price and as a purchased offer's price. Its setters let
 * the values be changed before toBusinessModel copies them.
 */
package app.models.offers.network;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;
import app.models.offers.PriceBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PriceRM extends BaseRemoteModel<PriceBM> {
  @SerializedName("currency")
  @Expose
  private String currency;
  @SerializedName("original")
  @Expose
  private Double original;
  @SerializedName("total")
  @Expose
  private Double total;

  public String getCurrency() {
    return currency;
  }

  public Double getOriginal() {
    return original;
  }

  public Double getTotal() {
    return total;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public void setOriginal(Double original) {
    this.original = original;
  }

  public void setTotal(Double total) {
    this.total = total;
  }

  @NonNull
  @Override
  public PriceBM toBusinessModel() {
    // Copies the current field values. Later setter calls leave an already built PriceBM
    // unchanged, because PriceBM has no setters.
    return new PriceBM(currency, original, total);
  }

  @NonNull
  @Override
  public <BM extends BaseBusinessModel,
      RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> rmList) {
    return ModelListConverter.toBusinessModels(this, rmList);
  }
}
