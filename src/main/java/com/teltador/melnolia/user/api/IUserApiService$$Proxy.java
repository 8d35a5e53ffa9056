/*
 * Implements ServiceProvider for IUserApiService; buildService ignores clazz and returns a new
 * UserApiService on every call.
 */
package com.teltador.melnolia.user.api;

import com.teltador.core.axis.ServiceProvider;
import com.teltador.melnolia.user.service.UserApiService;

public final class IUserApiService$$Proxy implements ServiceProvider<IUserApiService> {
    @Override
    public IUserApiService buildService(Class<IUserApiService> clazz) {
        return new UserApiService();
    }
}
