/*
 * Supplies ILoginApiService through the ServiceProvider contract: each buildService call ignores
 * its class argument and returns a new LoginApiService.
 */
package com.teltador.melnolia.login.api;

import com.teltador.core.axis.ServiceProvider;
import com.teltador.melnolia.login.service.LoginApiService;

public final class ILoginApiService$$Proxy implements ServiceProvider<ILoginApiService> {
    @Override
    public ILoginApiService buildService(Class<ILoginApiService> serviceClass) {
        return new LoginApiService();
    }
}
