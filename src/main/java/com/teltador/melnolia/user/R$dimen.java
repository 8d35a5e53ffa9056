/*
 * Maps dimension resource names to int identifiers kept as constant variables in a class that
 * cannot be instantiated.
 */
package com.teltador.melnolia.user;

public final class R$dimen {
    public static final int user_base_item_height = 2131166158;
    /**
     * The value skips 2131166159 after user_base_item_height, so each constant is an opaque key,
     * not a step in a series.
     */
    public static final int user_info_base_info_item_radius = 2131166160;
    public static final int user_info_edit_item_height = 2131166161;
    public static final int user_info_edit_item_horizontal_margin = 2131166162;
    public static final int user_info_edit_item_label_text_size = 2131166163;
    public static final int user_info_edit_item_value_text_size = 2131166164;
    public static final int user_info_session_item_margin_top = 2131166165;
    public static final int user_info_session_title_text_size = 2131166166;

    private R$dimen() {
    }
}
