/*
 * Gson envelope for the checkout response, with the payload under the JSON key "data".
 */
package app.models.carwash.checkout.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CWCheckoutAPIResponse {

	@Expose
	@SerializedName("data")
	private CWCheckoutRM data;

	public CWCheckoutRM getData() {
		return data;
	}
}
