/*
 * A service provider for IGiftApiService that ignores the requested class and returns a new
 * GiftApiService on each buildService call.
 */
package com.teltador.melnolia.mix.api.gift;

import com.teltador.core.axis.ServiceProvider;
import com.teltador.melnolia.mix.gift.service.GiftApiService;

public final class IGiftApiService$$Proxy implements ServiceProvider<IGiftApiService> {
    @Override
    public IGiftApiService buildService(Class<IGiftApiService> clazz) {
        return new GiftApiService();
    }
}
