/*
 * Holds int constants naming drawable resources for gift dialogs and lists, report screens,
 * recommendation dialogs and video show views, which code in this module refers to by name. As
 * static final primitives they are inlined into callers at compile time, so a changed value only
 * reaches callers that are recompiled.
 */
package com.teltador.melnolia.mix;

public final class R$drawable {
    public static final int gift_dialog_icon_coin = 2131231101;
    public static final int gift_dialog_icon_intimacy = 2131231102;
    public static final int gift_dialog_icon_right_arrow = 2131231103;
    public static final int gift_dialog_item_icon_coin = 2131231104;
    public static final int gift_list_empty_icon = 2131231105;
    public static final int layerlist_gift_lucky_value_progressbar = 2131231247;
    public static final int report_icon_photo_del = 2131231494;
    public static final int selector_gift_dialog_item_bg = 2131231522;
    public static final int shape_dialog_female_recommend_shadow_bg = 2131231664;
    public static final int shape_dialog_lucky_gift_result_bg = 2131231665;
    public static final int shape_dialog_lucky_gift_result_item_bg = 2131231666;
    public static final int shape_dialog_recommend_female_list_bg = 2131231667;
    public static final int shape_gift_dialog_bg = 2131231690;
    public static final int shape_gift_dialog_give_button_bg = 2131231691;
    public static final int shape_gift_dialog_item_bg_n = 2131231692;
    public static final int shape_gift_dialog_item_bg_s = 2131231693;
    public static final int shape_gift_limit_bg = 2131231694;
    public static final int shape_report_input_bg = 2131231819;
    public static final int user_recommend_female_list_dialog_icon_close = 2131231995;
    public static final int user_recommend_female_list_dialog_icon_video = 2131231996;
    public static final int video_preview_icon_close = 2131232028;
    public static final int video_show_fast_call_paire_icon_hang_up = 2131232029;
    public static final int video_show_icon_close = 2131232032;
    /**
     * Declaration order carries no meaning: these entries fall numerically between earlier ones,
     * so code must refer to each constant by name, never by position.
     */
    public static final int report_icon_check = 2131231492;
    public static final int report_icon_photo_add = 2131231493;
    public static final int report_icon_uncheck = 2131231495;
    public static final int shape_gift_list_index_n = 2131231695;
    public static final int shape_gift_list_index_s = 2131231696;
    public static final int shape_gift_quick_send_layout_bg = 2131231697;

    /**
     * The private constructor keeps this a pure constant holder that is never instantiated.
     */
    private R$drawable() {
    }
}
