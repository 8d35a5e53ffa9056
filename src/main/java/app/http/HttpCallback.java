package app.http;

import com.teltador.network.DataFrom;
import com.teltador.network.respon.HttpErrorRsp;

/**
 * Result of one HttpMaster request, delivered by ProtocolCall.
 */
public interface HttpCallback<T> {
    void onSuccess(DataFrom from, T data);

    void onFailure(DataFrom from, HttpErrorRsp rsp);
}
