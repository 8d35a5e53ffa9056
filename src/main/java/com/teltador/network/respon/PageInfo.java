/*
 * Paging counters carried in the page field of HttpResponse.
 */
package com.teltador.network.respon;

import java.io.Serializable;

public class PageInfo implements Serializable {
    public int total;
    public int count;
    public int currPage;
    public int requestCount;
}
