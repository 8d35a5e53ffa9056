/*
 * Maps drawable names to integer ids; the private constructor keeps the class from being
 * instantiated. Most fields are compile-time constants, which can serve as switch labels and are
 * copied into the classes that read them. Fourteen are blank finals given their values in the
 * static block, so code that reads them loads this class and cannot use them where a constant
 * expression is required. Both kinds share one numbering that rises with the names' alphabetical
 * order, from 2131230866 at the top to 2131232055 at the bottom.
 */
package com.teltador.melnolia.me;

public final class R$drawable {
    /**
     * This is the lowest id in the class (2131230866), and the four auth_icon entries run one
     * apart up to 2131230869.
     */
    public static final int auth_icon_avatar_auth = 2131230866;
    public static final int auth_icon_bank_card = 2131230867;
    public static final int auth_icon_id_auth = 2131230868;
    public static final int auth_icon_phone_authentication = 2131230869;
    public static final int avatar_auth_icon_camera = 2131230882;
    public static final int avatar_auth_icon_failed = 2131230883;
    public static final int avatar_auth_icon_guide = 2131230884;
    public static final int avatar_auth_icon_real_people = 2131230885;
    public static final int bottom_share_dialog_icon_close = 2131230908;
    public static final int greeting_setting_icon_arrow = 2131231106;
    /**
     * This id is a blank final even though its neighbours are constants. The static block sets it
     * to 2131231107, exactly between 2131231106 above and 2131231108 below, so only how it is
     * initialized differs, not its place in the numbering.
     */
    public static final int greeting_setting_icon_picture_add;
    public static final int greeting_setting_icon_picture_del = 2131231108;
    public static final int help_center_icon_custom_service = 2131231110;
    public static final int help_center_icon_down_arrow = 2131231111;
    public static final int help_center_icon_feedback = 2131231112;
    public static final int help_center_icon_right_arrow = 2131231113;
    public static final int invite_info_icon_arrow = 2131231223;
    public static final int invite_info_icon_copy = 2131231224;
    public static final int invite_info_icon_invite_data_title = 2131231225;
    public static final int invite_info_icon_right_arrow = 2131231226;
    public static final int invite_info_icon_today_invite = 2131231227;
    public static final int invite_info_icon_today_points = 2131231228;
    public static final int invite_info_icon_total_invite = 2131231229;
    public static final int invite_info_icon_week_points = 2131231230;
    public static final int invite_info_invite_button_bg = 2131231231;
    public static final int invite_info_invite_data_bg = 2131231232;
    public static final int invite_info_invite_reward_bg = 2131231233;
    public static final int invite_info_top_bg = 2131231234;
    public static final int invite_share_icon_link = 2131231235;
    public static final int invite_share_icon_save = 2131231236;
    public static final int invite_share_icon_wechat_session = 2131231237;
    public static final int invite_share_icon_wechat_timeline = 2131231238;
    public static final int kt_shape_me_home_setting_bg = 2131231239;
    public static final int me_check_in_icon_coin = 2131231290;
    public static final int me_home_icon_user_id_copy = 2131231291;
    public static final int me_icon_right_arrow = 2131231292;
    public static final int me_property_icon_coin = 2131231293;
    public static final int me_property_icon_points = 2131231294;
    public static final int me_top_bg = 2131231295;
    public static final int me_user_info_edit_reward_guide_bg = 2131231296;
    public static final int name_auth_button_bg = 2131231377;
    public static final int permission_guide_right_arrow = 2131231399;
    /**
     * These four say_hi_setting ids take the consecutive values 2131231504 to 2131231507 in the
     * static block. Their declared order here matches that numbering.
     */
    public static final int say_hi_setting_icon_audio_anim;
    public static final int say_hi_setting_icon_audio_pause;
    public static final int say_hi_setting_icon_audio_play;
    public static final int say_hi_setting_icon_photo_del;
    public static final int selector_feedback_submit_button_bg = 2131231519;
    public static final int selector_greeting_setting_add_btn = 2131231523;
    public static final int selector_welfare_center_list_button_bg = 2131231556;
    public static final int setting_icon_about_us = 2131231557;
    public static final int setting_icon_beauty = 2131231558;
    public static final int setting_icon_hello = 2131231559;
    public static final int setting_icon_message_notify = 2131231560;
    public static final int setting_icon_message_sound = 2131231561;
    public static final int setting_icon_personalized_recommend = 2131231562;
    public static final int setting_icon_video_match = 2131231563;
    /**
     * Here go_auth and had_auth become 2131231569 and 2131231570 at class initialization, while
     * the next entry, shape_auth_center_reward_bg, is already a constant at 2131231571.
     */
    public static final int shape_auth_center_go_auth_button_bg;
    public static final int shape_auth_center_had_auth_button_bg;
    public static final int shape_auth_center_reward_bg = 2131231571;
    public static final int shape_auth_input_item_bg = 2131231572;
    public static final int shape_avatar_auth_real_people_bg = 2131231574;
    public static final int shape_avatar_auth_upload_avatar_tips_bg = 2131231575;
    public static final int shape_feedback_input_bg = 2131231684;
    public static final int shape_greeting_item_text_bg = 2131231698;
    public static final int shape_greeting_picture_examine_status_bg = 2131231699;
    public static final int shape_help_center_custom_service_button_bg = 2131231700;
    public static final int shape_help_center_feedback_button_bg = 2131231701;
    public static final int shape_help_center_grid_menu_divider = 2131231702;
    public static final int shape_invitation_code_input_bg = 2131231711;
    public static final int shape_invite_activity_info_item_bottom_bg = 2131231712;
    public static final int shape_invite_activity_info_item_top_bg = 2131231713;
    public static final int shape_invite_info_card_bg = 2131231717;
    public static final int shape_invite_info_invite_data_bg = 2131231718;
    public static final int shape_invite_info_item_bg = 2131231719;
    public static final int shape_invite_info_share_image_btn_bg = 2131231720;
    public static final int shape_invite_info_share_web_btn_bg = 2131231721;
    public static final int shape_invite_share_bg = 2131231722;
    public static final int shape_invite_share_bottom_shadow_bg = 2131231723;
    public static final int shape_invite_share_post_bg = 2131231724;
    public static final int shape_invite_share_qrcode_bg = 2131231725;
    public static final int shape_invite_user_item_bg = 2131231726;
    public static final int shape_invite_user_param_bg = 2131231727;
    public static final int shape_me_avatar_authentication_tag_bg = 2131231738;
    /**
     * These three shape_me_ci fields fill the gap between 2131231738 above and 2131231742 below,
     * receiving 2131231739 to 2131231741 in the static block.
     */
    public static final int shape_me_ci_checked_in_status_bg;
    public static final int shape_me_ci_normal_status_bg;
    public static final int shape_me_ci_select_status_bg;
    public static final int shape_me_diamond_entrance_bg = 2131231742;
    public static final int shape_me_diamond_recharge_btn_bg = 2131231743;
    public static final int shape_me_invite_info_btn_bg = 2131231744;
    public static final int shape_me_invite_info_layout_bg = 2131231745;
    public static final int shape_me_points_entrance_bg = 2131231746;
    public static final int shape_me_points_exchange_btn_bg = 2131231747;
    public static final int shape_me_setting_layout_bg = 2131231748;
    /**
     * Here enable and had_open get 2131231787 and 2131231788 at run time.
     * shape_phone_auth_get_sms_code_bg follows as a constant at 2131231789.
     */
    public static final int shape_permission_guide_enable_button_bg;
    public static final int shape_permission_guide_had_open_button_bg;
    public static final int shape_phone_auth_get_sms_code_bg = 2131231789;
    public static final int shape_price_setting_desc_bg = 2131231794;
    public static final int shape_say_hi_item_text_bg = 2131231822;
    public static final int shape_say_hi_item_voice_bg = 2131231823;
    public static final int shape_say_hi_setting_delete_button_bg = 2131231824;
    public static final int shape_say_hi_setting_item_bg = 2131231825;
    public static final int shape_say_hi_setting_photo_review_tag_bg = 2131231826;
    public static final int shape_say_hi_setting_review_tag_bg = 2131231827;
    public static final int shape_say_hi_top_tips_bg = 2131231828;
    public static final int shape_setting_logout_button_bg = 2131231830;
    public static final int shape_text_greeting_input_bg = 2131231833;
    public static final int shape_update_avatar_auth_result_bg = 2131231837;
    public static final int shape_update_avatar_bg = 2131231838;
    public static final int shape_verification_code_input_bg = 2131231896;
    public static final int shape_verification_code_input_focus_bg = 2131231897;
    public static final int shape_voice_greet_examine_bg = 2131231911;
    /**
     * These are the last two fields and the highest ids, 2131232054 and 2131232055, and both are
     * set in the static block.
     */
    public static final int welfare_center_icon_daily;
    public static final int welfare_center_icon_newbie;

    static {
        greeting_setting_icon_picture_add = 2131231107;
        say_hi_setting_icon_audio_anim = 2131231504;
        say_hi_setting_icon_audio_pause = 2131231505;
        say_hi_setting_icon_audio_play = 2131231506;
        say_hi_setting_icon_photo_del = 2131231507;
        shape_auth_center_go_auth_button_bg = 2131231569;
        shape_auth_center_had_auth_button_bg = 2131231570;
        shape_me_ci_checked_in_status_bg = 2131231739;
        shape_me_ci_normal_status_bg = 2131231740;
        shape_me_ci_select_status_bg = 2131231741;
        shape_permission_guide_enable_button_bg = 2131231787;
        shape_permission_guide_had_open_button_bg = 2131231788;
        welfare_center_icon_daily = 2131232054;
        welfare_center_icon_newbie = 2131232055;
    }

    /**
     * The private constructor leaves only the static fields reachable; nothing in this class ever
     * calls it.
     */
    private R$drawable() {
    }
}
