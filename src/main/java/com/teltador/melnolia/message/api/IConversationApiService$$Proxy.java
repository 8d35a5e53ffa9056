/*
 * Service provider that returns a new ConversationApiService for IConversationApiService on every
 * buildService call.
 */
package com.teltador.melnolia.message.api;

import com.teltador.core.axis.ServiceProvider;
import com.teltador.melnolia.message.conversation.service.ConversationApiService;

public final class IConversationApiService$$Proxy implements ServiceProvider<IConversationApiService> {

    @Override
    public IConversationApiService buildService(Class<IConversationApiService> cls) {
        return new ConversationApiService();
    }
}
