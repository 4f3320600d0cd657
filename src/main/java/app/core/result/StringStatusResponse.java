package app.core.result;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Generic api response wrapping a model, with a text status
 * and a message.
 *
 * @param <M> The response model
 *
 */
public class StringStatusResponse<M> {

  /**
   * A text status; the mappers treat any value containing "success", ignoring case, as success.
   */
  @SerializedName("status")
  @Expose
  private String status;

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("data")
  @Expose
  private M data;

  public M getData() {
    return this.data;
  }

  public String getMessage() {
    return this.message;
  }

  public String getStatus() {
    return this.status;
  }

  @NonNull
  @Override
  public String toString() {
    // A null status or data throws NullPointerException here.
    return this.status.toString() + ": " +
            this.message + "\n" + this.getData().toString();
  }

}
