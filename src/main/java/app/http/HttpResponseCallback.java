package app.http;

import com.teltador.network.DataFrom;
import com.teltador.network.respon.HttpResponse;

/**
 * Gets the whole parsed response along with its data.
 */
public abstract class HttpResponseCallback<T> implements HttpCallback<T> {
    public abstract void onSuccess(DataFrom from, HttpResponse<T> rsp, T data);

    @Override
    public void onSuccess(DataFrom from, T data) {
    }
}
