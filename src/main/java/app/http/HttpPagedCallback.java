package app.http;

import com.teltador.network.DataFrom;
import com.teltador.network.respon.PageInfo;

/**
 * Gets the page info of a paged response along with its data.
 */
public interface HttpPagedCallback<T> extends HttpCallback<T> {
    void onSuccess(DataFrom from, T data, PageInfo page);
}
