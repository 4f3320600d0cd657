/*
 * Vehicle reference sent with a checkout item: its id and its engine variant id, under "id" and
 * "engineVariantId".
 */
package app.models.carwash.checkout.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CWVehicleSimple {

	@Expose
	@SerializedName("id")
	private String id;

	@Expose
	@SerializedName("engineVariantId")
	private String engineVariantId;

    public CWVehicleSimple(String id, String engineVariantId) {
        this.id = id;
        this.engineVariantId = engineVariantId;
    }
}
