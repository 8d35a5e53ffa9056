/*
 * Holds one style resource id as a compile-time constant.
 */
package com.teltador.melnolia.call;

public final class R$style {
    public static final int Theme_MelnoLia_CallActivity = 2132017777;

    private R$style() {
    }
}
