/*
 * Satisfies ServiceProvider for IMixApiService by returning a new MixApiService on every
 * buildService call.
 */
package com.teltador.melnolia.mix.api;

import com.teltador.core.axis.ServiceProvider;
import com.teltador.melnolia.mix.MixApiService;

public final class IMixApiService$$Proxy implements ServiceProvider<IMixApiService> {
    @Override
    public IMixApiService buildService(Class<IMixApiService> clazz) {
        // The class argument is ignored, and no instance is cached between calls.
        return new MixApiService();
    }
}
