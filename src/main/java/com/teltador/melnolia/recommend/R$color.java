/*
 * Holds color resource IDs as @ColorRes compile-time constants, which Java copies into the code
 * that reads them, so a changed value only takes effect once callers are recompiled.
 */
package com.teltador.melnolia.recommend;

import androidx.annotation.ColorRes;

public final class R$color {
    @ColorRes
    public static final int batch_say_hi_dialog_tips_color = 0x7f060025;

    @ColorRes
    public static final int selector_recommend_filter_dialog_button_color = 0x7f0603a8;

    @ColorRes
    public static final int video_tab_indicator_color = 0x7f0603ed;

    /**
     * Each video_tab color has a black_theme counterpart one ID higher, e.g. 0x7f0603ed and
     * 0x7f0603ee for the indicator; choosing a theme means choosing the constant.
     */
    @ColorRes
    public static final int video_tab_indicator_color_black_theme = 0x7f0603ee;

    @ColorRes
    public static final int video_tab_select_text_color = 0x7f0603ef;

    @ColorRes
    public static final int video_tab_select_text_color_black_theme = 0x7f0603f0;

    @ColorRes
    public static final int video_tab_unselect_text_color = 0x7f0603f1;

    @ColorRes
    public static final int video_tab_unselect_text_color_black_theme = 0x7f0603f2;

    private R$color() {
    }
}
