/*
 * A Retrofit call adapter factory that accepts only parameterized Call return types and hands the
 * Call back untouched, so the type converters parse is the Call's type argument.
 */
package app.http;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Hands Call&lt;T&gt; back as it is, so callbacks and suspend calls stay on OkHttp's threads.
 */
public final class AdaptFactory extends CallAdapter.Factory {
    public static AdaptFactory create() {
        return new AdaptFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null declines raw Call and every other return type, so Retrofit asks the next
        // registered factory.
        if (getRawType(returnType) != Call.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        // For Call<? extends Foo>, the upper bound Foo is the body type.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, Call<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Call<?> adapt(Call<Object> call) {
                return call;
            }
        };
    }
}
