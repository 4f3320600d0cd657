/*
 * Request body for checkout: the items in reduced form, the delivery address, the chosen time
 * slot, an optional promo code and the payment info. Gson writes each field under the JSON key
 * named in its annotation.
 */
package app.models.carwash.checkout.network;

import app.models.carwash.order.create.CWAddress;
import app.models.carwash.order.create.CWPaymentInfo;
import app.models.carwash.order.create.CWTimeSlot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWCheckoutRequest {

	@Expose
	@SerializedName("items")
	private List<CWItemSimple> items;

	@Expose
	@SerializedName("address")
	private CWAddress address;

	@Expose
	@SerializedName("timeSlot")
	private CWTimeSlot timeSlot;

	@Expose
	@SerializedName("promoCode")
	private String promoCode;

	@Expose
	@SerializedName("paymentInfo")
	private CWPaymentInfo paymentInfo;

	/**
	 * Stores the references as given; nothing is checked or copied, so later changes to the items
	 * list show up when the body is serialized.
	 */
	public CWCheckoutRequest(List<CWItemSimple> items, CWAddress address, CWTimeSlot timeSlot, String promoCode,
							 CWPaymentInfo paymentInfo) {
		this.items = items;
		this.address = address;
		this.timeSlot = timeSlot;
		this.promoCode = promoCode;
		this.paymentInfo = paymentInfo;
	}
}
