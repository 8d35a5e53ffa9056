/*
 * Color resource identifier constant for the api package, never instantiated.
 */
package com.teltador.melnolia.mix.api;

public final class R$color {
    public static final int gift_full_bg_color = 2131099801;

    private R$color() {
    }
}
