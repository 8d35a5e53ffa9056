/*
 * Service provider that returns a new MessageApiService for IMessageApiService on every
 * buildService call.
 */
package com.teltador.melnolia.message.api;

import com.teltador.core.axis.ServiceProvider;
import com.teltador.melnolia.message.service.MessageApiService;

public final class IMessageApiService$$Proxy implements ServiceProvider<IMessageApiService> {

    @Override
    public IMessageApiService buildService(Class<IMessageApiService> cls) {
        return new MessageApiService();
    }
}
