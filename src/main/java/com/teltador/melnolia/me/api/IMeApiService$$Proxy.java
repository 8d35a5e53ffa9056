/*
 * Supplies IMeApiService implementations for the ServiceProvider contract: buildService ignores
 * the requested class and constructs a fresh MeApiService on every call.
 */
package com.teltador.melnolia.me.api;

import com.teltador.core.axis.ServiceProvider;
import com.teltador.melnolia.me.service.MeApiService;

public final class IMeApiService$$Proxy implements ServiceProvider<IMeApiService> {
  @Override
  public IMeApiService buildService(Class<IMeApiService> clazz) {
    return new MeApiService();
  }
}
