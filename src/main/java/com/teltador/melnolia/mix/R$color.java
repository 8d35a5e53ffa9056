/*
 * Android color resource identifiers held as static int constants; the private constructor blocks
 * instantiation.
 */
package com.teltador.melnolia.mix;

public final class R$color {
    public static final int video_show_say_hi_button_chat_text_color = 2131100651;
    public static final int video_show_say_hi_button_sayhi_text_color = 2131100652;

    private R$color() {
    }
}
