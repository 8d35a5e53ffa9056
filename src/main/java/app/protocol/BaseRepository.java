package app.protocol;

import com.teltador.network.respon.HttpResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;

/**
 * A JSON request whose response is HttpResponse&lt;T&gt;; T is read from the subclass.
 */
public abstract class BaseRepository<T> extends ProtocolRequest {
    @Override
    public abstract Call<HttpResponse<T>> createCall();

    @Override
    public Type getResponseType() {
        Type t = getClass().getGenericSuperclass();
        while (!(t instanceof ParameterizedType)) {
            t = ((Class<?>) t).getGenericSuperclass();
        }
        return ((ParameterizedType) t).getActualTypeArguments()[0];
    }
}
