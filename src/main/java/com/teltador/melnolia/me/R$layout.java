/*
 * Maps layout names to integer ids. All but three are blank finals set in the static block, so
 * they are not constant expressions. Those fields are read at run time, which initializes the
 * class, and they cannot serve as switch labels. Only layout_greeting_edit_audio_record,
 * layout_say_hi_audio_record and password_setting_activity are compile-time constants copied into
 * the code that reads them. Across both kinds the ids rise with alphabetical name order, from
 * 2131558428 to 2131558953.
 */
package com.teltador.melnolia.me;

public final class R$layout {
    /**
     * The static block assigns this field its value, 2131558428, which is the lowest layout id
     * here. The account_ prefix sorts before activity_ because "acc" precedes "act".
     */
    public static final int account_security_activity;
    public static final int activity_about_us;
    public static final int activity_auth_center;
    public static final int activity_avatar_auth;
    public static final int activity_avatar_auth_result;
    public static final int activity_beauty;
    public static final int activity_feedback;
    public static final int activity_help_center;
    public static final int activity_invitation_code;
    public static final int activity_invite_info;
    public static final int activity_invite_share;
    public static final int activity_message_notify_setting;
    public static final int activity_name_auth;
    public static final int activity_no_disturb_setting;
    public static final int activity_permission_guide;
    public static final int activity_phone_auth;
    public static final int activity_privacy_setting;
    public static final int activity_setting;
    public static final int admin_home_activity;
    public static final int audio_say_hi_record_fragment;
    public static final int auth_center_item_view;
    public static final int avatar_auth_examine_activity;
    public static final int bind_bank_card_activity;
    public static final int dashboard_activity;
    public static final int dashboard_adapter;
    public static final int dialog_avatar_auth_confirm;
    public static final int help_center_question_item_layout;
    public static final int invited_search_activity;
    public static final int invited_user_list_activity;
    public static final int invited_user_list_adapter;
    public static final int invited_user_list_fragment;
    public static final int invited_user_list_param_layout;
    /**
     * This is one of the three constants in the class. Its value 2131558683 falls between
     * invited_user_list_param_layout (2131558647) and layout_invite_data (2131558685), both of
     * which are set at run time.
     */
    public static final int layout_greeting_edit_audio_record = 2131558683;
    public static final int layout_invite_data;
    public static final int layout_invite_my_reward;
    public static final int layout_invite_rule;
    public static final int layout_invite_share_poster_item;
    /**
     * This constant, 2131558718, sits between layout_invite_share_poster_item (2131558688) and
     * me_check_in_item_layout (2131558772).
     */
    public static final int layout_say_hi_audio_record = 2131558718;
    public static final int me_check_in_item_layout;
    public static final int me_check_in_layout;
    public static final int me_fragment;
    public static final int me_home_setting_layout;
    public static final int me_main_layout;
    public static final int me_property_layout;
    public static final int me_top_profile_layout;
    /**
     * This constant, 2131558830, is the last one in the class. It falls between
     * me_top_profile_layout (2131558778) and say_hi_examine_activity (2131558878).
     */
    public static final int password_setting_activity = 2131558830;
    public static final int say_hi_examine_activity;
    public static final int teen_mode_pwd_setting_activity;
    public static final int teen_mode_setting_activity;
    public static final int user_info_examine_activity;
    public static final int welfare_activity;
    public static final int welfare_center_adatper_item;
    public static final int welfare_center_adatper_title;
    public static final int welfare_fragment;

    /**
     * Declaring the constructor before the static block does not change when the block runs.
     * Static initializers run once, at class initialization, and this constructor is never called.
     */
    private R$layout() {
    }

    static {
        account_security_activity = 2131558428;
        activity_about_us = 2131558429;
        activity_auth_center = 2131558430;
        activity_avatar_auth = 2131558431;
        activity_avatar_auth_result = 2131558432;
        activity_beauty = 2131558433;
        activity_feedback = 2131558437;
        activity_help_center = 2131558439;
        activity_invitation_code = 2131558441;
        activity_invite_info = 2131558442;
        activity_invite_share = 2131558443;
        activity_message_notify_setting = 2131558444;
        activity_name_auth = 2131558448;
        activity_no_disturb_setting = 2131558449;
        activity_permission_guide = 2131558450;
        activity_phone_auth = 2131558451;
        activity_privacy_setting = 2131558452;
        activity_setting = 2131558457;
        // From this entry the ids jump from 2131558457 (activity_setting) to 2131558486. The
        // values are not contiguous, so the position of a name gives no way to compute its id.
        admin_home_activity = 2131558486;
        audio_say_hi_record_fragment = 2131558491;
        auth_center_item_view = 2131558492;
        avatar_auth_examine_activity = 2131558495;
        bind_bank_card_activity = 2131558504;
        dashboard_activity = 2131558562;
        dashboard_adapter = 2131558563;
        dialog_avatar_auth_confirm = 2131558582;
        help_center_question_item_layout = 2131558637;
        invited_search_activity = 2131558643;
        invited_user_list_activity = 2131558644;
        invited_user_list_adapter = 2131558645;
        invited_user_list_fragment = 2131558646;
        invited_user_list_param_layout = 2131558647;
        layout_invite_data = 2131558685;
        layout_invite_my_reward = 2131558686;
        layout_invite_rule = 2131558687;
        layout_invite_share_poster_item = 2131558688;
        me_check_in_item_layout = 2131558772;
        me_check_in_layout = 2131558773;
        me_fragment = 2131558774;
        me_home_setting_layout = 2131558775;
        me_main_layout = 2131558776;
        me_property_layout = 2131558777;
        me_top_profile_layout = 2131558778;
        say_hi_examine_activity = 2131558878;
        teen_mode_pwd_setting_activity = 2131558896;
        teen_mode_setting_activity = 2131558897;
        user_info_examine_activity = 2131558916;
        welfare_activity = 2131558950;
        welfare_center_adatper_item = 2131558951;
        welfare_center_adatper_title = 2131558952;
        // This sets the highest id in the class, 2131558953, one above
        // welfare_center_adatper_title.
        welfare_fragment = 2131558953;
    }
}
