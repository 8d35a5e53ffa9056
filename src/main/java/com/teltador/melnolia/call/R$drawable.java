/*
 * Maps drawable names to the int ids that Android calls such as getDrawable and setImageResource
 * take. Most fields carry their value at declaration, so they are compile-time constants, and each
 * class that reads one gets a copy of its value when that class is compiled. The rest are blank
 * finals filled in by the static initializer; code that reads them fetches the value from this
 * class at run time, and they cannot label switch cases. Values rise with the alphabetical order
 * of the names.
 */
package com.teltador.melnolia.call;

public final class R$drawable {
    public static final int call_diamond_goods_item_icon_right_arrow = 2131230919;
    /**
     * This is a blank final whose value, 2131230920, comes from the static block. That value
     * places it between call_diamond_goods_item_icon_right_arrow (2131230919) and call_icon_accept
     * (2131230922).
     */
    public static final int call_fast_pair_layout_bg;
    public static final int call_icon_accept = 2131230922;
    public static final int call_icon_accept_without_picture = 2131230923;
    public static final int call_icon_beauty_setting = 2131230924;
    /**
     * call_icon_camera_disable (2131230925) and call_icon_camera_disable_status (2131230926) are
     * separate ids. Both are plain ints, so passing one where the other is meant still compiles,
     * and the wrong image appears only at run time.
     */
    public static final int call_icon_camera_disable;
    public static final int call_icon_camera_disable_status = 2131230926;
    /**
     * call_icon_camera_enable and call_icon_camera_switch get 2131230927 and 2131230928 in the
     * static block. Neither can be a case label in a switch on a drawable id, while
     * call_icon_camera_disable_status can.
     */
    public static final int call_icon_camera_enable;
    public static final int call_icon_camera_switch;
    public static final int call_icon_coin = 2131230929;
    public static final int call_icon_gift = 2131230930;
    public static final int call_icon_hang_up = 2131230931;
    public static final int call_icon_hang_up_small = 2131230932;
    public static final int call_icon_ignore = 2131230933;
    /**
     * The five blank finals from call_icon_mic_disable to call_icon_speaker_enable, including
     * call_icon_put_away, take the consecutive values 2131230934 through 2131230938 from the
     * static block.
     */
    public static final int call_icon_mic_disable;
    public static final int call_icon_mic_enable;
    public static final int call_icon_put_away;
    public static final int call_icon_speaker_disable;
    public static final int call_icon_speaker_enable;
    public static final int call_invite_activity_bottom_icon_do_not_disturb = 2131230939;
    /**
     * call_normal_pair_layout_bg is set to 2131230940 in the static block. Its neighbour
     * call_pair_layout_icon_close is an inline constant.
     */
    public static final int call_normal_pair_layout_bg;
    public static final int call_pair_layout_icon_close = 2131230941;
    public static final int call_pair_layout_icon_setting = 2131230942;
    public static final int call_put_away_audio = 2131230943;
    public static final int call_put_away_video = 2131230944;
    public static final int call_ringing_dialog_icon_audio_title = 2131230945;
    public static final int call_ringing_dialog_icon_close = 2131230946;
    public static final int call_ringing_dialog_icon_premium = 2131230947;
    public static final int call_ringing_dialog_icon_video = 2131230948;
    public static final int call_ringing_dialog_icon_video_disable = 2131230949;
    public static final int call_ringing_dialog_icon_video_title = 2131230950;
    public static final int dialog_call_pair_bg = 2131230999;
    public static final int dialog_call_pair_video_btn = 2131231000;
    public static final int discount_call_window_icon_video = 2131231004;
    public static final int fast_call_pair_bg = 2131231086;
    /**
     * The music off/on pair gets 2131231087 and 2131231088 in the static block. These fall between
     * the inline fast_call_pair_bg (2131231086) and fast_call_pair_icon_radar (2131231089).
     */
    public static final int fast_call_pair_icon_music_off;
    public static final int fast_call_pair_icon_music_on;
    public static final int fast_call_pair_icon_radar = 2131231089;
    public static final int fast_call_pair_icon_setting = 2131231090;
    public static final int fast_call_pair_icon_star = 2131231091;
    public static final int fast_call_pair_icon_up_arrow = 2131231092;
    public static final int float_call_icon_audio = 2131231095;
    /**
     * layerlist_float_call_audio_bg is stored as an ordinary drawable id like the shape_ entries.
     * Its value, 2131231246, comes from the static block.
     */
    public static final int layerlist_float_call_audio_bg;
    public static final int message_icon_call_back = 2131231301;
    public static final int receive_call_female_dialog_icon_accept = 2131231473;
    public static final int shape_call_button_tag_bg = 2131231590;
    public static final int shape_call_collapse_bg = 2131231591;
    public static final int shape_call_default_bg = 2131231594;
    public static final int shape_call_dialog_invitation_btn = 2131231595;
    public static final int shape_call_dialog_new_people_bg = 2131231596;
    public static final int shape_call_dialog_transparent_bg = 2131231597;
    public static final int shape_call_diamond_goods_item_bg = 2131231598;
    /**
     * shape_call_heart_upgrade_bg, shape_call_heart_white_bg and
     * shape_call_intimacy_privilege_info_bg are consecutive blank finals (2131231599 to
     * 2131231601). They lie between the inline shape_call_diamond_goods_item_bg at 2131231598 and
     * shape_call_invite_activity_bottom_no_disturb_bg at 2131231602.
     */
    public static final int shape_call_heart_upgrade_bg;
    public static final int shape_call_heart_white_bg;
    public static final int shape_call_intimacy_privilege_info_bg;
    public static final int shape_call_invite_activity_bottom_no_disturb_bg = 2131231602;
    public static final int shape_call_monitor_countdown_bg = 2131231603;
    /**
     * shape_call_monitor_toast_bg (2131231604) is a blank final set in the static block. It sits
     * between two inline constants, shape_call_monitor_countdown_bg at 2131231603 and
     * shape_call_pair_dialog_transparent_bg at 2131231605.
     */
    public static final int shape_call_monitor_toast_bg;
    public static final int shape_call_pair_dialog_transparent_bg = 2131231605;
    public static final int shape_call_receive_call_invite_expense_bg = 2131231606;
    /**
     * shape_call_recharge_bg gets 2131231607 from the static block. shape_call_recharge_btn_bg,
     * one higher at 2131231608, is an inline constant.
     */
    public static final int shape_call_recharge_bg;
    public static final int shape_call_recharge_btn_bg = 2131231608;
    public static final int shape_call_ringing_dialog_accept_button_bg = 2131231609;
    public static final int shape_call_ringing_dialog_border = 2131231610;
    public static final int shape_call_ringing_dialog_reject_button_bg = 2131231611;
    public static final int shape_call_ringing_dialog_video_button_bg = 2131231612;
    public static final int shape_call_ringing_dialog_video_disable_button_bg = 2131231613;
    /**
     * shape_call_vip_privilege_bg gets 2131231614 from the static block. The window shapes after
     * it are inline.
     */
    public static final int shape_call_vip_privilege_bg;
    public static final int shape_call_window_age_bg = 2131231615;
    public static final int shape_call_window_positive_btn_bg = 2131231616;
    public static final int shape_discount_call_window_confirm_btn_bg = 2131231673;
    public static final int shape_discount_call_window_ignore_btn_bg = 2131231674;
    public static final int shape_discount_call_window_online_bg = 2131231675;
    public static final int shape_fast_call_pair_button_cancel_pair_bg = 2131231680;
    public static final int shape_fast_call_pair_button_start_pair_bg = 2131231681;
    public static final int shape_fast_call_pair_dialog_bg = 2131231682;
    public static final int shape_fast_call_pair_wait_pair_btn_bg = 2131231683;
    /**
     * shape_float_call_video_bg is a blank final with value 2131231688, which places it above the
     * shape_fast_call_pair_* entries (up to 2131231683).
     */
    public static final int shape_float_call_video_bg;
    public static final int shape_invite_call_big_avatar_ignore_btn_bg = 2131231714;
    public static final int shape_invite_call_big_avatar_invite_btn_bg = 2131231715;
    public static final int shape_invite_call_big_avatar_style_window_bg = 2131231716;
    /**
     * shape_level_call_privilege_info_bg (2131231733) and shape_privilege_upgrade_bg (2131231795)
     * are both assigned in the static block.
     */
    public static final int shape_level_call_privilege_info_bg;
    public static final int shape_privilege_upgrade_bg;
    public static final int shape_video_call_duration_bg = 2131231898;
    public static final int shape_video_wrapper_big_text_bg = 2131231909;
    public static final int shape_video_wrapper_smart_text_bg = 2131231910;
    public static final int vector_icon_right_arrow = 2131232004;

    static {
        call_fast_pair_layout_bg = 2131230920;
        call_icon_camera_disable = 2131230925;
        call_icon_camera_enable = 2131230927;
        call_icon_camera_switch = 2131230928;
        call_icon_mic_disable = 2131230934;
        call_icon_mic_enable = 2131230935;
        call_icon_put_away = 2131230936;
        call_icon_speaker_disable = 2131230937;
        call_icon_speaker_enable = 2131230938;
        call_normal_pair_layout_bg = 2131230940;
        fast_call_pair_icon_music_off = 2131231087;
        fast_call_pair_icon_music_on = 2131231088;
        layerlist_float_call_audio_bg = 2131231246;
        shape_call_heart_upgrade_bg = 2131231599;
        shape_call_heart_white_bg = 2131231600;
        shape_call_intimacy_privilege_info_bg = 2131231601;
        shape_call_monitor_toast_bg = 2131231604;
        shape_call_recharge_bg = 2131231607;
        shape_call_vip_privilege_bg = 2131231614;
        shape_float_call_video_bg = 2131231688;
        shape_level_call_privilege_info_bg = 2131231733;
        shape_privilege_upgrade_bg = 2131231795;
    }

    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private R$drawable() {
    }
}
