// Stand-in for the NetEase IM SDK (not served by any registry): login, logout and local cache
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();

    boolean openLocalCache(String account);

    InvocationFuture<Void> kickOtherClient(OnlineClient client);
}
