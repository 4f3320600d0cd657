/*
 * Strips a Resource wrapper from the declared body type so the next converter parses the inner
 * type. For example, Resource<User> and Response<Resource<User>> both parse as User; any other
 * type is passed on unchanged.
 */
package app.external.retrofit;

import app.core.result.Resource;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class ResultConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;

            if (parameterizedType.getRawType() == Response.class) {
                Type rawType = parameterizedType.getActualTypeArguments()[0];
                // When the argument is not parameterized, as in Response<User>, the Resource check
                // below fails and the type passes on unchanged.
                if (rawType instanceof ParameterizedType) {
                    parameterizedType = (ParameterizedType) rawType;
                }
            }

            if (parameterizedType.getRawType() == Resource.class) {
                // nextResponseBodyConverter skips this factory, so delegating cannot loop back
                // here.
                return retrofit.nextResponseBodyConverter(this, parameterizedType.getActualTypeArguments()[0], annotations);
            }
        }

        return retrofit.nextResponseBodyConverter(this, type, annotations);
    }
}
