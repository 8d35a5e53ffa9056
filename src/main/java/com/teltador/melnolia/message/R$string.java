/*
 * Maps string resource names to integer IDs of the kind passed to Context.getString or
 * TextView.setText. The fields form one run, with values rising from top to bottom in name order,
 * from batch_greet_empty_user_list_tips at 2131951792 to visit_me_count_format at 2131953466. Each
 * field is a compile-time constant, so a class that reads one keeps a copy of its value until that
 * class is recompiled.
 */
package com.teltador.melnolia.message;

public final class R$string {
  /**
   * The Java type is int for every entry, whatever the text holds; whether a string takes format
   * arguments for getString(int, Object...) is set by the string resource, not by anything in this
   * class.
   */
  public static final int batch_greet_empty_user_list_tips = 2131951792;

  public static final int calling_no_audio = 2131951912;

  public static final int chat_ai_button_refresh = 2131951930;

  public static final int chat_ai_title_reply = 2131951931;

  public static final int chat_ai_title_say_hi = 2131951932;

  public static final int chat_all_user_have_read = 2131951933;

  /**
   * chat_all_user_have_read and chat_all_user_have_unread differ by one (2131951933, 2131951934)
   * because read sorts before unread.
   */
  public static final int chat_all_user_have_unread = 2131951934;

  public static final int chat_call_target_user = 2131951935;

  public static final int chat_cancel_top_message = 2131951936;

  public static final int chat_common_phrases_add = 2131951937;

  public static final int chat_common_phrases_delete = 2131951938;

  /**
   * The delete-dialog strings appear in name order, not in the order a dialog shows them: message
   * 2131951939, negative 2131951940, positive 2131951941, title 2131951942.
   */
  public static final int chat_common_phrases_delete_dialog_message = 2131951939;

  public static final int chat_common_phrases_delete_dialog_negative = 2131951940;

  public static final int chat_common_phrases_delete_dialog_positive = 2131951941;

  public static final int chat_common_phrases_delete_dialog_title = 2131951942;

  public static final int chat_common_phrases_edit = 2131951943;

  public static final int chat_common_phrases_in_review_tips = 2131951944;

  public static final int chat_common_phrases_send = 2131951945;

  public static final int chat_common_phrases_title = 2131951946;

  public static final int chat_common_phrases_top = 2131951947;

  public static final int chat_customer_service = 2131951948;

  public static final int chat_exchange_wechat = 2131951949;

  public static final int chat_exchange_wechat_button_agree = 2131951950;

  public static final int chat_exchange_wechat_button_reject = 2131951951;

  public static final int chat_exchange_wechat_had_agree = 2131951952;

  public static final int chat_exchange_wechat_had_reject = 2131951953;

  public static final int chat_greet_guide_dialog_message = 2131951956;

  public static final int chat_greet_guide_dialog_positive = 2131951957;

  public static final int chat_greet_guide_dialog_title = 2131951958;

  /**
   * chat_had_not_greet_warn (2131951959) precedes chat_history_delete_dialog_message (2131951960),
   * since had sorts before history.
   */
  public static final int chat_had_not_greet_warn = 2131951959;

  public static final int chat_history_delete_dialog_message = 2131951960;

  public static final int chat_history_delete_dialog_positive_button = 2131951961;

  public static final int chat_history_delete_dialog_title = 2131951962;

  public static final int chat_intimacy_guide = 2131951963;

  public static final int chat_invite = 2131951964;

  public static final int chat_message_action_collection = 2131951965;

  public static final int chat_message_action_copy = 2131951966;

  public static final int chat_message_action_copy_success = 2131951967;

  /**
   * chat_message_action_delete (2131951968) is directly followed by
   * chat_message_action_delete_this_message (2131951969), since a name sorts ahead of longer names
   * that extend it.
   */
  public static final int chat_message_action_delete = 2131951968;

  public static final int chat_message_action_delete_this_message = 2131951969;

  public static final int chat_message_action_multi_select = 2131951970;

  public static final int chat_message_action_pin = 2131951971;

