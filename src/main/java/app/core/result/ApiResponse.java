package app.core.result;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Generic api response wrapping a model, with a numeric status
 * and a message.
 *
 * @param <M> The response model
 */
public class ApiResponse<M> {

  @Expose
  @SerializedName("status")
  private Integer status;

  @Expose
  @SerializedName("message")
  private String message;

  @Expose
  @SerializedName("data")
  private M data;

  public M getData() {
    return this.data;
  }

  public String getMessage() {
    return this.message;
  }

  public Integer getStatus() {
    return this.status;
  }

  @NonNull
  @Override
  public String toString() {
    // Needs non-null status and data; a null in either throws NullPointerException.
    return this.status.toString() + ": " + this.message + "\n" + this.getData().toString();
  }


}
