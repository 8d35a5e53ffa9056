/*
 * Holds three color resource ids. create_call_bg_color is set in the static block, so unlike the
 * other two it is not a compile-time constant.
 */
package com.teltador.melnolia.call;

public final class R$color {
    public static final int create_call_bg_color;
    public static final int fast_call_wait_pair_subtitle_color = 2131099790;
    public static final int fast_call_wait_pair_title_color = 2131099791;

    static {
        create_call_bg_color = 2131099724;
    }

    private R$color() {
    }
}
