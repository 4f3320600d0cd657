/*
 * Turns a Retrofit Call into LiveData holding a Resource: loading first, then either success with
 * the body or an error. adapt() enqueues the call and returns the LiveData at once. ResultCallback
 * sets loading in its constructor and posts the final result when the call completes. Because
 * loading is set with setValue, adapt() must run on the main thread.
 */
package app.external.retrofit;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.result.DefaultException;
import app.core.result.ErrorCodeException;
import app.core.result.Resource;
import app.core.result.StatusCode;
import app.models.carwash.error.CWErrorAPIResponse;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

public final class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<Resource<R>>> {

    private final Type responseType;

    LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @NonNull
    @Override
    public LiveData<Resource<R>> adapt(Call<R> call) {
        MutableLiveData<Resource<R>> data = new MutableLiveData<>();
        call.enqueue(new ResultCallback<R>(data));
        return data;
    }

    @Override
    @NonNull
    public Type responseType() {
        return responseType;
    }

    @Instrumented
    private static class ResultCallback<T> implements Callback<T> {

        private final MutableLiveData<Resource<T>> liveData;

        ResultCallback(MutableLiveData<Resource<T>> liveData) {
            this.liveData = liveData;
            // This runs before enqueue, so loading is always the first value observers see.
            liveData.setValue(Resource.loading());
        }

        @Override
        public void onFailure(Call<T> call, @NonNull Throwable throwable) {
            // A canceled call posts nothing, so the LiveData stays at loading.
            if (call.isCanceled()) return;
            liveData.postValue(Resource.error(throwable));
        }

        @Override
        public void onResponse(Call<T> call, @NonNull Response<T> response) {
            if (call.isCanceled()) return;
            if (response.isSuccessful()) {
                // A successful response with a null body posts an error instead of a success value.
                T body = response.body();
                if (body == null) {
                    liveData.postValue(Resource.error(new DefaultException(StatusCode.fromCode(response.code()))));
                } else {
                    liveData.postValue(Resource.success(body));
                }
            } else {
                // Parses the error body as JSON into CWErrorAPIResponse and passes its message and
                // code, with the HTTP status, into an ErrorCodeException. Any failure falls back
                // to a DefaultException built from the status alone; for example, a 400 whose body
                // is not a JSON object gives StatusCode.fromCode(400).
                if (response.errorBody() != null) {
                    try {
                        // string() consumes the body, so it can be read only once.
                        String errorBody = response.errorBody().string();
                        Gson gson = new Gson();

                        CWErrorAPIResponse error = GsonInstrumentation.fromJson(gson,errorBody, CWErrorAPIResponse.class);

                        ErrorCodeException exception = new ErrorCodeException(error.getMessage(), error.getCode(), StatusCode.fromCode(response.code()));
                        liveData.postValue(Resource.error(exception));
                    } catch (Exception e) {
                        liveData.postValue(Resource.error(new DefaultException(StatusCode.fromCode(response.code()))));
                    }
                } else {
                    liveData.postValue(Resource.error(new DefaultException(StatusCode.fromCode(response.code()))));
                }
            }
        }
    }
}
