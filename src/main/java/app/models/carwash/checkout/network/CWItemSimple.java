/*
 * Reduced item sent in CWCheckoutRequest: a product id, the vehicle reference, notes and an
 * optional list of tyre ids. All fields are final and set in the constructor.
 */
package app.models.carwash.checkout.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CWItemSimple {

	@Expose
	@SerializedName("productId")
	private final String productId;

	/**
	 * Holds a whole CWVehicleSimple, the vehicle id plus engine variant, which is written under
	 * the key "vehicle".
	 */
	@Expose
	@SerializedName("vehicle")
	private final CWVehicleSimple vehicleId;

	@Expose
	@SerializedName("notes")
	private final String notes;

	@Expose
	@SerializedName("tyres")
	private final List<CWItemTyre> tyres;

    public CWItemSimple(String productId, CWVehicleSimple vehicleId, String notes, List<CWItemTyre> tyres) {
        this.productId = productId;
        this.vehicleId = vehicleId;
        this.notes = notes;
        this.tyres = tyres;
    }
}
