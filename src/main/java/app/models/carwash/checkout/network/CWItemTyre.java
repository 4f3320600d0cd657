/*
 * Tyre reference inside CWItemSimple, written as an object with a single "id".
 */
package app.models.carwash.checkout.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CWItemTyre {

	@Expose
	@SerializedName("id")
	private final String id;

	public CWItemTyre(String id) {
		this.id = id;
	}
}
