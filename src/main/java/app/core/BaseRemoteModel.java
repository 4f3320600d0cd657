package app.core;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Data received from API must extend this class; each remote model
 * converts itself to its business model.
 * <p>
 * The `@Keep` keeps the class and its members when the code is obfuscated.
 *
 * @param <M> The business model used in app Viewmodels, UI, data layer
 */

@Keep
public abstract class BaseRemoteModel<M extends BaseBusinessModel> implements BusinessModelConvertible<M>, Serializable {

  /**
   * Response fields shared by every remote model; both stay null unless set.
   */
  private String responseMessage;
  private Integer responseStatus;

  public String getResponseMessage() {
    return responseMessage;
  }

  public Integer getResponseStatus() {
    return responseStatus;
  }

  /**
   * A null list gives a new empty list; otherwise there is one business model per remote model, in
   * the same order.
   */
  public <BM extends BaseBusinessModel, RM extends BaseRemoteModel<BM>> List<BM> parseList(@Nullable List<RM> remoteModels) {
    if (remoteModels == null) {
      return new ArrayList<>(0);
    }
    List<BM> ret = new ArrayList<>();
    for (RM r : remoteModels) {
      ret.add(r.toBusinessModel());
    }
    return ret;
  }

  public void setResponseMessage(String responseMessage) {
    this.responseMessage = responseMessage;
  }

  public void setResponseStatus(Integer responseStatus) {
    this.responseStatus = responseStatus;
  }

  /**
   * Delegates to ModelListConverter, which also turns a null list into an empty one.
   */
  public @NonNull
  <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModels) {
    return ModelListConverter.toBusinessModels(this, remoteModels);
  }

  @Override
  @NonNull
  public abstract M toBusinessModel();

}
