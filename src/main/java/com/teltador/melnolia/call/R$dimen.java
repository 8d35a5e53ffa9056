/*
 * Holds seven dimension resource ids. call_small_video_radius is assigned in the static block, so
 * unlike the six inline values it is not a compile-time constant, and callers read it at run time.
 */
package com.teltador.melnolia.call;

public final class R$dimen {
    public static final int call_small_video_radius;
    public static final int calling_action_button_size = 2131165274;
    public static final int calling_small_canvas_height = 2131165275;
    public static final int calling_small_canvas_margin_end = 2131165276;
    public static final int calling_small_canvas_margin_top = 2131165277;
    public static final int calling_small_canvas_width = 2131165278;
    public static final int calling_top_button_size = 2131165279;

    static {
        call_small_video_radius = 2131165273;
    }

    private R$dimen() {
    }
}
