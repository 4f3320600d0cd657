/*
 * Gson fills the two timestamps from the reply, and toBusinessModel copies them into a new
 * ValidityBM on each call.
 */
package app.models.offers.network;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.models.offers.ValidityBM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Validity window of a deal: {"start": ..., "end": ...}.
 */
public class ValidityRM extends BaseRemoteModel<ValidityBM> {
  /**
   * Boxed Long, so a missing "start" or "end" stays null and is passed on as null.
   */
  @SerializedName("start")
  @Expose
  private Long start;
  @SerializedName("end")
  @Expose
  private Long end;

  @NonNull
  @Override
  public ValidityBM toBusinessModel() {
    return new ValidityBM(end, start);
  }
}
