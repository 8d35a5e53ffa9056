/*
 * Maps drawable resource names to int identifiers, held as constant variables in name order with
 * values rising alongside. Each one is a plain int, so the compiler accepts it wherever a string,
 * colour or view id is expected, and such a mix-up shows only at run time. No value here equals
 * one in the other R$ classes shown.
 */
package com.teltador.melnolia.user;

public final class R$drawable {
    /**
     * This is the smallest value in the class. The next value, 2131231509, lies far above it,
     * which shows how sparse the numbering can be.
     */
    public static final int layerlist_user_level_pb = 2131231250;
    public static final int selector_check_in_history_item_top_bg = 2131231509;
    public static final int selector_occupation_item_bg = 2131231536;
    public static final int selector_relationship_tab_bg = 2131231551;
    public static final int selector_user_edit_item_bg = 2131231553;
    public static final int shape_check_in_history_item_bg = 2131231636;
    public static final int shape_check_in_history_item_checked_bg = 2131231639;
    public static final int shape_check_in_history_item_top_bg_c = 2131231641;
    public static final int shape_relationship_followed_btn = 2131231814;
    public static final int shape_relationship_free_chat_bg = 2131231815;
    public static final int shape_relationship_go_follow_btn = 2131231816;
    public static final int shape_relationship_list_online_bg = 2131231817;
    public static final int shape_relationship_list_online_green_dot = 2131231818;
    /**
     * The shape_relationship_* entries run from 2131231814 to 2131231818 one apart, yet this entry
     * jumps to 2131231820, so even spacing holds only for some runs.
     */
    public static final int shape_reward_icon_label_bg = 2131231820;
    public static final int shape_user_active_info_item_bg = 2131231840;
    public static final int shape_user_active_info_param_bg = 2131231841;
    public static final int shape_user_info_bg = 2131231851;
    public static final int shape_user_info_bottom_call_button_bg = 2131231852;
    public static final int shape_user_info_bottom_chat_button_bg = 2131231853;
    public static final int shape_user_info_bottom_say_hi_button_bg = 2131231854;
    public static final int shape_user_info_declaration_bg = 2131231855;
    public static final int shape_user_info_edit_avatar_modify_hint_bg = 2131231856;
    public static final int shape_user_info_edit_btn_bg = 2131231857;
    public static final int shape_user_info_edit_item_bg = 2131231858;
    public static final int shape_user_info_edit_photo_review_tag_bg = 2131231859;
    public static final int shape_user_info_edit_photo_status_warn_bg = 2131231860;
    public static final int shape_user_info_item_bg = 2131231861;
    public static final int shape_user_info_item_drawable = 2131231862;
    /**
     * The five numbered entries run from 2131231863 to 2131231867 without a gap. As a result,
     * shape_user_info_item_drawable_01 + 2 gives 2131231865, the _03 entry. Indexing that way
     * depends on this spacing, whereas an int array of the five constants does not.
     */
    public static final int shape_user_info_item_drawable_01 = 2131231863;
    public static final int shape_user_info_item_drawable_02 = 2131231864;
    public static final int shape_user_info_item_drawable_03 = 2131231865;
    public static final int shape_user_info_item_drawable_04 = 2131231866;
    public static final int shape_user_info_item_drawable_05 = 2131231867;
    public static final int shape_user_info_modify_info_button_bg = 2131231868;
    public static final int shape_user_info_other_pay_bg = 2131231869;
    public static final int shape_user_info_others_sincere_bg = 2131231870;
    public static final int shape_user_info_photo_preview_bg = 2131231871;
    /**
     * The _n and _s entries differ by one (2131231872 and 2131231873) but are separate drawables,
     * so each must be named explicitly.
     */
    public static final int shape_user_info_photo_wall_index_n = 2131231872;
    public static final int shape_user_info_photo_wall_index_s = 2131231873;
    public static final int shape_user_info_relationship_follow_bg = 2131231874;
    public static final int shape_user_info_relationship_followed_bg = 2131231875;
    public static final int shape_user_info_say_hi_layout_bg = 2131231876;
    public static final int shape_user_info_sincere_bg = 2131231877;
    public static final int shape_user_info_top_shadow = 2131231878;
    public static final int shape_user_info_video_call_button_bg = 2131231879;
    public static final int shape_user_ip_location_bg = 2131231880;
    public static final int shape_user_level_experience_bg = 2131231881;
    public static final int shape_user_level_upgrade_tips_divider = 2131231882;
    public static final int shape_user_photo_prview_btn_say_hi = 2131231888;
    public static final int shape_user_photo_wall_select_bg = 2131231889;
    public static final int shape_user_tag_selected_item = 2131231893;
    public static final int shape_wechat_edit_input_bg = 2131231912;
    public static final int user_backpack_list_icon_expire = 2131231951;
    public static final int user_backpack_list_icon_used = 2131231952;
    public static final int user_edit_icon_photo_add = 2131231953;
    public static final int user_edit_icon_photo_del = 2131231954;
    /**
     * user_icon_chat (2131231955) and user_info_icon_chat (2131231971) are distinct ids despite
     * their similar names. The same holds for the video_call icons at 2131231963, 2131231976 and
     * 2131231994, so swapping one for another changes which resource is used.
     */
    public static final int user_icon_chat = 2131231955;
    /**
     * 2131231956 is skipped before this entry, and 2131231960 after user_icon_ip_location. These
     * further gaps rule out arithmetic on these ids.
     */
    public static final int user_icon_follow = 2131231957;
    public static final int user_icon_friends = 2131231958;
    public static final int user_icon_ip_location = 2131231959;
    public static final int user_icon_right_arrow = 2131231961;
    public static final int user_icon_unfollow = 2131231962;
    public static final int user_icon_video_call = 2131231963;
    public static final int user_info_edit_icon_right_arrow = 2131231966;
    public static final int user_info_edit_reward_guide_bg = 2131231967;
    public static final int user_info_icon_add_photo = 2131231968;
    public static final int user_info_icon_add_sincere = 2131231969;
    public static final int user_info_icon_back = 2131231970;
    public static final int user_info_icon_chat = 2131231971;
    public static final int user_info_icon_down_arrow = 2131231972;
    public static final int user_info_icon_say_hi = 2131231973;
    public static final int user_info_icon_sincere = 2131231974;
    public static final int user_info_icon_sincere_pause = 2131231975;
    public static final int user_info_icon_video_call = 2131231976;
    public static final int user_info_moment_add_icon = 2131231977;
    public static final int user_info_more_moment_right_arrow = 2131231978;
    public static final int user_level_charm_top_bg = 2131231979;
    public static final int user_level_icon_charm_guide_title = 2131231980;
    public static final int user_level_icon_charm_level_up = 2131231981;
    public static final int user_level_icon_wealth_guide_title = 2131231982;
    public static final int user_level_icon_wealth_level_up = 2131231983;
    public static final int user_level_icon_wealth_privillege_title = 2131231984;
    public static final int user_level_wealth_top_bg = 2131231985;
    public static final int user_photo_preview_icon_delete = 2131231993;
    public static final int user_photo_preview_icon_video_call = 2131231994;
    public static final int user_tag_icon_delete = 2131231999;
    /**
     * The two wechat_edit_* icons close the class with its largest values, 2131232052 and
     * 2131232053.
     */
    public static final int wechat_edit_icon_add = 2131232052;
    public static final int wechat_edit_icon_del = 2131232053;

    /**
     * The constructor is private and the class is final, so the class serves only its static
     * constants: no instance can be created and no subclass declared.
     */
    private R$drawable() {
    }
}
