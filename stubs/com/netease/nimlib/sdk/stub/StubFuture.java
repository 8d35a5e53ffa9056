// Stand-in for the NetEase IM SDK (not served by any registry): a request result handed to the callback as soon as it is set, on the main thread
package com.netease.nimlib.sdk.stub;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

final class StubFuture<T> implements AbortableFuture<T> {
    private final T result;
    private final int code;

    private StubFuture(T result, int code) {
        this.result = result;
        this.code = code;
    }

    static <T> StubFuture<T> ok(T result) {
        return new StubFuture<>(result, 200);
    }

    static <T> StubFuture<T> fail(int code) {
        return new StubFuture<>(null, code);
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) return;
        ImStubEngine.onMain(() -> {
            if (code == 200) callback.onSuccess(result);
            else callback.onFailed(code);
        });
    }

    @Override
    public boolean abort() {
        return false;
    }
}
