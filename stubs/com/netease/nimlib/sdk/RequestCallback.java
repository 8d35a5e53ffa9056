// Stand-in for the NetEase IM SDK (not served by any registry): result callback of an SDK request
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
