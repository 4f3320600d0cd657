/*
 * Gson mapping of one item's price, turned into a CWItemPriceBM. The estimate flag and the min/max
 * range are exposed both ways. The original and discounted amounts are only read from JSON.
 */
package app.models.carwash.checkout.network;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;
import app.models.carwash.checkout.CWItemPriceBM;
import app.models.carwash.order.network.CWPriceBreakdownItemRM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWItemPriceRM extends BaseRemoteModel<CWItemPriceBM> {

	@Expose
	@SerializedName("isEstimated")
	private Boolean isEstimated;

	@Expose(serialize = false)
	@SerializedName("original")
	private CWPriceBreakdownItemRM original;

	@Expose(serialize = false)
	@SerializedName("discounted")
	private CWPriceBreakdownItemRM discounted;

	@Expose
	@SerializedName("min")
	private CWPriceBreakdownItemRM min;

	@Expose
	@SerializedName("max")
	private CWPriceBreakdownItemRM max;

	@Override
	public @NonNull CWItemPriceBM toBusinessModel() {
		// Each nested amount is converted only when it is present, so a missing key gives null in
		// CWItemPriceBM instead of a NullPointerException; isEstimated passes through unchanged,
		// null included.
		return new CWItemPriceBM(
				isEstimated,
				original == null ? null : original.toBusinessModel(),
				discounted == null ? null :discounted.toBusinessModel(),
				min == null ? null : min.toBusinessModel(),
				max == null ? null :max.toBusinessModel()
				);
	}

	@Override
	public @NonNull <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModels) {
		return ModelListConverter.toBusinessModels(this, remoteModels);
	}
}