  public static final int chat_message_action_pin_cancel = 2131951972;

  public static final int chat_message_action_recall = 2131951973;

  public static final int chat_message_action_reply = 2131951974;

  public static final int chat_message_action_revoke_this_message = 2131951975;

  public static final int chat_message_action_trans_voice_to_text = 2131951976;

  public static final int chat_message_action_transmit = 2131951977;

  public static final int chat_message_add_to_black_list = 2131951978;

  public static final int chat_message_ait_contact_title = 2131951979;

  public static final int chat_message_camera_unavailable = 2131951980;

  public static final int chat_message_copy_image = 2131951981;

  public static final int chat_message_copy_tips = 2131951982;

  public static final int chat_message_custom_sticker = 2131951983;

  public static final int chat_message_delete = 2131951984;

  public static final int chat_message_fetch_error = 2131951985;

  public static final int chat_message_forward_to = 2131951986;

  public static final int chat_message_image_save = 2131951987;

  public static final int chat_message_image_save_fail = 2131951988;

  public static final int chat_message_is_typing = 2131951989;

  public static final int chat_message_menu_invite_remote_call = 2131951990;

  public static final int chat_message_menu_remarks = 2131951991;

  public static final int chat_message_menu_show_msg_point = 2131951992;

  public static final int chat_message_more_shoot = 2131951993;

  public static final int chat_message_open_message_notice = 2131951994;

  public static final int chat_message_pick_image = 2131951995;

  public static final int chat_message_re_edit = 2131951996;

  public static final int chat_message_reply_someone = 2131951997;

  public static final int chat_message_report = 2131951998;

  public static final int chat_message_revoke_error = 2131951999;

  public static final int chat_message_revoke_over_time = 2131952000;

  public static final int chat_message_revoked = 2131952001;

  public static final int chat_message_see_userinfo = 2131952002;

  /**
   * chat_message_send_error is 2131952004, two above chat_message_see_userinfo at 2131952002, so
   * consecutive fields need not have consecutive values.
   */
  public static final int chat_message_send_error = 2131952004;

  public static final int chat_message_send_gift_label = 2131952005;

  public static final int chat_message_send_hint = 2131952006;

  public static final int chat_message_session_info = 2131952007;

  public static final int chat_message_set_top = 2131952008;

  public static final int chat_message_signal = 2131952009;

  public static final int chat_message_signal_tip = 2131952010;

  public static final int chat_message_signal_tip_for_team = 2131952011;

  public static final int chat_message_take_photo = 2131952012;

  public static final int chat_message_take_video = 2131952013;

  public static final int chat_message_video_download_fail = 2131952014;

  public static final int chat_message_video_error = 2131952015;

  public static final int chat_message_video_fail_try_again = 2131952016;

  public static final int chat_message_video_save = 2131952017;

  public static final int chat_message_video_save_fail = 2131952018;

  public static final int chat_message_video_time = 2131952019;

  public static final int chat_message_voice_in = 2131952020;

  public static final int chat_next_unread_user = 2131952021;

  public static final int chat_no_permission = 2131952022;

  public static final int chat_official_chat_tag = 2131952023;

  public static final int chat_open_free_invite_call_switch_success_tips = 2131952024;

  public static final int chat_pressed_to_speak = 2131952025;

  public static final int chat_read_status = 2131952026;

  public static final int chat_read_with_num = 2131952027;

  public static final int chat_recently_chat_user = 2131952028;

  public static final int chat_record_duration_short_tips = 2131952029;

  public static final int chat_record_failed = 2131952030;

  public static final int chat_repeat_say_hi_warn = 2131952031;

  public static final int chat_reply_message_brief_audio = 2131952032;

  public static final int chat_reply_message_brief_custom = 2131952033;

  public static final int chat_reply_message_brief_file = 2131952034;

  public static final int chat_reply_message_brief_image = 2131952035;

  public static final int chat_reply_message_brief_location = 2131952036;

  public static final int chat_reply_message_brief_robot = 2131952037;

  public static final int chat_reply_message_brief_video = 2131952038;

