/*
 * Maps string names to the int ids that getString and TextView.setText(int) turn into text. Fields
 * given a value at declaration are compile-time constants, copied into each reading class when it
 * is compiled. The blank finals get their values in the static initializer and are read from this
 * class at run time. The text itself is not here: an id only names an entry, so a wrong but valid
 * id compiles and shows different text. Values rise with the alphabetical order of the names.
 */
package com.teltador.melnolia.call;

public final class R$string {
    public static final int call_accept = 2131951866;
    public static final int call_accept_without_picture = 2131951867;
    /**
     * call_close_camera is set to 2131951869 in the static block. That places it between
     * call_accept_without_picture (2131951867) and call_dialog_name_format (2131951873).
     */
    public static final int call_close_camera;
    public static final int call_connecting_tips_receive_audio;
    public static final int call_connecting_tips_receive_video;
    /**
     * call_dialog_name_format is an inline constant, so it can label a switch case, unlike the
     * call_connecting_tips_* ids just above it.
     */
    public static final int call_dialog_name_format = 2131951873;
    public static final int call_fast_pair_window_button;
    public static final int call_fast_pair_window_title;
    public static final int call_float_window_calling;
    public static final int call_float_window_waiting_for_answer;
    public static final int call_gift_button_label = 2131951878;
    public static final int call_ignore = 2131951880;
    public static final int call_location_permission_dialog_message;
    public static final int call_match_remote_busy_toast;
    /**
     * The enable forms here are named call_mic_enabled and call_speaker_enabled, while the disable
     * forms are call_mic_disable and call_speaker_disable. Code referring to them must use these
     * names as written.
     */
    public static final int call_mic_disable;
    public static final int call_mic_enabled;
    public static final int call_monitor_countdown_tips_format;
    public static final int call_no_disturb_button;
    /**
     * call_no_disturb_ten_min and call_no_open_camera are inline constants (2131951887 and
     * 2131951888). They sit between the blank finals call_no_disturb_button (2131951886) and
     * call_no_profit_hang_up_dialog_message (2131951889).
     */
    public static final int call_no_disturb_ten_min = 2131951887;
    public static final int call_no_open_camera = 2131951888;
    public static final int call_no_profit_hang_up_dialog_message;
    public static final int call_no_profit_hang_up_dialog_positive;
    /**
     * The three call_no_profit_hang_up_dialog_* ids are consecutive blank finals, 2131951889 to
     * 2131951891, set in the static block.
     */
    public static final int call_no_profit_hang_up_dialog_title;
    public static final int call_normal_pair_window_button;
    public static final int call_normal_pair_window_title;
    public static final int call_open_camera;
    public static final int call_reject = 2131951902;
    public static final int call_reject_cooling_warn;
    public static final int call_remote_busy_toast;
    /**
     * The four call_ringing_dialog_accept_button* ids are consecutive inline constants, 2131951905
     * through 2131951908.
     */
    public static final int call_ringing_dialog_accept_button = 2131951905;
    public static final int call_ringing_dialog_accept_button_subtitle = 2131951906;
    public static final int call_ringing_dialog_accept_button_video_disable = 2131951907;
    public static final int call_ringing_dialog_accept_button_video_disable_subtitle = 2131951908;
    public static final int call_speaker_disable;
    public static final int call_speaker_enabled;
    public static final int call_switch_camera = 2131951911;
    public static final int calling_no_call;
    public static final int calling_notification_channel_description;
    /**
     * Like every entry here, calling_notification_channel_id is a string resource id, not text.
     * Its text has to be fetched with getString before it is available.
     */
    public static final int calling_notification_channel_id;
    public static final int calling_notification_channel_name;
    public static final int calling_notification_content;
    public static final int calling_remote_bad_netkwork_tips;
    public static final int calling_self_bad_network_tips;
    public static final int create_call_failed_tips = 2131952106;
    /**
     * The db_-prefixed fields are string resource ids like the rest. Only
     * db_instructions_dialog_record_info is an inline constant; the other four are set in the
     * static block.
     */
    public static final int db_call_no_disturb_list;
    public static final int db_fast_call_pair_music;
    public static final int db_instructions_dialog_record_info = 2131952179;
    public static final int db_rtc_token;
    public static final int db_rtc_token_time;
    public static final int fast_call_pair_cancel_pairing;
    public static final int fast_call_pair_cancel_waiting;
    /**
     * In the fast_call_pair_* group, the two cancel ids and the timeout id are blank finals.
     * instructions_dialog_title, menu_status, menu_view_instructions, start_pair and wait_pair are
     * inline constants.
     */
    public static final int fast_call_pair_instructions_dialog_title = 2131952313;
    public static final int fast_call_pair_menu_status = 2131952314;
    public static final int fast_call_pair_menu_view_instructions = 2131952315;
    public static final int fast_call_pair_pairing_timeout_tips;
    public static final int fast_call_pair_start_pair = 2131952318;
    public static final int fast_call_pair_wait_pair = 2131952319;
    /**
     * The five invite_call_* ids are consecutive inline constants from 2131952441 to 2131952445,
     * so each can label a switch case.
     */
    public static final int invite_call_remote_is_call_pair = 2131952441;
    public static final int invite_call_remote_waiting_for_audio_call = 2131952442;
    public static final int invite_call_remote_waiting_for_video_call = 2131952443;
    public static final int invite_call_waiting_for_remote_audio_call = 2131952444;
    public static final int invite_call_waiting_for_remove_video_call = 2131952445;
    public static final int message_change_camera = 2131952625;
    public static final int message_face_setting = 2131952636;
    public static final int message_mic_open = 2131952654;

    static {
        call_close_camera = 2131951869;
        call_connecting_tips_receive_audio = 2131951871;
        call_connecting_tips_receive_video = 2131951872;
        call_fast_pair_window_button = 2131951874;
        call_fast_pair_window_title = 2131951875;
        call_float_window_calling = 2131951876;
        call_float_window_waiting_for_answer = 2131951877;
        call_location_permission_dialog_message = 2131951881;
        call_match_remote_busy_toast = 2131951882;
        call_mic_disable = 2131951883;
        call_mic_enabled = 2131951884;
        call_monitor_countdown_tips_format = 2131951885;
        call_no_disturb_button = 2131951886;
        call_no_profit_hang_up_dialog_message = 2131951889;
        call_no_profit_hang_up_dialog_positive = 2131951890;
        call_no_profit_hang_up_dialog_title = 2131951891;
        call_normal_pair_window_button = 2131951892;
        call_normal_pair_window_title = 2131951893;
        call_open_camera = 2131951901;
        call_reject_cooling_warn = 2131951903;
        call_remote_busy_toast = 2131951904;
        call_speaker_disable = 2131951909;
        call_speaker_enabled = 2131951910;
        calling_no_call = 2131951913;
        calling_notification_channel_description = 2131951914;
        calling_notification_channel_id = 2131951915;
        calling_notification_channel_name = 2131951916;
        calling_notification_content = 2131951917;
        calling_remote_bad_netkwork_tips = 2131951918;
        calling_self_bad_network_tips = 2131951919;
        db_call_no_disturb_list = 2131952147;
        db_fast_call_pair_music = 2131952162;
        db_rtc_token = 2131952218;
        db_rtc_token_time = 2131952219;
        fast_call_pair_cancel_pairing = 2131952309;
        fast_call_pair_cancel_waiting = 2131952311;
        fast_call_pair_pairing_timeout_tips = 2131952317;
    }

    private R$string() {
    }
}
