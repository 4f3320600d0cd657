/*
 * Adapts a Retrofit Call into LiveData whose values are Response.success wrappers around a
 * Resource: loading when created, then success or error. adapt() enqueues the call and returns the
 * LiveData at once, and the callback posts the outcome. Unlike LiveDataCallAdapter, this does not
 * parse error bodies; an error response becomes a DefaultException for its status code.
 */
package app.external.retrofit;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.result.DefaultException;
import app.core.result.Resource;
import app.core.result.StatusCode;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResponseCallAdapter<R> implements CallAdapter<R, LiveData<Resource<Response<R>>>> {

    @NonNull
    private final Type responseType;

    ResponseCallAdapter(@NonNull Type responseType) {
        this.responseType = responseType;
    }

    @NonNull
    @Override
    public LiveData<Resource<Response<R>>> adapt(Call<R> call) {
        MutableLiveData data = new MutableLiveData<>();
        call.enqueue(new ResponseCallback<R>(data));
        return data;
    }

    @Override
    @NonNull
    public Type responseType() {
        return responseType;
    }

    private static class ResponseCallback<T> implements Callback<T> {
        private final MutableLiveData<Response<Resource<T>>> liveData;

        ResponseCallback(MutableLiveData<Response<Resource<T>>> liveData) {
            this.liveData = liveData;
            // Set synchronously before enqueue, so loading comes first. This requires the main
            // thread.
            this.liveData.setValue(Response.success(Resource.loading()));
        }

        @Override
        public void onFailure(Call<T> call, @NonNull Throwable throwable) {
            if (call.isCanceled()) return;
            // A transport failure is also wrapped in a successful Response, so observers must read
            // the outcome from the Resource, never from the wrapper.
            liveData.postValue(Response.success(Resource.error(throwable)));
        }

        @Override
        public void onResponse(Call<T> call, @NonNull Response<T> response) {
            // A canceled call posts nothing. A response with a null body, as error responses have,
            // posts an error for its HTTP status.
            if (call.isCanceled()) return;
            T body = response.body();
            liveData.postValue(Response.success(body != null ? Resource.success(body)
                    : Resource.error(new DefaultException(StatusCode.fromCode(response.code())))));
        }
    }
}
