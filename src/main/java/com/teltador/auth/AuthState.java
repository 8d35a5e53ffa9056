/*
 * Lists four login states, each constructed with its own integer code.
 */
package com.teltador.auth;

public enum AuthState {
    LOGINING(0),
    SUCCESS(1),
    FAILED(2),
    NOT_LOGIN(3);

    AuthState(int code) {}
}
