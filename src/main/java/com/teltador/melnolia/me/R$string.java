/*
 * Maps string names to integer ids in a class that cannot be instantiated. About half the fields
 * are compile-time constants with inline values, and the other half are blank finals assigned in
 * the static block. The two kinds are interleaved, and one numbering rising with alphabetical name
 * order runs through both, from 2131951644 up to 2131953478. Constants can be switch labels and
 * are copied into the classes that read them. Blank finals are loaded at run time, which triggers
 * this class's initialization, so changing a constant requires rebuilding its readers.
 */
package com.teltador.melnolia.me;

public final class R$string {
    /**
     * The about_us group spans 2131951644 to 2131951650. The bottom label, privacy policy, title
     * and user agreement are set in the static block. The check upgrade, company and icp code
     * entries in between are constants with the values 2131951645 to 2131951647.
     */
    public static final int about_us_bottom_label;
    public static final int about_us_check_upgrade = 2131951645;
    public static final int about_us_company = 2131951646;
    public static final int about_us_icp_code = 2131951647;
    public static final int about_us_privacy_policy;
    public static final int about_us_title;
    public static final int about_us_user_agreement;
    /**
     * The two account_cancellation fields get 2131951651 and 2131951652 at initialization. They
     * are followed directly by the constant account_security_bind_phone at 2131951653.
     */
    public static final int account_cancellation_button;
    public static final int account_cancellation_title;
    public static final int account_security_bind_phone = 2131951653;
    public static final int account_security_delete_account = 2131951654;
    public static final int account_security_password = 2131951655;
    public static final int account_security_password_set_tips;
    /**
     * This constant is 2131951657. The blank final account_security_password_set_tips just above
     * it is 2131951656, so these ids interleave one apart across the two kinds.
     */
    public static final int account_security_teen_mode = 2131951657;
    /**
     * Here auth_center (2131951752) is a blank final while auth_center_warn is a constant at
     * 2131951753. Because they are adjacent ids of different kinds, only the second can appear as
     * a case label.
     */
    public static final int auth_center;
    public static final int auth_center_warn = 2131951753;
    public static final int auth_had_avatar_auth_already;
    public static final int auth_phone_and_id_auth_first;
    /**
     * The name avata_auth_success_tips sorts before every avatar_ entry because "_" precedes "r",
     * and its id 2131951760 keeps that order. It is set in the static block.
     */
    public static final int avata_auth_success_tips;
    public static final int avatar_auth_avatar_change_reauth_tips = 2131951761;
    public static final int avatar_auth_click_to_upload_avatar_tips = 2131951762;
    /**
     * The avatar_auth entries run from 2131951761 to 2131951777. Their complete, failed,
     * limit_failed, restart, result, start, title and upload entries are blank finals, and the
     * rest are constants.
     */
    public static final int avatar_auth_complete;
    public static final int avatar_auth_curr_avatar_label = 2131951764;
    public static final int avatar_auth_failed;
    public static final int avatar_auth_limit_failed;
    public static final int avatar_auth_limit_tips = 2131951767;
    public static final int avatar_auth_new_avatar_label = 2131951768;
    public static final int avatar_auth_privacy_label = 2131951769;
    public static final int avatar_auth_real_avatar_warn = 2131951770;
    public static final int avatar_auth_restart_auth;
    public static final int avatar_auth_result_failed;
    public static final int avatar_auth_result_success;
    public static final int avatar_auth_start_auth;
    public static final int avatar_auth_success = 2131951775;
    public static final int avatar_auth_title;
    public static final int avatar_auth_upload_head_auth;
    /**
     * The avatar_invitation group takes 2131951778 to 2131951783. Only fill_code_invalid
     * (2131951780) and filling_code (2131951783) are constants.
     */
    public static final int avatar_invitation_complete;
    public static final int avatar_invitation_fill_code;
    public static final int avatar_invitation_fill_code_invalid = 2131951780;
    public static final int avatar_invitation_fill_code_no_empty;
    public static final int avatar_invitation_fill_code_no_modify;
    public static final int avatar_invitation_filling_code = 2131951783;
    /**
     * The beauty entries are spread from 2131951816 to 2131951838 with gaps. The camera warning
     * and both permission dialog strings are constants. The need_setting, no_save, save and
     * setting_save strings are assigned in the static block.
     */
    public static final int beauty_camera_permission_warn_tips = 2131951816;
    public static final int beauty_need_setting;
    public static final int beauty_no_save;
    public static final int beauty_permission_warn_dialog_message = 2131951831;
    public static final int beauty_permission_warn_dialog_title = 2131951832;
    public static final int beauty_save;
    public static final int beauty_setting_save;
    /**
     * The db_ prefixed ids run from 2131952139 to 2131952222. Only binding_agree_privacy
     * (2131952144), had_click_active_data (2131952172) and need_show_active_red (2131952208) are
     * constants, and the other seven are blank finals.
     */
    public static final int db_account_password_setting_red_point;
    public static final int db_binding_agree_privacy = 2131952144;
    public static final int db_had_agree_user_invite_protocol;
    public static final int db_had_click_active_data = 2131952172;
    public static final int db_last_hide_me_user_info_edit_reward_tips;
    public static final int db_last_request_sms_binding_verification_time;
    public static final int db_need_show_active_red = 2131952208;
    /**
     * These three db_setting fields are consecutive at 2131952220 to 2131952222, and all three are
     * set at class initialization.
     */
    public static final int db_setting_account_security_red_point;
    public static final int db_setting_no_disturb_red_point;
    public static final int db_setting_permission_guide_red_point;
    /**
     * In the feedback entries (2131952320 to 2131952327), content_input_hint, phone_contact,
     * phone_input_hint and submit are constants. The other three, including both submit result
     * tips, are blank finals.
     */
    public static final int feedback_content_input_hint = 2131952320;
    public static final int feedback_manual_customer_service;
    public static final int feedback_phone_contact = 2131952323;
    public static final int feedback_phone_input_hint = 2131952324;
    public static final int feedback_submit = 2131952325;
    public static final int feedback_submit_failed_tips;
    public static final int feedback_submit_success_tips;
    /**
     * All eleven greeting_edit ids, 2131952363 to 2131952373, are compile-time constants with no
     * gaps between them.
     */
    public static final int greeting_edit_audio_message_label = 2131952363;
    public static final int greeting_edit_audio_message_record_tips = 2131952364;
    public static final int greeting_edit_complete = 2131952365;
    public static final int greeting_edit_play = 2131952366;
    public static final int greeting_edit_press_to_record = 2131952367;
    public static final int greeting_edit_re_record = 2131952368;
    public static final int greeting_edit_success = 2131952369;
    public static final int greeting_edit_text_input_hint = 2131952370;
    public static final int greeting_edit_text_message_label = 2131952371;
    public static final int greeting_edit_top_tips = 2131952372;
    public static final int greeting_edit_txt_length_warn_format = 2131952373;
    public static final int greeting_setting_add_failed_tips = 2131952374;
    public static final int greeting_setting_added_text_label_format = 2131952375;
    public static final int greeting_setting_added_voice_label_format = 2131952376;
    public static final int greeting_setting_complete = 2131952377;
    /**
     * Inside the greeting_setting run (2131952374 to 2131952388), the three delete dialog strings
     * (2131952378 to 2131952380) and the two file failure tips (2131952382, 2131952383) are blank
     * finals. Every other greeting_setting entry is a constant.
     */
    public static final int greeting_setting_delete_dialog_message;
    public static final int greeting_setting_delete_dialog_negative;
    public static final int greeting_setting_delete_dialog_positive;
    public static final int greeting_setting_delete_failed_tips = 2131952381;
    public static final int greeting_setting_file_load_failed_tips;
    public static final int greeting_setting_file_upload_failed_tips;
    public static final int greeting_setting_reset_voice_dialog_message = 2131952384;
    public static final int greeting_setting_reset_voice_dialog_title = 2131952385;
    public static final int greeting_setting_select = 2131952386;
    public static final int greeting_setting_text_input_hint = 2131952387;
    public static final int greeting_setting_voice_input_hint = 2131952388;
    /**
     * Of the four id_auth ids, 2131952417 to 2131952420, only the first is a constant. The other
     * three are filled in by the static block.
     */
    public static final int id_auth_check_zfb_install_tips = 2131952417;
    public static final int id_auth_install_zfb_tips;
    public static final int id_auth_tips;
    public static final int id_auth_wrong_id_no_warn;
    /**
     * The invite_info ids run from 2131952446 to 2131952470. Only day_select_title (2131952448),
     * invite_code_copy_tips (2131952457) and my_invite_code_format (2131952458) are blank finals,
     * and the rest are constants.
     */
    public static final int invite_info_activity_info_title = 2131952446;
    public static final int invite_info_button_check = 2131952447;
    public static final int invite_info_day_select_title;
    public static final int invite_info_detail = 2131952449;
    public static final int invite_info_friends_title = 2131952450;
    public static final int invite_info_friends_today_invite = 2131952451;
    public static final int invite_info_friends_total_invite = 2131952452;
    public static final int invite_info_incoming_points_earning = 2131952453;
    public static final int invite_info_incoming_sharing = 2131952454;
    public static final int invite_info_invite_by_image = 2131952455;
    public static final int invite_info_invite_by_web = 2131952456;
    public static final int invite_info_invite_code_copy_tips;
    public static final int invite_info_my_invite_code_format;
    public static final int invite_info_my_reward_title = 2131952459;
    public static final int invite_info_points = 2131952460;
    public static final int invite_info_recharge_points_earning = 2131952461;
    public static final int invite_info_recharge_sharing = 2131952462;
    public static final int invite_info_register_earnings = 2131952463;
    public static final int invite_info_register_points_earning = 2131952464;
    public static final int invite_info_total_reward_points = 2131952465;
    public static final int invite_info_type_last_week = 2131952466;
    public static final int invite_info_type_this_week = 2131952467;
    public static final int invite_info_type_today = 2131952468;
    public static final int invite_info_type_total = 2131952469;
    public static final int invite_info_type_yesterday = 2131952470;
    /**
     * From 2131952472 to 2131952482 the invite_share, invite_user and invited_ entries mostly
     * start as blank finals. The exceptions are invite_share_invite_code_label (2131952473),
     * invited_search_input_hint (2131952481) and invited_share_invite_right_now_tips (2131952482).
     */
    public static final int invite_share_failed_tips;
    public static final int invite_share_invite_code_label = 2131952473;
    public static final int invite_share_poster_generate_failed_tips;
    public static final int invite_share_poster_generate_success_tips;
    public static final int invite_user_title;
    public static final int invited_list_tab_today;
    public static final int invited_list_tab_yesterday;
    public static final int invited_search_empty_input_tips;
    public static final int invited_search_error_input_tips;
    public static final int invited_search_input_hint = 2131952481;
    public static final int invited_share_invite_right_now_tips = 2131952482;
    /**
     * The me_ strings span 2131952555 to 2131952614 with no gaps. Eight of them are set in the
     * static block: avatar_auth_already_tips, feedback, the three id_auth tips and the three
     * sign_out strings.
     */
    public static final int me_active_data = 2131952555;
    public static final int me_app_upgrade = 2131952556;
    public static final int me_auth_center = 2131952557;
    public static final int me_avatar_auth_already_tips;
    public static final int me_avatar_authentication = 2131952559;
    public static final int me_bank_card_bind = 2131952560;
    public static final int me_check_in = 2131952561;
    public static final int me_check_in_label = 2131952562;
    public static final int me_coin_label = 2131952563;
    public static final int me_customer_service = 2131952564;
    public static final int me_customer_service_value = 2131952565;
    public static final int me_declaration_null_tips = 2131952566;
    public static final int me_delete_account_dialog_cancel = 2131952567;
    public static final int me_delete_account_dialog_message = 2131952568;
    public static final int me_delete_account_dialog_ok = 2131952569;
    public static final int me_delete_account_dialog_ok_format = 2131952570;
    public static final int me_delete_account_dialog_title = 2131952571;
    public static final int me_delete_account_failed_tips = 2131952572;
    public static final int me_diamond_exchange = 2131952573;
    public static final int me_diamond_recharge = 2131952574;
    public static final int me_edit = 2131952575;
    public static final int me_edit_user_info = 2131952576;
    /**
     * This field is the only blank final among the me_ entries around it. It receives 2131952577,
     * one below me_guarding_list at 2131952578.
     */
    public static final int me_feedback;
    public static final int me_guarding_list = 2131952578;
    public static final int me_had_auth = 2131952579;
    public static final int me_help_and_feedback = 2131952580;
    public static final int me_id_auth_already_tips;
    public static final int me_id_auth_failed_tips;
    public static final int me_id_auth_limit_failed = 2131952583;
    public static final int me_id_auth_success_tips;
    public static final int me_invite_code = 2131952585;
    public static final int me_invite_friends = 2131952586;
    public static final int me_invite_info = 2131952587;
    public static final int me_invite_info_detail = 2131952588;
    public static final int me_invite_info_invite_friend_label = 2131952589;
    public static final int me_invite_info_invite_right_now = 2131952590;
    public static final int me_invite_info_today_reward_label = 2131952591;
    public static final int me_invite_info_value_label = 2131952592;
    public static final int me_name_verified = 2131952593;
    public static final int me_phone_authentication = 2131952594;
    public static final int me_phone_unsupport_unbind_tips = 2131952595;
    public static final int me_points_label = 2131952596;
    public static final int me_property_coin_label = 2131952597;
    public static final int me_property_points_label = 2131952598;
    public static final int me_real_people = 2131952599;
    public static final int me_session_title_welfare = 2131952600;
    public static final int me_setting = 2131952601;
    public static final int me_setting_price_setting = 2131952602;
    public static final int me_setting_say_hi_setting = 2131952603;
    /**
     * The three sign_out entries share the consecutive values 2131952604 to 2131952606, assigned
     * at initialization. They sit between the constants 2131952603 and 2131952607.
     */
    public static final int me_sign_out_dialog_message;
    public static final int me_sign_out_dialog_title;
    public static final int me_sign_out_failed_tips;
    public static final int me_task_center = 2131952607;
    public static final int me_top_fans_num = 2131952608;
    public static final int me_top_fans_num_format = 2131952609;
    public static final int me_top_followers_num = 2131952610;
    public static final int me_top_followers_num_format = 2131952611;
    public static final int me_unauth = 2131952612;
    public static final int me_user_level = 2131952613;
    public static final int me_welfare_center_value_label = 2131952614;
    /**
     * Both message_ fields are blank finals, set to 2131952662 and 2131952668.
     */
    public static final int message_notify_setting_title;
    public static final int message_price_requirements_not_met_tips;
    /**
     * In the name_auth group (2131952796 to 2131952803), face_auth_tips and title are blank
     * finals. The six entries between them are constants, including
     * name_auth_tips_highlight_color, which despite its name is another id in this string class.
     */
    public static final int name_auth_face_auth_tips;
    public static final int name_auth_id_input_hint = 2131952797;
    public static final int name_auth_id_input_label = 2131952798;
    public static final int name_auth_name_input_hint = 2131952799;
    public static final int name_auth_name_input_label = 2131952800;
    public static final int name_auth_tips = 2131952801;
    public static final int name_auth_tips_highlight_color = 2131952802;
    public static final int name_auth_title;
    public static final int no_disturb_fast_call_pair = 2131952805;
    /**
     * Every password_setting id from 2131952820 to 2131952835 is set in the static block except
     * password_setting_reset_password (2131952830). That entry is the only one in the group usable
     * as a constant expression.
     */
    public static final int password_setting_current_account;
    public static final int password_setting_login_password;
    public static final int password_setting_login_password_hint;
    public static final int password_setting_new_password;
    public static final int password_setting_new_password_empty_tips;
    public static final int password_setting_new_password_hint;
    public static final int password_setting_old_password;
    public static final int password_setting_old_password_empty_tips;
    public static final int password_setting_old_password_hint;
    public static final int password_setting_password_empty_tips;
    public static final int password_setting_reset_password = 2131952830;
    public static final int password_setting_reset_success_tips;
    public static final int password_setting_reset_title;
    public static final int password_setting_save_password;
    public static final int password_setting_set_success_tips;
    public static final int password_setting_title;
    /**
     * The permission_guide ids run from 2131952937 to 2131952959. The desc and title strings are
     * mostly constants. The per-device guide strings, battery_opt_desc, float_window_desc and
     * go_setting are blank finals.
     */
    public static final int permission_guide_auto_run_desc = 2131952937;
    public static final int permission_guide_auto_run_guide_hornor;
    public static final int permission_guide_auto_run_guide_hw;
    public static final int permission_guide_auto_run_guide_oppo;
    public static final int permission_guide_auto_run_title = 2131952941;
    public static final int permission_guide_battery_opt_desc;
    public static final int permission_guide_battery_opt_title = 2131952943;
    public static final int permission_guide_call_desc = 2131952944;
    public static final int permission_guide_call_title = 2131952945;
    public static final int permission_guide_float_window_desc;
    public static final int permission_guide_float_window_title = 2131952947;
    public static final int permission_guide_go_setting;
    public static final int permission_guide_notice_desc = 2131952949;
    public static final int permission_guide_notice_title = 2131952950;
    public static final int permission_guide_power_saving_desc = 2131952951;
    public static final int permission_guide_power_saving_title = 2131952952;
    public static final int permission_guide_show_while_lock_desc = 2131952953;
    public static final int permission_guide_show_while_lock_guide_miui;
    public static final int permission_guide_show_while_lock_guide_vivo;
    public static final int permission_guide_show_while_lock_title = 2131952956;
    public static final int permission_guide_start_background_desc = 2131952957;
    public static final int permission_guide_start_background_guide_miui;
    public static final int permission_guide_start_background_title = 2131952959;
    /**
     * The phone_auth ids cover 2131952967 to 2131952979. Here btn_verify, confirm_replacement,
     * both get_verification strings and same_phone_warn are set at run time, while the rest are
     * constants.
     */
    public static final int phone_auth_btn_get_code = 2131952967;
    public static final int phone_auth_btn_verify;
    public static final int phone_auth_code_input_hint = 2131952969;
    public static final int phone_auth_code_label = 2131952970;
    public static final int phone_auth_confirm_replacement;
    public static final int phone_auth_get_verification_code;
    public static final int phone_auth_get_verification_cooling_time;
    public static final int phone_auth_phone_input_hint = 2131952974;
    public static final int phone_auth_phone_label = 2131952975;
    public static final int phone_auth_privacy_tips = 2131952976;
    public static final int phone_auth_same_phone_warn;
    public static final int phone_auth_tips = 2131952978;
    public static final int phone_auth_title = 2131952979;
    /**
     * The two phone_login ids are adjacent but of different kinds: the failed tips string is a
     * constant at 2131952982, and the success tips string is a blank final at 2131952983.
     */
    public static final int phone_login_get_sms_verification_failed_tips = 2131952982;
    public static final int phone_login_get_sms_verification_success_tips;
    public static final int price_setting_unable_to_meet_opening_conditions = 2131953009;
    public static final int recommend_title = 2131953111;
    /**
     * Among the say_hi_setting ids from 2131953154 to 2131953168, only say_hi_setting_delete
     * (2131953155) is a constant. The other fourteen, including say_hi_setting_delete_button right
     * after it, are assigned in the static block.
     */
    public static final int say_hi_setting_add;
    public static final int say_hi_setting_delete = 2131953155;
    public static final int say_hi_setting_delete_button;
    public static final int say_hi_setting_delete_picture_dialog_title;
    public static final int say_hi_setting_delete_text_dialog_title;
    public static final int say_hi_setting_delete_voice_dialog_title;
    public static final int say_hi_setting_desc;
    public static final int say_hi_setting_label_review;
    public static final int say_hi_setting_picture;
    public static final int say_hi_setting_text;
    public static final int say_hi_setting_title_picture;
    public static final int say_hi_setting_title_text;
    public static final int say_hi_setting_title_voice;
    public static final int say_hi_setting_unset;
    public static final int say_hi_setting_voice;
    /**
     * The setting_ ids run from 2131953176 to 2131953226. Constants and blank finals alternate in
     * small runs, so a maintainer must check each field on its own rather than assume a whole
     * group is constant.
     */
    public static final int setting_about_us;
    public static final int setting_account_security;
    public static final int setting_audio_call_price;
    public static final int setting_beauty_setting;
    public static final int setting_beauty_setting_limit_while_in_call;
    public static final int setting_black_user_list;
    public static final int setting_call_notify = 2131953183;
    public static final int setting_call_ring = 2131953184;
    public static final int setting_current_is_latest_version;
    public static final int setting_hide_busy_call = 2131953192;
    public static final int setting_hide_online_list = 2131953193;
    public static final int setting_logout = 2131953194;
    public static final int setting_message_notify = 2131953195;
    public static final int setting_message_notify_setting;
    public static final int setting_message_price;
    public static final int setting_message_sound = 2131953198;
    public static final int setting_no_disturb_setting;
    public static final int setting_permission_guide_tips = 2131953201;
    public static final int setting_personal_info_collection_list;
    public static final int setting_personalized_disable_dialog_message;
    public static final int setting_personalized_disable_dialog_negative_btn;
    public static final int setting_personalized_disable_dialog_positive_btn;
    public static final int setting_personalized_disable_dialog_title;
    /**
     * This constant, 2131953207, sits directly between the four personalized_disable dialog
     * strings (2131953203 to 2131953206) and setting_phone_permission_setting (2131953208), all of
     * which are blank finals.
     */
    public static final int setting_personalized_recommend = 2131953207;
    public static final int setting_phone_permission_setting;
    public static final int setting_price_setting;
    public static final int setting_price_setting_calling_limit_tips;
    public static final int setting_price_setting_dialog_audio_call_title;
    public static final int setting_price_setting_dialog_message_title;
    public static final int setting_price_setting_dialog_video_call_title;
    /**
     * Both price update failure strings are constants (2131953214, 2131953215). The success string
     * that follows at 2131953216 is a blank final.
     */
    public static final int setting_price_setting_get_price_class_failed = 2131953214;
    public static final int setting_price_setting_update_price_failed = 2131953215;
    public static final int setting_price_setting_update_price_success;
    public static final int setting_privacy_setting;
    public static final int setting_say_hi_setting;
    public static final int setting_third_protocol;
    public static final int setting_title;
    public static final int setting_vibrate = 2131953224;
    public static final int setting_video_call_price;
    public static final int setting_video_match = 2131953226;
    /**
     * The three share_invite_protocol dialog strings are blank finals at 2131953236 to 2131953238.
     * The five share_target strings after them, 2131953240 to 2131953244, are all constants.
     */
    public static final int share_invite_protocol_dialog_neg;
    public static final int share_invite_protocol_dialog_pos;
    public static final int share_invite_protocol_dialog_title;
    public static final int share_target_copy_link = 2131953240;
    public static final int share_target_generate_poster = 2131953241;
    public static final int share_target_save_photo = 2131953242;
    public static final int share_target_wechat_session = 2131953243;
    public static final int share_target_wechat_timeline = 2131953244;
    public static final int teen_mode_warn = 2131953270;
    /**
     * The two welfare_session titles carry the highest ids in the class, 2131953477 and
     * 2131953478, and both are set in the static block.
     */
    public static final int welfare_session_title_daily;
    public static final int welfare_session_title_newbie;

