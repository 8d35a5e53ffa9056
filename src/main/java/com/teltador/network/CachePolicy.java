package com.teltador.network;

/**
 * 缓存策略
 */
public enum CachePolicy {
    /**
     * HttpMaster.request without a policy uses ONLY_NET.
     */
    ONLY_CACHE,          //只使用缓存
    ONLY_NET,            //只使用网络请求
    CACHE_NET,           //先调用缓存，再调用网络
    CACHE_PRIORITY;      //优先从缓存中读取，如果没有再从网络获取
}
