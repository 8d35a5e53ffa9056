package app.protocol;

import java.lang.reflect.Type;

import retrofit2.Call;

/**
 * One request that HttpMaster runs through a ProtocolCall.
 */
public abstract class ProtocolRequest {
    public RequestConfig config = new RequestConfig();

    public void prepare() {
    }

    public abstract Call<?> createCall();

    public Call<?> createParsedCall() {
        return createCall();
    }

    public Call<?> createRawCall() {
        return createCall();
    }

    /**
     * Type of the response data, used to parse cached responses.
     */
    public abstract Type getResponseType();
}