  public static final int chat_revoke_failed_tips = 2131952039;

  public static final int chat_server_request_fail = 2131952040;

  public static final int chat_server_request_success = 2131952041;

  public static final int chat_setting = 2131952042;

  public static final int chat_team_ait_all = 2131952043;

  public static final int chat_team_all_mute = 2131952044;

  public static final int chat_top_message = 2131952045;

  /**
   * The _female and _male variants are separate IDs one apart (2131952046, 2131952047) because
   * female sorts first; nothing here links the two, so the choice between them is left to the
   * caller.
   */
  public static final int chat_top_warning_bar_female = 2131952046;

  public static final int chat_top_warning_bar_male = 2131952047;

  public static final int chat_unread_with_num = 2131952048;

  public static final int chat_unsupport_msg_tips = 2131952049;

  public static final int chat_wechat_exchange_intimacy_limit_title = 2131952050;

  public static final int chat_wechat_exchange_no_set_limit_title = 2131952051;

  public static final int chat_you = 2131952052;

  /**
   * conversastion_user_say_hi_message_female and conversastion_user_say_hi_message_male
   * (2131952101, 2131952102) sort before conversation_server_say_hi_message (2131952103) as
   * spelled, since s precedes t at the ninth character.
   */
  public static final int conversastion_user_say_hi_message_female = 2131952101;

  public static final int conversastion_user_say_hi_message_male = 2131952102;

  public static final int conversation_server_say_hi_message = 2131952103;

  /**
   * conversation_server_say_hi_message_with_name (2131952104) follows
   * conversation_server_say_hi_message (2131952103) because its name extends that one.
   */
  public static final int conversation_server_say_hi_message_with_name = 2131952104;

  /**
   * The db_-prefixed entries run from 2131952148 to 2131952213 and are ordinary string IDs of type
   * int, like every other field here.
   */
  public static final int db_chat_common_phrases_red = 2131952148;

  public static final int db_chat_intimacy_guide = 2131952149;

  public static final int db_close_message_float_window_notice_time = 2131952151;

  public static final int db_close_message_notice_time = 2131952152;

  public static final int db_had_load_message_intimacy_format = 2131952173;

  public static final int db_had_show_greet_guide_dialog = 2131952174;

  public static final int db_last_check_chat_user_auth = 2131952182;

  public static final int db_last_click_invite_call_button_time = 2131952183;

  public static final int db_last_show_anti_fraud_warn_dialog_time = 2131952195;

  public static final int db_last_show_notification_permission_guide_time = 2131952196;

  public static final int db_last_show_reply_to_make_money_dialog_time = 2131952197;

  public static final int db_matchmaking_colling_notice_close_time = 2131952202;

  public static final int db_message_sort_type = 2131952205;

  public static final int db_need_show_reply_to_make_money_dialog = 2131952210;

  public static final int db_next_auto_check_batch_greet_time = 2131952211;

  public static final int db_next_unread_btn_click_time = 2131952212;

  public static final int db_no_disturb_warm_dialog_show_time = 2131952213;

  /**
   * im_had_touch_remote_warn (2131952425) follows the db_ block by name, since d sorts before i.
   */
  public static final int im_had_touch_remote_warn = 2131952425;

  public static final int intimacy_privilege_info_tips = 2131952435;

  public static final int intimacy_user_list_delete_tips = 2131952439;

  public static final int message_cancel_top = 2131952624;

  public static final int message_chat_tips_goto_setting = 2131952627;

  public static final int message_clear = 2131952628;

  public static final int message_clear_dialog_btn_cancel = 2131952629;

  public static final int message_clear_dialog_btn_confirm = 2131952630;

  public static final int message_clear_visit_me_failed = 2131952631;

  public static final int message_float_notification_btn_replay = 2131952637;

  public static final int message_float_window_notice_title = 2131952638;

  /**
   * message_history_clear_dialog_msg (2131952639) and visit_me_clear_dialog_msg (2131953465) are
   * distinct IDs far apart in value because their names sort far apart.
   */
  public static final int message_history_clear_dialog_msg = 2131952639;

