/*
 * Supplies the IRecommendApiService implementation: each buildService call ignores its class
 * argument and returns a new RecommendApiService.
 */
package com.teltador.melnolia.recommend.api;

import com.teltador.core.axis.ServiceProvider;
import com.teltador.melnolia.service.RecommendApiService;

public final class IRecommendApiService$$Proxy implements ServiceProvider<IRecommendApiService> {
    @Override
    public IRecommendApiService buildService(Class<IRecommendApiService> serviceClass) {
        return new RecommendApiService();
    }
}
