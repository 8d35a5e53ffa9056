/*
 * A Retrofit converter factory that tries Wire first and falls back to Gson, for both request and
 * response bodies. Wire only claims Wire message types, so every other type reaches Gson.
 */
package app.http;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.wire.WireConverterFactory;

/**
 * Wire messages go as protobuf bytes, everything else as JSON through Gson.
 */
public final class ConvertFactory extends Converter.Factory {
    /**
     * Both delegates are built once per ConvertFactory and reused for each lookup.
     */
    private final Converter.Factory wire = WireConverterFactory.create();
    private final Converter.Factory gson = GsonConverterFactory.create();

    public static ConvertFactory create() {
        return new ConvertFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Order matters: Gson accepts any type, so asking it first would turn protobuf messages
        // into JSON.
        Converter<ResponseBody, ?> c = wire.responseBodyConverter(type, annotations, retrofit);
        return c != null ? c : gson.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // The same Wire-then-Gson order applies to request bodies.
        Converter<?, RequestBody> c = wire.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        return c != null ? c : gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