  public static final int message_home_mute = 2131952644;

  public static final int message_home_no_disturb = 2131952645;

  public static final int message_intimacy_format = 2131952646;

  public static final int message_list_no_disturb = 2131952647;

  public static final int message_location_permission_dialog_message = 2131952648;

  public static final int message_location_permission_dialog_positive_button = 2131952649;

  /**
   * The three sort-menu labels are consecutive, with 2131952650 for intimate, 2131952651 for
   * only_chat and 2131952652 for time, matching the alphabetical order of those suffixes.
   */
  public static final int message_menu_sort_intimate = 2131952650;

  public static final int message_menu_sort_only_chat = 2131952651;

  public static final int message_menu_sort_time = 2131952652;

  public static final int message_menu_stick = 2131952653;

  public static final int message_move_up_cancel = 2131952655;

  public static final int message_no_unread_msg_warn = 2131952656;

  public static final int message_notification_notice_title = 2131952657;

  /**
   * The message_notification_permission_dialog_ strings again sort as message, negative_button,
   * positive_button, title (2131952658 to 2131952661), following name order rather than display
   * order.
   */
  public static final int message_notification_permission_dialog_message = 2131952658;

  public static final int message_notification_permission_dialog_negative_button = 2131952659;

  public static final int message_notification_permission_dialog_positive_button = 2131952660;

  public static final int message_notification_permission_dialog_title = 2131952661;

  public static final int message_official_title = 2131952663;

  public static final int message_open_notice_setting = 2131952664;

  public static final int message_open_notice_setting_title = 2131952665;

  public static final int message_photo_load_more = 2131952667;

  public static final int message_real_people = 2131952669;

  public static final int message_set_no_disturb_success_tips = 2131952671;

  public static final int message_set_top = 2131952672;

  public static final int message_sort = 2131952673;

  /**
   * The message_tab_ labels take the consecutive values 2131952674 to 2131952681 in suffix order:
   * address_book, call_history, contact, fans, followers, intimacy, recent_chat, relationship.
   */
  public static final int message_tab_address_book = 2131952674;

  public static final int message_tab_call_history = 2131952675;

  public static final int message_tab_contact = 2131952676;

  public static final int message_tab_fans = 2131952677;

  public static final int message_tab_followers = 2131952678;

  public static final int message_tab_intimacy = 2131952679;

  public static final int message_tab_recent_chat = 2131952680;

  public static final int message_tab_relationship = 2131952681;

  public static final int message_visit_me_title = 2131952688;

  public static final int message_wait_reply = 2131952689;

  /**
   * messasge_get_user_info_failed (2131952690) comes after message_wait_reply (2131952689) because
   * s sorts after g at the sixth character.
   */
  public static final int messasge_get_user_info_failed = 2131952690;

  public static final int notification_touch_remote_button = 2131952808;

  public static final int official_see_detail = 2131952810;

  public static final int recommend_batch_greet_success_tips = 2131953100;

  /**
   * reply_to_make_money_dialog_button, reply_to_make_money_dialog_message and
   * reply_to_make_money_dialog_price_guide take 2131953128 to 2131953130 in name order.
   */
  public static final int reply_to_make_money_dialog_button = 2131953128;

  public static final int reply_to_make_money_dialog_message = 2131953129;

  public static final int reply_to_make_money_dialog_price_guide = 2131953130;

  public static final int stranger_message_delete_dialog_message = 2131953261;

  public static final int stranger_message_delete_dialog_positive_button = 2131953262;

  public static final int stranger_message_delete_dialog_title = 2131953263;

  public static final int stranger_message_delete_success_tips = 2131953264;

  public static final int visit_me_clear_dialog_msg = 2131953465;

  /**
   * visit_me_count_format, at 2131953466, is the highest string ID in the class.
   */
  public static final int visit_me_count_format = 2131953466;

  /**
   * The private constructor keeps the class from being instantiated from outside; it only carries
   * constants.
   */
  private R$string() {}
}
