/*
 * Holds integer resource IDs for colors, one public constant each, in a final class that cannot be
 * instantiated. The values rise with each field in listed order, from 2131099677 to 2131100652, so
 * no two color names share an ID.
 */
package com.teltador.melnolia.appbase;

public final class R$color {
    public static final int app_accent = 2131099677;
    public static final int app_action_bar_end_text_color = 2131099678;
    public static final int app_color = 2131099679;
    public static final int check_in_history_item_tips_color = 2131099708;
    /**
     * The gradient start and end colors each have a separate _disable entry. Four IDs cover the
     * enabled pair and the disabled pair, and switching between them means passing different
     * constants.
     */
    public static final int common_gradient_button_end_color = 2131099718;
    public static final int common_gradient_button_end_color_disable = 2131099719;
    public static final int common_gradient_button_start_color = 2131099720;
    public static final int common_gradient_button_start_color_disable = 2131099721;
    public static final int dialog_btn_normal_color = 2131099763;
    /**
     * fl_divider and fl_divider_light are two distinct IDs, 2131099794 and 2131099795.
     */
    public static final int fl_divider = 2131099794;
    public static final int fl_divider_light = 2131099795;
    /**
     * font_color, font_color_deep and font_color_light are three separate entries with consecutive
     * values.
     */
    public static final int font_color = 2131099796;
    public static final int font_color_deep = 2131099797;
    public static final int font_color_light = 2131099798;
    public static final int gradient_dialog_theme_color = 2131099802;
    public static final int page_color = 2131100484;
    /**
     * The say_hi_button_* colors and the video_show_say_hi_button_* colors further down are
     * separate IDs. Code using one pair does not pick up the other.
     */
    public static final int say_hi_button_chat_text_color = 2131100574;
    public static final int say_hi_button_sayhi_text_color = 2131100575;
    public static final int selector_get_verification_code_color = 2131100581;
    public static final int selector_user_tag_item_color_highlight = 2131100585;
    public static final int selector_user_tag_item_color_light = 2131100586;
    public static final int splash_background = 2131100588;
    public static final int status_bar_color = 2131100589;
    public static final int tab_indicator_color = 2131100596;
    /**
     * tab_select_text_color and tab_unselect_text_color form a pair, next to tab_indicator_color,
     * with consecutive values.
     */
    public static final int tab_select_text_color = 2131100597;
    public static final int tab_unselect_text_color = 2131100598;
    public static final int theme_color = 2131100601;
    public static final int video_show_say_hi_button_chat_text_color = 2131100651;
    public static final int video_show_say_hi_button_sayhi_text_color = 2131100652;

    private R$color() {
    }
}
