/*
 * Gson mapping of an error body with the keys "ErrorCode" and "ErrorMessage". Both getters may
 * return null, since either key can be missing.
 */
package app.models.carwash.error;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CWErrorAPIResponse {

	@Expose
	@SerializedName("ErrorCode")
	private Integer ErrorCode;

	@Expose
	@SerializedName("ErrorMessage")
	private String errorMessage;

	@Nullable
	public Integer getCode() {
		return ErrorCode;
	}

	@Nullable
	public String getMessage() {
		return errorMessage;
	}
}
