/*
 * Request body holding one cancellation reason, which Gson writes under the JSON key "reason".
 */
package app.models.carwash.cancellation.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CWCancellationReasonRequest {

	@Expose
	@SerializedName("reason")
	private String reason;

	public CWCancellationReasonRequest(String reason) {
		this.reason = reason;
	}
}
