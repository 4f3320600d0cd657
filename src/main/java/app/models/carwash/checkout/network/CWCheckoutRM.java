/*
 * Gson mapping of the checkout response, turned into a CWCheckoutBM for the app. Each field is
 * filled from its JSON key by the names in @SerializedName. toBusinessModel converts the items and
 * the price breakdown one element at a time through parseListToBusinessModels, which passes the
 * work to the shared ModelListConverter.
 */
package app.models.carwash.checkout.network;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;
import app.models.carwash.checkout.CWCheckoutBM;
import app.models.carwash.order.network.CWAddressRM;
import app.models.carwash.order.network.CWPriceBreakdownItemRM;
import app.models.carwash.order.network.CWTimeSlotRM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWCheckoutRM extends BaseRemoteModel<CWCheckoutBM> {

	@Expose
	@SerializedName("address")
	private CWAddressRM address;

	@Expose
	@SerializedName("items")
	private List<CWItemRM> items ;

	@Expose
	@SerializedName("priceBreakdown")
	private List<CWPriceBreakdownItemRM> priceBreakdown;

	@Expose
	@SerializedName("timeSlot")
	private CWTimeSlotRM timeSlot;

	@Expose
	@SerializedName("totalPrice")
	private CWPriceBreakdownItemRM totalPrice;

	@Override
	public @NonNull CWCheckoutBM toBusinessModel() {
		// Each element's own toBusinessModel does the conversion, so CWItemRM's rules for missing
		// nested fields apply to every item here.
		return new CWCheckoutBM(
				parseListToBusinessModels(items),
				parseListToBusinessModels(priceBreakdown)
		);
	}

	@Override
	public @NonNull <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModels) {
		return ModelListConverter.toBusinessModels(this, remoteModels);
	}
}
