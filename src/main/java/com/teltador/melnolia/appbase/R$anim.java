/*
 * Holds the integer resource IDs of four dialog animations as static constants, read directly by
 * callers.
 */
package com.teltador.melnolia.appbase;

public final class R$anim {
    public static final int dialog_enter_from_bottom_anim = 2130771997;
    public static final int dialog_exit_to_bottom_anim = 2130771998;
    public static final int dialog_scale_in_anim = 2130772000;
    public static final int dialog_scale_out_anim = 2130772001;

    private R$anim() {
    }
}
