/*
 * Gson mapping of one checkout line, turned into a CWItemBM. toBusinessModel converts the nested
 * service, product, vehicle and price models and copies the notes string. CWCheckoutRM calls it
 * through ModelListConverter for each element of its items list.
 */
package app.models.carwash.checkout.network;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;
import app.models.carwash.checkout.CWItemBM;
import app.models.carwash.order.network.CWVehicleRM;
import app.models.carwash.products.network.CWProductRM;
import app.models.carwash.services.network.CWServiceRM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWItemRM extends BaseRemoteModel<CWItemBM> {

	@Expose
	@SerializedName("service")
	private CWServiceRM service;

	@Expose
	@SerializedName("product")
	private CWProductRM product;

	@Expose
	@SerializedName("vehicle")
	private CWVehicleRM vehicle;

	@Expose
	@SerializedName("price")
	private CWItemPriceRM price;

	@Expose
	@SerializedName("notes")
	private String notes;

	@Override
	public @NonNull CWItemBM toBusinessModel() {
		// The nested models are used with no null check, unlike in CWItemPriceRM. If a response
		// item lacks "service", "product", "vehicle" or "price", the conversion throws a
		// NullPointerException.
		return new CWItemBM(
				service.toBusinessModel(),
				product.toBusinessModel(),
				vehicle.toBusinessModel(),
				price.toBusinessModel(),
				notes
		);
	}

	@Override
	public @NonNull <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModels) {
		return ModelListConverter.toBusinessModels(this, remoteModels);
	}
}
