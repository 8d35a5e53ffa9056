/*
 * Maps dimension names to integer ids. The three invite_share_dialog entries are blank finals
 * filled in by the static block, so they are not constant expressions. The me_ entries and
 * setting_item_text_size are compile-time constants.
 */
package com.teltador.melnolia.me;

public final class R$dimen {
    public static final int invite_share_dialog_banner_item_page_margin;
    public static final int invite_share_dialog_banner_item_width;
    public static final int invite_share_dialog_horizontal_margin;
    public static final int me_item_height = 2131165847;
    public static final int me_setting_item_drawable_padding = 2131165848;
    public static final int me_setting_item_label_text_size = 2131165849;
    public static final int me_setting_item_margin = 2131165850;
    public static final int me_setting_item_padding = 2131165851;
    public static final int me_setting_item_text_size = 2131165852;
    public static final int me_setting_item_value_text_size = 2131165853;
    public static final int setting_item_text_size = 2131166100;

    static {
        invite_share_dialog_banner_item_page_margin = 2131165410;
        invite_share_dialog_banner_item_width = 2131165411;
        invite_share_dialog_horizontal_margin = 2131165412;
    }

    private R$dimen() {
    }
}
