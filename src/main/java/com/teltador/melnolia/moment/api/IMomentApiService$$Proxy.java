/*
 * Serves IMomentApiService lookups through ServiceProvider by building a new MomentApiService on
 * each buildService call, ignoring the class argument.
 */
package com.teltador.melnolia.moment.api;

import com.teltador.core.axis.ServiceProvider;
import com.teltador.melnolia.moment.MomentApiService;

public final class IMomentApiService$$Proxy implements ServiceProvider<IMomentApiService> {
  @Override
  public IMomentApiService buildService(Class<IMomentApiService> aClass) {
    return new MomentApiService();
  }
}
