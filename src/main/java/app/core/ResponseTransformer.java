/*
 * Lets implementers unwrap numeric-status and text-status envelopes by delegating to
 * ResponseMappers with this as the transformer.
 */
package app.core;

import androidx.lifecycle.LiveData;

import app.core.result.ApiResponse;
import app.core.result.Resource;
import app.core.result.StringStatusResponse;

public interface ResponseTransformer {

  /**
   * Each SUCCESS value is unwrapped through this.mapStatusResponse, so overriding that method
   * changes this stream as well.
   */
  default <RM> LiveData<Resource<RM>> mapStatusLiveData(LiveData<Resource<ApiResponse<RM>>> liveData) {
    return ResponseMappers.mapStatusLiveData(this, liveData);
  }

  default <RM> LiveData<Resource<RM>> mapStringStatusLiveData(LiveData<Resource<StringStatusResponse<RM>>> liveData) {
    return ResponseMappers.mapStringStatusLiveData(this, liveData);
  }

  /**
   * Errors are produced unless the code is ACTION_COMPLETE or the message mentions success.
   */
  default <RM> Resource<RM> mapStatusResponse(Resource<ApiResponse<RM>> statusResource) {
    return ResponseMappers.mapStatusResponse(this, statusResource);
  }

  default <RM> Resource<RM> mapStringStatusResponse(Resource<StringStatusResponse<RM>> statusResource) {
    return ResponseMappers.mapStringStatusResponse(this, statusResource);
  }

}
