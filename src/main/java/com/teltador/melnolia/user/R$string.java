/*
 * Maps string resource names to int identifiers kept as constant variables in a class that cannot
 * be instantiated. Names follow character-code order and the values climb with them, with
 * occasional gaps. Each is a plain int, so handing one to code that expects a layout, colour or
 * view id compiles without complaint. Each is also inlined, so callers see a changed value only
 * once they are recompiled. No value here equals one in the other R$ classes shown.
 */
package com.teltador.melnolia.user;

public final class R$string {
    public static final int backpack_list_end_label = 2131951788;
    public static final int black_cancel_black = 2131951845;
    public static final int black_user_list_title = 2131951851;
    public static final int calling_no_audio = 2131951912;
    public static final int cancel_hide_online_button_label = 2131951925;
    public static final int chat_message_report = 2131951998;
    public static final int check_in_history_close = 2131952055;
    /**
     * Entries ending in _format sit among the plain ones with their own ids. Nothing in these int
     * constants records or checks what arguments a formatted string expects.
     */
    public static final int check_in_history_item_diamond_tips_format = 2131952057;
    public static final int check_in_history_item_points_tips_format = 2131952058;
    public static final int check_in_history_tips_format = 2131952059;
    public static final int check_in_result_diamond_tips_format = 2131952061;
    public static final int check_in_result_point_tips_format = 2131952062;
    public static final int db_blacked_uid_list = 2131952145;
    public static final int db_last_hide_user_info_edit_reward_tips = 2131952187;
    public static final int hide_online_list_title = 2131952402;
    public static final int relationship_free_chat_tips = 2131953122;
    /**
     * relationship_tab_title_fans and relationship_tab_title_followers take 2131953125 and
     * 2131953126. relationship_free_chat_tips above them stands at 2131953122, so 2131953123 and
     * 2131953124 do not appear in this class.
     */
    public static final int relationship_tab_title_fans = 2131953125;
    public static final int relationship_tab_title_followers = 2131953126;
    public static final int setting_user_remark_success = 2131953223;
    /**
     * user_city through user_declaration_empty_tips_html fill 2131953330 to 2131953334 without a
     * gap. user_edit_video_show_desc, which follows them, starts at 2131953336.
     */
    public static final int user_city = 2131953330;
    public static final int user_constellation = 2131953331;
    public static final int user_current_city_click_toast = 2131953332;
    public static final int user_declaration = 2131953333;
    public static final int user_declaration_empty_tips_html = 2131953334;
    public static final int user_edit_video_show_desc = 2131953336;
    public static final int user_edit_video_show_label = 2131953337;
    public static final int user_edit_video_show_upload_limit = 2131953338;
    public static final int user_edit_video_show_upload_size_limit = 2131953339;
    public static final int user_edit_video_show_upload_tips = 2131953340;
    public static final int user_edit_wechat_label = 2131953341;
    public static final int user_emotional_state = 2131953342;
    public static final int user_follow = 2131953343;
    public static final int user_friends = 2131953344;
    /**
     * user_friends is 2131953344 and this entry is 2131953346. The missing 2131953345 is one of
     * several gaps, along with 2131953351 before user_info_base_info_title, so ids cannot be
     * reached by counting.
     */
    public static final int user_get_info_failed = 2131953346;
    public static final int user_height = 2131953347;
    public static final int user_hometown = 2131953348;
    public static final int user_income = 2131953349;
    public static final int user_info_add_audio_sincere = 2131953350;
    public static final int user_info_base_info_title = 2131953352;
    public static final int user_info_cannot_change_gender = 2131953353;
    public static final int user_info_content_edit_default_input_hint = 2131953355;
    public static final int user_info_content_edit_save = 2131953356;
    public static final int user_info_custom_occupation_hint = 2131953357;
    public static final int user_info_custom_occupation_title = 2131953358;
    public static final int user_info_edit_age = 2131953360;
    public static final int user_info_edit_avatar_change_tips = 2131953362;
    public static final int user_info_edit_avatar_reauth_dialog_msg = 2131953363;
    public static final int user_info_edit_avatar_reauth_dialog_title = 2131953364;
    public static final int user_info_edit_avatar_reauth_to_auth = 2131953365;
    public static final int user_info_edit_base_info_tips = 2131953368;
    public static final int user_info_edit_declaration_input_hint = 2131953369;
    public static final int user_info_edit_fill_more_info_tips = 2131953371;
    public static final int user_info_edit_fill_picture_tips = 2131953372;
    public static final int user_info_edit_gender = 2131953373;
    public static final int user_info_edit_label_avatar = 2131953380;
    public static final int user_info_edit_label_base_info = 2131953381;
    public static final int user_info_edit_label_more_info = 2131953382;
    public static final int user_info_edit_label_photo_wall = 2131953383;
    public static final int user_info_edit_nickname = 2131953384;
    public static final int user_info_edit_nickname_input_hint = 2131953385;
    public static final int user_info_edit_title = 2131953387;
    public static final int user_info_edit_truth = 2131953388;
    public static final int user_info_empty_declaration_tips = 2131953393;
    public static final int user_info_fill_in = 2131953395;
    public static final int user_info_goto_chat = 2131953396;
    public static final int user_info_modify_info = 2131953399;
    public static final int user_info_moment_list_load_failed_tips = 2131953400;
    public static final int user_info_moment_more = 2131953401;
    public static final int user_info_moment_title_format = 2131953402;
    /**
     * user_info_moment_title_others and user_info_moment_title_others_format, together with the
     * matching _self pair, are four separate ids from 2131953403 to 2131953406. Each plain title
     * and its _format form must be picked by name, not by adding one.
     */
    public static final int user_info_moment_title_others = 2131953403;
    public static final int user_info_moment_title_others_format = 2131953404;
    public static final int user_info_moment_title_self = 2131953405;
    public static final int user_info_moment_title_self_format = 2131953406;
    /**
     * user_info_no (2131953407) and user_info_yes (2131953422) are not adjacent, so any two-choice
     * mapping must list both constants instead of deriving one from the other.
     */
    public static final int user_info_no = 2131953407;
    public static final int user_info_post_moment = 2131953408;
    public static final int user_info_say_hi = 2131953409;
    public static final int user_info_show_more_info = 2131953410;
    public static final int user_info_tag_subtitle_interest = 2131953411;
    public static final int user_info_tag_subtitle_personality = 2131953412;
    public static final int user_info_tag_title_interest = 2131953413;
    public static final int user_info_tag_title_personality = 2131953414;
    public static final int user_info_uid_copy_tips = 2131953415;
    public static final int user_info_unknow = 2131953416;
    public static final int user_info_unset = 2131953417;
    public static final int user_info_update_failed_tips = 2131953418;
    public static final int user_info_update_relationship_failed_tips = 2131953419;
    public static final int user_info_update_success_tips = 2131953420;
    public static final int user_info_video_call = 2131953421;
    public static final int user_info_yes = 2131953422;
    public static final int user_level_tab_charm = 2131953423;
    public static final int user_level_tab_welfare = 2131953424;
    public static final int user_modify_user_info_failed_tips = 2131953426;
    public static final int user_modify_user_info_success_tips = 2131953427;
    public static final int user_more_info_title = 2131953428;
    public static final int user_occupation = 2131953429;
    public static final int user_photo_preview_call_to_others = 2131953430;
    public static final int user_photo_preview_chat = 2131953431;
    public static final int user_photo_preview_delete_photo = 2131953432;
    public static final int user_photo_preview_say_hi = 2131953433;
    public static final int user_picture_upload_failed_tips = 2131953434;
    public static final int user_search_empty_input_tips = 2131953436;
    public static final int user_search_input_hint = 2131953437;
    public static final int user_sincere_play_failed = 2131953438;
    public static final int user_sincere_update_failed = 2131953439;
    public static final int user_sincere_update_success = 2131953440;
    public static final int user_tag_interest_subtitle = 2131953441;
    public static final int user_tag_interest_title = 2131953442;
    public static final int user_tag_personality_subtitle = 2131953443;
    public static final int user_tag_personality_title = 2131953444;
    public static final int user_tag_refresh = 2131953445;
    public static final int user_tag_save_success_tips = 2131953446;
    public static final int user_tag_select_limit_tips_format = 2131953447;
    /**
     * user_unfollow (2131953448) lies far from user_follow (2131953343), another pair that is
     * linked only by name.
     */
    public static final int user_unfollow = 2131953448;
    /**
     * user_video_call (2131953450) and user_info_video_call (2131953421) are distinct strings
     * despite their near-identical names.
     */
    public static final int user_video_call = 2131953450;
    public static final int user_weight = 2131953451;
    public static final int user_zodiacs = 2131953452;
    /**
     * The seven wechat_edit_* strings take 2131953469 to 2131953475 in one unbroken run and close
     * the class.
     */
    public static final int wechat_edit_button = 2131953469;
    public static final int wechat_edit_input_hint = 2131953470;
    public static final int wechat_edit_screenshot_empty_warn = 2131953471;
    public static final int wechat_edit_screenshot_upload_label = 2131953472;
    public static final int wechat_edit_success_tips = 2131953473;
    public static final int wechat_edit_title = 2131953474;
    public static final int wechat_edit_wechat_id_empty_warn = 2131953475;

    /**
     * The constructor is private, so no instance is ever created; like the other R$ classes, this
     * class exists only for its static constants.
     */
    private R$string() {
    }
}
