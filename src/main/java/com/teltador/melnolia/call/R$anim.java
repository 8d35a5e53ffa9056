/*
 * Holds two animation resource ids as int constants, and the class cannot be instantiated.
 */
package com.teltador.melnolia.call;

public final class R$anim {
    public static final int invite_call_small_avatar_in_anim = 2130772007;
    public static final int invite_call_small_avatar_out_anim = 2130772008;

    private R$anim() {
    }
}
