/*
 * Maps colour resource names to int identifiers held as constant variables. Callers inline each
 * value when they are compiled, so a changed number here reaches them only after they are rebuilt
 * as well.
 */
package com.teltador.melnolia.user;

public final class R$color {
    public static final int relationship_button_followed_color = 2131100569;
    public static final int relationship_button_go_follow_color = 2131100570;
    public static final int selector_occupation_item_color = 2131100583;
    /**
     * Values rise in name order but leave gaps, as 2131100570 followed by 2131100583 shows, so no
     * id can be computed from a neighbour by adding one.
     */
    public static final int user_info_bottom_button_call_price = 2131100634;
    public static final int user_info_bottom_button_say_hi = 2131100635;
    public static final int user_info_button_edit_label = 2131100636;
    public static final int user_info_declaration = 2131100637;
    public static final int user_info_declaration_empty_edit_tips = 2131100638;
    public static final int user_info_declaration_empty_tips = 2131100639;
    public static final int user_info_edit_item_label_text_color = 2131100640;
    public static final int user_info_edit_item_value_text_color = 2131100641;
    public static final int user_info_edit_set_text_color = 2131100642;
    public static final int user_info_edit_unset_text_color = 2131100643;
    public static final int user_info_more_moment_text_color = 2131100644;
    public static final int user_info_post_moment_button = 2131100645;
    public static final int user_info_sincere_duration = 2131100646;
    public static final int user_level_charm_level_text_color = 2131100647;
    public static final int user_level_wealth_level_text_color = 2131100648;

    private R$color() {
    }
}
