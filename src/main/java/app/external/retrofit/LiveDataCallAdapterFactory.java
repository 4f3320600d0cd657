/*
 * Lets Retrofit service methods return LiveData by choosing a call adapter from the declared
 * return type. LiveData<Response<X>> gets a ResponseCallAdapter, and any other LiveData<X> gets a
 * LiveDataCallAdapter. Other return types are left to other factories.
 */
package app.external.retrofit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Nullable
    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        // Returning null tells Retrofit to try the next registered factory.
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType))
            throw new IllegalStateException("Response must be parametrized " + "as LiveData<Resource> or LiveData<? extends Resource>");

        ParameterizedType observableType = (ParameterizedType) returnType;
        Type responseType = getParameterUpperBound(0, observableType);

        if (getRawType(responseType) == Response.class) {
            if (!(responseType instanceof ParameterizedType)) {
                throw new IllegalStateException("Response must be parametrized as "
                        + "LiveData<Response<Resource>> or LiveData<Response<? extends Resource>>");
            }
            return new ResponseCallAdapter<>(responseType);
        }

        // For LiveData<Resource<User>> the response type is Resource<User>, which
        // ResultConverterFactory, when it is registered, reduces to a converter for User.
        return new LiveDataCallAdapter<>(getParameterUpperBound(0, observableType));
    }
}
