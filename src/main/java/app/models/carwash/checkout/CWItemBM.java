/*
 * One checkout line as an immutable business model: the service, product, vehicle and price from
 * CWItemRM.toBusinessModel, plus free-text notes. Every field is final and set once in the
 * constructor, and the getters return those same references.
 */
package app.models.carwash.checkout;

import app.core.BaseBusinessModel;
import app.models.carwash.order.CWVehicleBM;
import app.models.carwash.products.CWProductBM;
import app.models.carwash.services.CWServiceBM;

public class CWItemBM extends BaseBusinessModel {

	private final CWServiceBM service;
	private final CWProductBM product;
	private final CWVehicleBM vehicle;
	private final CWItemPriceBM price;
	/**
	 * Taken straight from the response, so it is null when the server sends no notes.
	 */
	private final String notes;

	public CWItemBM(CWServiceBM service, CWProductBM product, CWVehicleBM vehicle, CWItemPriceBM price, String notes) {
		this.service = service;
		this.product = product;
		this.vehicle = vehicle;
		this.price = price;
		this.notes = notes;
	}

	public String getNotes() {
		return notes;
	}

	public CWItemPriceBM getPrice() {
		return price;
	}

	public CWProductBM getProduct() {
		return product;
	}

	public CWServiceBM getService() {
		return service;
	}

	public CWVehicleBM getVehicle() {
		return vehicle;
	}
}
