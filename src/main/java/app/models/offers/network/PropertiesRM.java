/*
 * Remote model for an instrument's properties object. Its snake_case JSON keys map onto camelCase
 * fields through @SerializedName. toBusinessModel copies all six values into a PropertiesBM
 * without change.
 */
package app.models.offers.network;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;
import app.models.offers.PropertiesBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PropertiesRM extends BaseRemoteModel<PropertiesBM> {
	@SerializedName("scheme")
	@Expose
	private String scheme;
	/**
	 * The last_four key fills lastFour. A reply that uses another key name leaves this field null
	 * rather than failing.
	 */
	@SerializedName("last_four")
	@Expose
	private String lastFour;
	/**
	 * Gson reads these as Integer, so numeric JSON values are expected here, and a missing key
	 * leaves null.
	 */
	@SerializedName("expiring_month")
	@Expose
	private Integer expiringMonth;
	@SerializedName("expiring_year")
	@Expose
	private Integer expiringYear;
	@SerializedName("bin")
	@Expose
	private String bin;
	@SerializedName("issuer")
	@Expose
	private String issuer;

  @NonNull
  @Override
  public PropertiesBM toBusinessModel() {
    return new PropertiesBM(scheme, lastFour, expiringMonth, expiringYear, bin, issuer);
  }

  @NonNull
  @Override
  public <BM extends BaseBusinessModel,
      RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> rmList) {
    return ModelListConverter.toBusinessModels(this, rmList);
  }
}
