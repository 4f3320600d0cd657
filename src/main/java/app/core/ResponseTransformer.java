package app.core;

import androidx.lifecycle.LiveData;

import app.core.result.ApiResponse;
import app.core.result.Resource;
import app.core.result.StringStatusResponse;

/**
 * Unwraps status envelopes, either numeric-status ApiResponse or text-status StringStatusResponse,
 * as live data or single resources.
 */
public interface ResponseTransformer {

  <RM> LiveData<Resource<RM>> mapStatusLiveData(LiveData<Resource<ApiResponse<RM>>> liveData);

  <RM> LiveData<Resource<RM>> mapStringStatusLiveData(LiveData<Resource<StringStatusResponse<RM>>> liveData);

  <RM> Resource<RM> mapStatusResponse(Resource<ApiResponse<RM>> statusResource);

  <RM> Resource<RM> mapStringStatusResponse(Resource<StringStatusResponse<RM>> statusResource);

}
