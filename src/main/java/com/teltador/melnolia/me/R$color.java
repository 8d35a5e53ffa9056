/*
 * Maps color names to integer ids. Most are compile-time constants, which are copied into any
 * class that reads them. Four are blank finals set in the static block, so readers fetch those at
 * run time, which first initializes this class.
 */
package com.teltador.melnolia.me;

public final class R$color {
    public static final int invite_info_type_normal;
    public static final int invite_info_type_selected;
    public static final int me_home_bg_color = 2131100417;
    public static final int me_invite_button_label_color = 2131100418;
    public static final int me_invite_detail_color = 2131100419;
    public static final int me_invite_tips_color = 2131100420;
    public static final int me_setting_item_label_color = 2131100421;
    public static final int me_setting_item_text_color = 2131100422;
    public static final int me_setting_item_value_color = 2131100423;
    public static final int permission_guide_had_open_color;
    public static final int permission_guide_have_not_open_color;

    static {
        invite_info_type_normal = 2131099808;
        invite_info_type_selected = 2131099809;
        permission_guide_had_open_color = 2131100490;
        permission_guide_have_not_open_color = 2131100491;
    }

    private R$color() {
    }
}
