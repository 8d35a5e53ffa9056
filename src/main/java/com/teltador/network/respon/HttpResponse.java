/*
 * Generic server reply envelope: payload in data, status code and msg, a timestamp and optional
 * paging.
 */
package com.teltador.network.respon;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class HttpResponse<T> implements Serializable {
    public long timestamp = 0;
    public T data;
    public int code;
    public String msg;
    public PageInfo page;

}
