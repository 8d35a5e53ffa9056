/*
 * Supplies the ICallApiService implementation to the ServiceProvider lookup: buildService ignores
 * the class it is given and returns a new CallApiService on every call.
 */
package com.teltador.melnolia.call.api;

import androidx.annotation.NonNull;

import com.teltador.core.axis.ServiceProvider;
import com.teltador.melnolia.call.service.CallApiService;

public final class ICallApiService$$Proxy implements ServiceProvider<ICallApiService> {
    @Override
    public ICallApiService buildService(@NonNull Class<ICallApiService> serviceInf) {
        return new CallApiService();
    }
}
