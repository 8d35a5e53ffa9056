/*
 * Factory contract that returns an instance of T for the given class token.
 */
package com.teltador.core.axis;

public interface ServiceProvider<T> {
    T buildService(Class<T> tClass);
}
