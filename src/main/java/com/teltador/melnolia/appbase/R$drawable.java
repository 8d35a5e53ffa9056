/*
 * Holds integer resource IDs for drawables, one public static final int per entry, in a final
 * class whose private constructor keeps it from being instantiated. The values rise with each
 * field in listed order, from 2131230841 to 2131232393, so no two names share an ID and any value
 * maps back to exactly one field. Callers read these constants directly, and nothing here loads or
 * checks a drawable.
 */
package com.teltador.melnolia.appbase;

public final class R$drawable {
    /**
     * app_back_icon and app_back_icon_white are separate IDs. A caller picks the variant by which
     * constant it passes.
     */
    public static final int app_back_icon = 2131230841;
    public static final int app_back_icon_white = 2131230842;
    public static final int app_bg = 2131230843;
    public static final int app_common_refresh_icon = 2131230844;
    public static final int app_empty_icon = 2131230845;
    public static final int app_error_icon = 2131230846;
    /**
     * The two coin entries differ only in their size suffix and have consecutive values 2131230847
     * and 2131230848.
     */
    public static final int app_icon_coin_42x42 = 2131230847;
    public static final int app_icon_coin_48x48 = 2131230848;
    public static final int app_icon_dialog_close = 2131230849;
    /**
     * The menu icon comes as a black and a white entry, each with its own ID.
     */
    public static final int app_icon_menu_black = 2131230850;
    public static final int app_icon_menu_white = 2131230851;
    public static final int app_icon_red_envelope = 2131230852;
    /**
     * The switch off and on entries form a pair with consecutive IDs. R$attr holds separate
     * ls_switch_off_drawable and ls_switch_on_drawable attribute IDs, and those are different
     * values from these.
     */
    public static final int app_icon_switch_off = 2131230853;
    public static final int app_icon_switch_on = 2131230854;
    public static final int app_icon_video_play = 2131230855;
    public static final int app_icon_video_play_72x72 = 2131230856;
    /**
     * app_layout_index_n and app_layout_index_s form one _n/_s pair. shape_banner_list_index_*,
     * shape_jb_banner_index_* and shape_layout_index_* below repeat the pattern, each pair with
     * its own two IDs.
     */
    public static final int app_layout_index_n = 2131230857;
    public static final int app_layout_index_s = 2131230858;
    public static final int app_upgrade_dialog_bg_top = 2131230859;
    public static final int app_upgrade_dialog_icon_rocket = 2131230860;
    /**
     * The five audio_record_* entries run consecutively from 2131230861 to 2131230865.
     * icon_audio_record_n and selector_icon_audio_record are separate entries further down.
     */
    public static final int audio_record_done = 2131230861;
    public static final int audio_record_pause = 2131230862;
    public static final int audio_record_play = 2131230863;
    public static final int audio_record_quit = 2131230864;
    public static final int audio_record_retry = 2131230865;
    /**
     * The batch greet and batch say-hi entries run consecutively from 2131230888 to 2131230891,
     * with shape_batch_say_hi_dialog_bg listed much later.
     */
    public static final int batch_greet_dialog_tag = 2131230888;
    public static final int batch_say_hi_dialog_button_bg = 2131230889;
    public static final int batch_say_hi_dialog_close_icon = 2131230890;
    public static final int batch_say_hi_dialog_title_icon = 2131230891;
    public static final int bottom_share_dialog_icon_close = 2131230908;
    public static final int chat_button_bg = 2131230961;
    /**
     * common_dialog_top_gradient_bg, common_gradient_dialog_bg, common_top_gradient_bg,
     * shape_common_dialog_gradient_bg and shape_dialog_common_gradient_bg are five distinct IDs
     * with close names. Passing the wrong one still compiles, since all are plain ints, so check
     * the exact spelling.
     */
    public static final int common_dialog_top_gradient_bg = 2131230984;
    public static final int common_gradient_dialog_bg = 2131230985;
    public static final int common_icon_location = 2131230987;
    public static final int common_refresh_anim = 2131230988;
    public static final int common_top_gradient_bg = 2131230990;
    /**
     * dialog_icon_close is one of several close icons here, alongside app_icon_dialog_close,
     * bottom_share_dialog_icon_close, batch_say_hi_dialog_close_icon and
     * real_person_picture_select_dialog_icon_close. Each has its own ID.
     */
    public static final int dialog_icon_close = 2131231003;
    /**
     * ic_emoji and ic_emoji_inactive are a pair, and message_icon_emoji further down is a third,
     * unrelated ID.
     */
    public static final int ic_emoji = 2131231123;
    public static final int ic_emoji_inactive = 2131231125;
    /**
     * The expand less and expand more entries form a pair with consecutive IDs.
     */
    public static final int ic_expand_less_black_12dp = 2131231126;
    public static final int ic_expand_more_black_12dp = 2131231127;
    public static final int icon_audio_record_n = 2131231140;
    public static final int icon_chat = 2131231210;
    /**
     * icon_common_check and icon_common_uncheck are a consecutive pair. selector_common_check is a
     * separate entry with its own ID.
     */
    public static final int icon_common_check = 2131231211;
    public static final int icon_common_uncheck = 2131231212;
    public static final int icon_ntf = 2131231213;
    public static final int icon_say_hi = 2131231214;
    public static final int icon_search = 2131231215;
    public static final int launch_bg = 2131231240;
    /**
     * The sticker button normal and pressed backgrounds are a consecutive pair.
     */
    public static final int layer_bg_sticker_button_normal = 2131231241;
    public static final int layer_bg_sticker_button_pressed = 2131231242;
    /**
     * The four layerlist_* entries are independent IDs that share only a name prefix.
     */
    public static final int layerlist_audio_record_progress_drawable = 2131231243;
    public static final int layerlist_common_status_dialog_bg = 2131231245;
    public static final int layerlist_reward_notify_dialog_bg = 2131231248;
    public static final int layerlist_upgrade_dialog_progress_drawable = 2131231249;
    public static final int level_upgrade_icon = 2131231251;
    public static final int login_app_name_icon = 2131231252;
    /**
     * The message_* emoji entries, including message_icon_emoji_del, are spread over 2131231297 to
     * 2131231309.
     */
    public static final int message_bg_emoji_ck = 2131231297;
    public static final int message_icon_emoji = 2131231306;
    public static final int message_icon_emoji_del = 2131231307;
    public static final int message_icon_keybord = 2131231309;
    public static final int pay_icon_diamond = 2131231393;
    public static final int personal_recommend_disable_status_icon = 2131231400;
    public static final int privacy_dialog_bg = 2131231407;
    public static final int real_person_picture_select_dialog_icon_close = 2131231471;
    public static final int real_person_picture_select_dialog_icon_guide = 2131231472;
    /**
     * The reward_* entries include a left and a right line icon as a consecutive pair, plus the
     * dialog background and button.
     */
    public static final int reward_dialog_title_bg = 2131231497;
    public static final int reward_notify_dialog_button = 2131231499;
    public static final int reward_notify_dialog_icon_left_line = 2131231500;
    public static final int reward_notify_dialog_icon_right_line = 2131231501;
    public static final int reward_task_complete_dialog_bg = 2131231502;
    public static final int say_hi_button_bg = 2131231503;
    /**
     * The five selector_common_button_bg_c* entries differ only in the number after c. Their
     * values run consecutively from 2131231510 to 2131231514.
     */
    public static final int selector_common_button_bg_c10 = 2131231510;
    public static final int selector_common_button_bg_c16 = 2131231511;
    public static final int selector_common_button_bg_c22 = 2131231512;
    public static final int selector_common_button_bg_c24 = 2131231513;
    public static final int selector_common_button_bg_c26 = 2131231514;
    public static final int selector_common_check = 2131231515;
    public static final int selector_common_item_white_bg = 2131231516;
    public static final int selector_emoji_item = 2131231518;
    public static final int selector_icon_audio_record = 2131231524;
    public static final int selector_user_tag_item_bg = 2131231554;
    public static final int selector_view_pager_indicator = 2131231555;
    /**
     * The three shape_app_upgrade_dialog_* entries are consecutive. app_upgrade_dialog_bg_top and
     * app_upgrade_dialog_icon_rocket near the top are separate IDs.
     */
    public static final int shape_app_upgrade_dialog_bg = 2131231564;
    public static final int shape_app_upgrade_dialog_negative_button_bg = 2131231565;
    public static final int shape_app_upgrade_dialog_version_bg = 2131231566;
    public static final int shape_audio_record_dialog_layout_bg = 2131231567;
    public static final int shape_audio_record_dialog_layout_top_bg = 2131231568;
    public static final int shape_banner_list_index_n = 2131231576;
    public static final int shape_banner_list_index_s = 2131231577;
    public static final int shape_batch_say_hi_dialog_bg = 2131231579;
    /**
     * shape_bottom_dialog_bg_c15 and the shape_bottom_share_dialog_* entries are distinct. The
     * share dialog has its own left and right tip line pair.
     */
    public static final int shape_bottom_dialog_bg_c15 = 2131231584;
    public static final int shape_bottom_share_dialog_bg = 2131231585;
    public static final int shape_bottom_share_dialog_tips_left_line = 2131231586;
    public static final int shape_bottom_share_dialog_tips_right_line = 2131231587;
    public static final int shape_call_connecting_bottom_bg = 2131231592;
    public static final int shape_call_connecting_top_bg = 2131231593;
    public static final int shape_calling_age_bg = 2131231617;
    public static final int shape_chat_say_hi_bg = 2131231628;
    public static final int shape_check_in_history_dialog_divider = 2131231635;
    /**
     * The check-in history item backgrounds come as checked and normal variants, with a separate
     * checked shadow entry.
     */
    public static final int shape_check_in_history_item_bg_checked_c = 2131231637;
    public static final int shape_check_in_history_item_bg_normal_c = 2131231638;
    public static final int shape_check_in_history_item_checked_shadow = 2131231640;
    public static final int shape_check_in_success_dialog_bg = 2131231642;
    /**
     * shape_common_dialog_* and shape_common_status_dialog_* each have their own negative and
     * positive button backgrounds, four IDs in all.
     */
    public static final int shape_common_dialog_bg = 2131231649;
    public static final int shape_common_dialog_gradient_bg = 2131231650;
    public static final int shape_common_dialog_negative_button_bg = 2131231651;
    public static final int shape_common_dialog_positive_button_bg = 2131231652;
    public static final int shape_common_online_dot = 2131231653;
    public static final int shape_common_status_dialog_negative_button_bg = 2131231657;
    public static final int shape_common_status_dialog_positive_button_bg = 2131231658;
    public static final int shape_common_stroke_bg_22_cor = 2131231659;
    public static final int shape_common_wheel_picker_dialog_bg = 2131231660;
    public static final int shape_content_edit_dialog_input_bg = 2131231661;
    public static final int shape_content_edit_dialog_negative_button = 2131231662;
    public static final int shape_dialog_common_gradient_bg = 2131231663;
    /**
     * shape_image_default_bg, like shape_top_radius_dialog_bg below, has a separate _black variant
     * with the next value.
     */
    public static final int shape_image_default_bg = 2131231703;
    public static final int shape_image_default_bg_black = 2131231704;
    public static final int shape_in_review_tag_bg = 2131231707;
    public static final int shape_jb_banner_index_n = 2131231728;
    public static final int shape_jb_banner_index_s = 2131231729;
    public static final int shape_jb_tab_layout_indicator = 2131231730;
    public static final int shape_layout_index_n = 2131231731;
    public static final int shape_layout_index_s = 2131231732;
    public static final int shape_other_pay_bg = 2131231776;
    public static final int shape_permission_dialog_bg = 2131231786;
    public static final int shape_picture_select_dialog_bg = 2131231793;
    public static final int shape_real_person_picture_select_dialog_bg = 2131231797;
    /**
     * shape_red_point_cor_8 and shape_user_avatar_default_bg_cor_6 end in different numbers. The
     * suffix is part of the name and does not link them.
     */
    public static final int shape_red_point_cor_8 = 2131231808;
    public static final int shape_reward_notify_dialog_bg = 2131231821;
    public static final int shape_top_radius_dialog_bg = 2131231834;
    public static final int shape_top_radius_dialog_bg_black = 2131231835;
    public static final int shape_transparent = 2131231836;
    /**
     * The shape_user_* entries from here to 2131231895 are all separate backgrounds, despite
     * shared prefixes such as avatar, auth and online.
     */
    public static final int shape_user_active_recently_bg = 2131231842;
    public static final int shape_user_avatar_auth_bg = 2131231843;
    public static final int shape_user_avatar_default_bg = 2131231844;
    public static final int shape_user_avatar_default_bg_cor_6 = 2131231845;
    public static final int shape_user_blacked_tag_bg = 2131231846;
    public static final int shape_user_callable_bg = 2131231847;
    public static final int shape_user_id_auth_bg = 2131231850;
    /**
     * shape_common_online_dot and shape_user_list_online_dot are two dot entries.
     * shape_user_online_tag_bg and shape_user_user_common_online_tag are two further tag entries.
     */
    public static final int shape_user_list_online_dot = 2131231883;
    public static final int shape_user_online_tag_bg = 2131231886;
    public static final int shape_user_phone_auth_bg = 2131231887;
    public static final int shape_user_search_input_bg = 2131231890;
    /**
     * The male entry is named shape_user_sex_and_age_bg_male, but the female one is
     * shape_user_sex_and_age_tag_bg_female. A lookup by name must use each form as written.
     */
    public static final int shape_user_sex_and_age_bg_male = 2131231891;
    public static final int shape_user_sex_and_age_tag_bg_female = 2131231892;
    public static final int shape_user_unauth_bg = 2131231894;
    public static final int shape_user_user_common_online_tag = 2131231895;
    /**
     * The eight shape_video_show_* entries have consecutive values from 2131231899 to 2131231906.
     */
    public static final int shape_video_show_call_guide_bg = 2131231899;
    public static final int shape_video_show_chat_button_bg = 2131231900;
    public static final int shape_video_show_follow_button_bg = 2131231901;
    public static final int shape_video_show_index_selected_bg = 2131231902;
    public static final int shape_video_show_index_unselect_bg = 2131231903;
    public static final int shape_video_show_photo_select_bg = 2131231904;
    public static final int shape_video_show_say_hi_button_bg = 2131231905;
    public static final int shape_video_show_user_info_layout_bg = 2131231906;
    /**
     * The four splash entries are consecutive, and yuai_splash_bg and launch_bg are separate IDs.
     */
    public static final int splash_animated_icon = 2131231918;
    public static final int splash_animated_image = 2131231919;
    public static final int splash_branding_icon = 2131231920;
    public static final int splash_branding_image = 2131231921;
    /**
     * Auth and unauth tag icons come in pairs for avatar, id and phone, each pair with consecutive
     * values.
     */
    public static final int user_avatar_auth_tag_icon = 2131231949;
    public static final int user_avatar_unauth_tag_icon = 2131231950;
    /**
     * user_icon_female and user_icon_male are not consecutive, 2131231956 and 2131231960.
     */
    public static final int user_icon_female = 2131231956;
    public static final int user_icon_male = 2131231960;
    public static final int user_id_auth_tag_icon = 2131231964;
    public static final int user_id_unauth_tag_icon = 2131231965;
    public static final int user_phone_auth_tag_icon = 2131231991;
    public static final int user_phone_unauth_tag_icon = 2131231992;
    public static final int user_tag_icon_add = 2131231998;
    /**
     * The video_show_icon_* entries include a like and unlike pair. video_show_tag_bg follows
     * them.
     */
    public static final int video_show_icon_call = 2131232030;
    public static final int video_show_icon_chat = 2131232031;
    public static final int video_show_icon_follow = 2131232033;
    public static final int video_show_icon_guide = 2131232034;
    public static final int video_show_icon_like = 2131232035;
    public static final int video_show_icon_right_arrow = 2131232036;
    public static final int video_show_icon_say_hi = 2131232037;
    public static final int video_show_icon_unlike = 2131232038;
    public static final int video_show_tag_bg = 2131232039;
    /**
     * yuai_splash_bg holds the highest value in this class, 2131232393.
     */
    public static final int yuai_splash_bg = 2131232393;

    private R$drawable() {
    }
}
