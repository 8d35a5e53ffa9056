/*
 * Holds integer resource IDs for dimensions, one public constant each, in a final class read only
 * statically. The values rise in listed order, so each name maps to one distinct ID.
 */
package com.teltador.melnolia.appbase;

public final class R$dimen {
    /**
     * action_bar_end_text_size and app_action_bar_end_text_size are two distinct IDs, 2131165265
     * and 2131165267, despite their close names.
     */
    public static final int action_bar_end_text_size = 2131165265;
    public static final int action_bar_height = 2131165266;
    public static final int app_action_bar_end_text_size = 2131165267;
    public static final int app_margin_horizontal = 2131165268;
    public static final int app_tag_label_text_size = 2131165269;
    public static final int calling_top_layout_margin_top = 2131165280;
    public static final int dialog_bg_radius = 2131165357;
    public static final int divider_height = 2131165361;
    /**
     * The four label_switch_* dimensions have consecutive values from 2131165417 to 2131165420.
     */
    public static final int label_switch_item_min_height = 2131165417;
    public static final int label_switch_item_padding_horizontal = 2131165418;
    public static final int label_switch_label_text_size = 2131165419;
    public static final int label_switch_subtitle_text_size = 2131165420;
    public static final int say_hi_button_height = 2131166097;
    public static final int say_hi_button_horizontal_padding = 2131166098;
    public static final int say_hi_button_text_size = 2131166099;
    public static final int tab_indicator_corner_radius = 2131166109;
    public static final int tab_indicator_height = 2131166110;
    public static final int tab_indicator_margin_bottom = 2131166111;
    public static final int tab_indicator_width = 2131166112;
    /**
     * The tab select and unselect text sizes form a pair, after the four tab_indicator_* entries.
     */
    public static final int tab_select_text_size = 2131166113;
    public static final int tab_unselect_text_size = 2131166114;
    /**
     * tag_height here and video_show_tag_height at the end are separate IDs, so one cannot stand
     * in for the other.
     */
    public static final int tag_height = 2131166115;
    public static final int tag_horizontal_padding = 2131166116;
    public static final int tag_radius = 2131166117;
    public static final int video_show_tag_height = 2131166169;

    private R$dimen() {
    }
}
