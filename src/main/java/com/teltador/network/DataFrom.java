/*
 * Tags whether a result came from the network or the cache.
 */
package com.teltador.network;

/**
 * 数据来源
 */
public enum DataFrom {
    Net,
    Cache;

    public boolean isCache() {
        return this == Cache;
    }

    public boolean isNet() {
        return this == Net;
    }
}
