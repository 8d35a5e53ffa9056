/*
 * Holds the ids of nine custom view attributes as int constants. R$styleable lists these exact
 * ids, in this declared order, in both of its arrays, so its index constants depend on that order.
 */
package com.teltador.melnolia.call;

public final class R$attr {
    public static final int clip_background = 2130968853;
    public static final int round_as_circle = 2130969717;
    public static final int round_corner = 2130969718;
    public static final int round_corner_bottom_left = 2130969719;
    public static final int round_corner_bottom_right = 2130969720;
    public static final int round_corner_top_left = 2130969721;
    public static final int round_corner_top_right = 2130969722;
    public static final int stroke_color = 2130969931;
    public static final int stroke_width = 2130969932;

    private R$attr() {
    }
}
