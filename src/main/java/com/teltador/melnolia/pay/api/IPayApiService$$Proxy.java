/*
 * Supplies the IPayApiService implementation: each buildService call constructs a new
 * PayApiService and never consults the requested class.
 */
package com.teltador.melnolia.pay.api;

import androidx.annotation.NonNull;

import com.teltador.core.axis.ServiceProvider;
import com.teltador.melnolia.pay.PayApiService;

/**
 * 接口实现类的实例代理
 */
public final class IPayApiService$$Proxy implements ServiceProvider<IPayApiService> {
    @Override
    public IPayApiService buildService(@NonNull Class<IPayApiService> clazz) {
        return new PayApiService();
    }
}
