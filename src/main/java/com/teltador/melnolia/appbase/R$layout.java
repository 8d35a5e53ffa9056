/*
 * Holds integer resource IDs for layouts, one public constant each, in a final class that is only
 * read statically. Values rise in listed order, so every layout name has its own ID.
 */
package com.teltador.melnolia.appbase;

public final class R$layout {
    public static final int audio_record_dialog_layout = 2131558489;
    public static final int audio_record_layout = 2131558490;
    /**
     * banner_list_adapter and banner_list_layout have counterparts prefixed small_ further down.
     * Each of the four is a separate ID.
     */
    public static final int banner_list_adapter = 2131558499;
    public static final int banner_list_layout = 2131558500;
    public static final int bottom_dialog_item_layout = 2131558505;
    public static final int chat_emoji_item_layout = 2131558519;
    public static final int chat_emoji_layout = 2131558520;
    public static final int chat_sticker_picker_view = 2131558527;
    public static final int check_in_history_dialog = 2131558542;
    public static final int check_in_history_item_layout = 2131558543;
    /**
     * The dialog_* entries run from 2131558580 to 2131558610. Other dialog layouts, such as
     * check_in_history_dialog and permission_request_dialog, do not use the prefix.
     */
    public static final int dialog_app_upgrade = 2131558580;
    public static final int dialog_batch_greet_list = 2131558583;
    public static final int dialog_batch_greet_list_item = 2131558584;
    public static final int dialog_bottom_menu = 2131558585;
    public static final int dialog_bottom_share = 2131558586;
    public static final int dialog_call_permission = 2131558590;
    public static final int dialog_common = 2131558592;
    public static final int dialog_common_status = 2131558593;
    public static final int dialog_common_wheel_picker = 2131558594;
    public static final int dialog_content_edit = 2131558596;
    public static final int dialog_diamond_reward = 2131558597;
    public static final int dialog_feedback_list = 2131558598;
    public static final int dialog_picture_select = 2131558602;
    public static final int dialog_privacy = 2131558603;
    public static final int dialog_real_person_picture_select = 2131558605;
    public static final int dialog_upgrade_progress = 2131558608;
    public static final int dialog_user_level_upgrade = 2131558610;
    public static final int empty_status_layout = 2131558611;
    /**
     * internal_webview_activity and webview_activity are two distinct layouts, 2131558642 and
     * 2131558948.
     */
    public static final int internal_webview_activity = 2131558642;
    public static final int jb_sliding_tab_layout = 2131558648;
    public static final int jb_video_view_layout = 2131558649;
    public static final int label_switch_layout = 2131558651;
    public static final int permission_request_dialog = 2131558831;
    public static final int refresh_header_layout = 2131558872;
    public static final int reward_notify_dialog = 2131558876;
    public static final int say_hi_button_layout = 2131558877;
    public static final int small_banner_list_adapter = 2131558884;
    public static final int small_banner_list_layout = 2131558885;
    public static final int user_level_layout = 2131558917;
    /**
     * The seven user_tag_* layouts are separate entries with values from 2131558925 to 2131558932.
     */
    public static final int user_tag_avatar_auth_layout = 2131558925;
    public static final int user_tag_blacked_layout = 2131558926;
    public static final int user_tag_id_auth_layout = 2131558927;
    public static final int user_tag_item_layout = 2131558928;
    public static final int user_tag_online_layout = 2131558930;
    public static final int user_tag_phone_auth_layout = 2131558931;
    public static final int user_tag_sex_and_age_layout = 2131558932;
    /**
     * The video_show_* layouts run from 2131558937 to 2131558943.
     */
    public static final int video_show_button_layout = 2131558937;
    public static final int video_show_call_guide_layout = 2131558938;
    public static final int video_show_horizontal_media_layout = 2131558939;
    public static final int video_show_pager_layout = 2131558941;
    public static final int video_show_photo_adapter = 2131558942;
    public static final int video_show_user_info_layout = 2131558943;
    public static final int webview_activity = 2131558948;

    private R$layout() {
    }
}