    static {
        about_us_bottom_label = 2131951644;
        about_us_privacy_policy = 2131951648;
        about_us_title = 2131951649;
        about_us_user_agreement = 2131951650;
        account_cancellation_button = 2131951651;
        account_cancellation_title = 2131951652;
        account_security_password_set_tips = 2131951656;
        auth_center = 2131951752;
        auth_had_avatar_auth_already = 2131951757;
        auth_phone_and_id_auth_first = 2131951758;
        avata_auth_success_tips = 2131951760;
        avatar_auth_complete = 2131951763;
        avatar_auth_failed = 2131951765;
        avatar_auth_limit_failed = 2131951766;
        avatar_auth_restart_auth = 2131951771;
        avatar_auth_result_failed = 2131951772;
        avatar_auth_result_success = 2131951773;
        avatar_auth_start_auth = 2131951774;
        avatar_auth_title = 2131951776;
        avatar_auth_upload_head_auth = 2131951777;
        avatar_invitation_complete = 2131951778;
        avatar_invitation_fill_code = 2131951779;
        avatar_invitation_fill_code_no_empty = 2131951781;
        avatar_invitation_fill_code_no_modify = 2131951782;
        beauty_need_setting = 2131951829;
        beauty_no_save = 2131951830;
        beauty_save = 2131951837;
        beauty_setting_save = 2131951838;
        db_account_password_setting_red_point = 2131952139;
        db_had_agree_user_invite_protocol = 2131952171;
        db_last_hide_me_user_info_edit_reward_tips = 2131952186;
        db_last_request_sms_binding_verification_time = 2131952193;
        db_setting_account_security_red_point = 2131952220;
        db_setting_no_disturb_red_point = 2131952221;
        db_setting_permission_guide_red_point = 2131952222;
        feedback_manual_customer_service = 2131952322;
        feedback_submit_failed_tips = 2131952326;
        feedback_submit_success_tips = 2131952327;
        greeting_setting_delete_dialog_message = 2131952378;
        greeting_setting_delete_dialog_negative = 2131952379;
        greeting_setting_delete_dialog_positive = 2131952380;
        greeting_setting_file_load_failed_tips = 2131952382;
        greeting_setting_file_upload_failed_tips = 2131952383;
        id_auth_install_zfb_tips = 2131952418;
        id_auth_tips = 2131952419;
        id_auth_wrong_id_no_warn = 2131952420;
        invite_info_day_select_title = 2131952448;
        invite_info_invite_code_copy_tips = 2131952457;
        invite_info_my_invite_code_format = 2131952458;
        invite_share_failed_tips = 2131952472;
        invite_share_poster_generate_failed_tips = 2131952474;
        invite_share_poster_generate_success_tips = 2131952475;
        invite_user_title = 2131952476;
        invited_list_tab_today = 2131952477;
        invited_list_tab_yesterday = 2131952478;
        invited_search_empty_input_tips = 2131952479;
        invited_search_error_input_tips = 2131952480;
        me_avatar_auth_already_tips = 2131952558;
        me_feedback = 2131952577;
        me_id_auth_already_tips = 2131952581;
        me_id_auth_failed_tips = 2131952582;
        me_id_auth_success_tips = 2131952584;
        me_sign_out_dialog_message = 2131952604;
        me_sign_out_dialog_title = 2131952605;
        me_sign_out_failed_tips = 2131952606;
        message_notify_setting_title = 2131952662;
        message_price_requirements_not_met_tips = 2131952668;
        name_auth_face_auth_tips = 2131952796;
        name_auth_title = 2131952803;
        password_setting_current_account = 2131952820;
        password_setting_login_password = 2131952821;
        password_setting_login_password_hint = 2131952822;
        password_setting_new_password = 2131952823;
        password_setting_new_password_empty_tips = 2131952824;
        password_setting_new_password_hint = 2131952825;
        password_setting_old_password = 2131952826;
        password_setting_old_password_empty_tips = 2131952827;
        password_setting_old_password_hint = 2131952828;
        password_setting_password_empty_tips = 2131952829;
        password_setting_reset_success_tips = 2131952831;
        password_setting_reset_title = 2131952832;
        password_setting_save_password = 2131952833;
        password_setting_set_success_tips = 2131952834;
        password_setting_title = 2131952835;
        permission_guide_auto_run_guide_hornor = 2131952938;
        permission_guide_auto_run_guide_hw = 2131952939;
        permission_guide_auto_run_guide_oppo = 2131952940;
        permission_guide_battery_opt_desc = 2131952942;
        permission_guide_float_window_desc = 2131952946;
        permission_guide_go_setting = 2131952948;
        permission_guide_show_while_lock_guide_miui = 2131952954;
        permission_guide_show_while_lock_guide_vivo = 2131952955;
        permission_guide_start_background_guide_miui = 2131952958;
        phone_auth_btn_verify = 2131952968;
        phone_auth_confirm_replacement = 2131952971;
        phone_auth_get_verification_code = 2131952972;
        phone_auth_get_verification_cooling_time = 2131952973;
        phone_auth_same_phone_warn = 2131952977;
        phone_login_get_sms_verification_success_tips = 2131952983;
        say_hi_setting_add = 2131953154;
        say_hi_setting_delete_button = 2131953156;
        say_hi_setting_delete_picture_dialog_title = 2131953157;
        say_hi_setting_delete_text_dialog_title = 2131953158;
        say_hi_setting_delete_voice_dialog_title = 2131953159;
        say_hi_setting_desc = 2131953160;
        say_hi_setting_label_review = 2131953161;
        say_hi_setting_picture = 2131953162;
        say_hi_setting_text = 2131953163;
        say_hi_setting_title_picture = 2131953164;
        say_hi_setting_title_text = 2131953165;
        say_hi_setting_title_voice = 2131953166;
        say_hi_setting_unset = 2131953167;
        say_hi_setting_voice = 2131953168;
        setting_about_us = 2131953176;
        setting_account_security = 2131953177;
        setting_audio_call_price = 2131953178;
        setting_beauty_setting = 2131953179;
        setting_beauty_setting_limit_while_in_call = 2131953180;
        setting_black_user_list = 2131953181;
        setting_current_is_latest_version = 2131953185;
        setting_message_notify_setting = 2131953196;
        setting_message_price = 2131953197;
        setting_no_disturb_setting = 2131953200;
        setting_personal_info_collection_list = 2131953202;
        setting_personalized_disable_dialog_message = 2131953203;
        setting_personalized_disable_dialog_negative_btn = 2131953204;
        setting_personalized_disable_dialog_positive_btn = 2131953205;
        setting_personalized_disable_dialog_title = 2131953206;
        setting_phone_permission_setting = 2131953208;
        setting_price_setting = 2131953209;
        setting_price_setting_calling_limit_tips = 2131953210;
        setting_price_setting_dialog_audio_call_title = 2131953211;
        setting_price_setting_dialog_message_title = 2131953212;
        setting_price_setting_dialog_video_call_title = 2131953213;
        setting_price_setting_update_price_success = 2131953216;
        setting_privacy_setting = 2131953217;
        setting_say_hi_setting = 2131953218;
        setting_third_protocol = 2131953221;
        setting_title = 2131953222;
        setting_video_call_price = 2131953225;
        share_invite_protocol_dialog_neg = 2131953236;
        share_invite_protocol_dialog_pos = 2131953237;
        share_invite_protocol_dialog_title = 2131953238;
        welfare_session_title_daily = 2131953477;
        welfare_session_title_newbie = 2131953478;
    }

    /**
     * The private constructor means the class exists only for its static fields; no code here
     * calls it.
     */
    private R$string() {
    }
}
