/*
 * Supplies ICommonApiService to ServiceProvider lookups as a new CommonApiService for each
 * buildService call.
 */
package com.teltador.melnolia.appbase.service;

import com.teltador.core.axis.ServiceProvider;
import com.teltador.melnolia.service.CommonApiService;

public final class ICommonApiService$$Proxy implements ServiceProvider<ICommonApiService> {
    @Override
    public ICommonApiService buildService(Class<ICommonApiService> serviceClass) {
        return new CommonApiService();
    }
}
