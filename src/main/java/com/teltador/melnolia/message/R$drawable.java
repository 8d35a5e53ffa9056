/*
 * Maps drawable resource names to integer IDs of the kind passed to ContextCompat.getDrawable or
 * ImageView.setImageResource. The fields come in two runs, each sorted by name, and the values in
 * the second run fill gaps between those of the first. A field's position in the file therefore
 * does not show where its value falls, and reading a field by its name is what keeps a caller on
 * the right drawable.
 */
package com.teltador.melnolia.message;

/**
 * Each int is a compile-time constant, so javac copies its value into every class that reads it,
 * and a changed value takes effect in those callers only once they are recompiled.
 */
public final class R$drawable {
  /**
   * In the first run the values rise with the names, from call_history_icon_video at 2131230921 up
   * to vector_voice_in at 2131232024.
   */
  public static final int call_history_icon_video = 2131230921;

  public static final int chat_action_icon_camera = 2131230951;

  public static final int chat_action_icon_voice_to_text = 2131230955;

  public static final int chat_action_video_call_layout_icon = 2131230956;

  public static final int chat_ai_icon = 2131230958;

  public static final int chat_guide_card_bg = 2131230962;

  public static final int chat_guide_card_button_bg = 2131230963;

  public static final int chat_icon_close_ai = 2131230964;

  public static final int chat_icon_common_phrases = 2131230965;

  public static final int chat_icon_heart_bg = 2131230966;

  public static final int chat_icon_heart_fill = 2131230967;

  public static final int chat_icon_next_unread_session = 2131230968;

  public static final int chat_icon_say_hi = 2131230969;

  public static final int chat_icon_wechat = 2131230972;

  public static final int chat_intimacy_guide_bubble = 2131230973;

  public static final int chat_user_info_card_bg = 2131230974;

  public static final int ic_right_arrow_blue = 2131231137;

  public static final int intimacy_privilege_icon_label = 2131231218;

  public static final int message_home_icon_delete = 2131231298;

  public static final int message_home_icon_setting = 2131231299;

  public static final int message_icon_batch_sayhi = 2131231300;

  public static final int message_icon_history = 2131231308;

  public static final int message_icon_location = 2131231310;

  /**
   * The numbered audio icons are three separate IDs: others_audio_1 and others_audio_2 here are
   * 2131231311 and 2131231312, and others_audio_3 in the second run is 2131231313. The three
   * values are consecutive only because their names sort next to each other, and nothing else in
   * the class ties them together.
   */
  public static final int message_icon_others_audio_1 = 2131231311;

  public static final int message_icon_others_audio_2 = 2131231312;

  public static final int message_icon_record = 2131231314;

  /**
   * The self audio icons follow the same pattern: 2131231315 and 2131231316 here, with
   * self_audio_3 at 2131231317 further down.
   */
  public static final int message_icon_self_audio_1 = 2131231315;

  public static final int message_icon_self_audio_2 = 2131231316;

  /**
   * message_icon_send_load (2131231319) has neighbours send_error at 2131231318 and send_read at
   * 2131231320 in the second run, so the names sharing the message_icon_send_ prefix are
   * consecutive in value but split across the file.
   */
  public static final int message_icon_send_load = 2131231319;

  public static final int message_icon_server_say_hi = 2131231321;

  public static final int message_icon_sort_dialog_top = 2131231322;

  public static final int message_icon_visit_me = 2131231326;

  public static final int reply_to_make_money_dialog_bg = 2131231490;

  public static final int reply_to_make_money_dialog_top_bg = 2131231491;

  public static final int selector_intimacy_privilege_item_bg = 2131231525;

  public static final int shape_bg_ait_dialog = 2131231580;

  public static final int shape_bg_chat_pop_menu = 2131231581;

  public static final int shape_bg_more_item = 2131231582;

  public static final int shape_bg_video_duration = 2131231583;

  public static final int shape_btn_open_notice = 2131231588;

  public static final int shape_btn_send_message = 2131231589;

  public static final int shape_chat_action_video_call_bg = 2131231618;

  public static final int shape_chat_ai_button_refresh_bg = 2131231619;

  public static final int shape_chat_ai_list_item_bg = 2131231620;

  public static final int shape_chat_audio_to_word_button_bg = 2131231621;

  public static final int shape_chat_audio_word_bg = 2131231622;

  public static final int shape_chat_common_phrases_send_bg = 2131231623;

  public static final int shape_chat_input_bg = 2131231624;

  public static final int shape_chat_next_unread_session_button_bg = 2131231625;

  public static final int shape_chat_top_warning_bg = 2131231630;

  public static final int shape_chat_unread_tag = 2131231631;

  public static final int shape_chat_user_info_bg = 2131231632;

  public static final int shape_chat_user_info_divider = 2131231633;

  public static final int shape_common_phrases_item_text_bg = 2131231654;

  public static final int shape_common_phrases_setting_delete_button_bg = 2131231655;

  public static final int shape_common_phrases_setting_item_bg = 2131231656;

  public static final int shape_exchange_wechat_button_agree_bg = 2131231676;

  public static final int shape_exchange_wechat_button_reject_bg = 2131231677;

  public static final int shape_exchange_wechat_tips_bg = 2131231678;

  public static final int shape_float_notification_reply_btn_bg = 2131231689;

  public static final int shape_image_load_error = 2131231705;

  public static final int shape_image_tips_button_bg = 2131231706;

  public static final int shape_intimacy_privilege_bg = 2131231709;

  public static final int shape_intimacy_privilege_item_title_bg = 2131231710;

  public static final int shape_message_chat_official_tag_bg = 2131231751;

  public static final int shape_message_chat_tips_bg = 2131231752;

  public static final int shape_message_list_intimacy_bg = 2131231754;

  public static final int shape_message_online_tag_bg = 2131231755;

  public static final int shape_message_real_people_bg = 2131231757;

  public static final int shape_message_recently_chat_tag_bg = 2131231758;

  public static final int shape_message_sort_dialog_bg = 2131231759;

  public static final int shape_message_unread_bg = 2131231761;

  public static final int shape_message_user_photo_info_bg = 2131231762;

  public static final int shape_message_user_photo_wall_more_bg = 2131231763;

  public static final int shape_message_user_photo_wall_sex_boy_bg = 2131231764;

  public static final int shape_message_user_photo_wall_sex_girl_bg = 2131231765;

  public static final int shape_message_wait_reply_tag_bg = 2131231766;

  public static final int shape_on_tv_switch_content_bg = 2131231774;

  public static final int shape_on_tv_switch_dialog_bg = 2131231775;

  public static final int shape_recommend_list_top_bg = 2131231806;

  /**
   * The vector_ fields close the first run; the values 2131232006, 2131232007, 2131232010,
   * 2131232020 and 2131232023 belong to vector_ fields in the second run instead.
   */
  public static final int vector_close_round = 2131232000;

  public static final int vector_download = 2131232001;

  public static final int vector_icon_grey_close = 2131232002;

  public static final int vector_icon_message_failed_status = 2131232003;

  public static final int vector_message_collection = 2131232005;

  public static final int vector_message_multi_select = 2131232008;

  public static final int vector_message_read_empty = 2131232009;

  public static final int vector_message_reply = 2131232011;

  public static final int vector_message_sign = 2131232012;

  public static final int vector_message_transmit = 2131232013;

  public static final int vector_more_media = 2131232014;

  public static final int vector_more_selected = 2131232015;

  public static final int vector_more_selector = 2131232016;

  public static final int vector_right_arrow_blue = 2131232017;

  public static final int vector_shoot = 2131232018;

  public static final int vector_team_all = 2131232019;

  public static final int vector_video_pause_thumb = 2131232021;

  public static final int vector_video_player = 2131232022;

  public static final int vector_voice_in = 2131232024;

  /**
   * The second run starts here, again in name order, and goes up to 2131232023;
   * ani_message_audio_others and ani_message_audio_self, at 2131230839 and 2131230840, are lower
   * than every field in the first run.
   */
  public static final int ani_message_audio_others = 2131230839;

  public static final int ani_message_audio_self = 2131230840;

  /**
   * chat_action_icon_gift, chat_action_icon_phone and chat_action_icon_photo (2131230952 to
   * 2131230954) slot between chat_action_icon_camera at 2131230951 and
   * chat_action_icon_voice_to_text at 2131230955 from the first run.
   */
  public static final int chat_action_icon_gift = 2131230952;

  public static final int chat_action_icon_phone = 2131230953;

  public static final int chat_action_icon_photo = 2131230954;

  public static final int chat_ai_bg = 2131230957;

  public static final int chat_bg_voice_trans_oval = 2131230959;

  public static final int chat_bg_voice_trans_oval_white = 2131230960;

  public static final int chat_icon_voice = 2131230970;

  public static final int chat_icon_voice_dark = 2131230971;

  public static final int float_notification_bg = 2131231096;

  public static final int message_icon_chat_from_call_audio = 2131231302;

  public static final int message_icon_chat_from_call_video = 2131231303;

  public static final int message_icon_chat_to_call_audio = 2131231304;

  public static final int message_icon_chat_to_call_video = 2131231305;

  public static final int message_icon_others_audio_3 = 2131231313;

  public static final int message_icon_self_audio_3 = 2131231317;

  public static final int message_icon_send_error = 2131231318;

  public static final int message_icon_send_read = 2131231320;

  /**
   * message_icon_switch_off, message_icon_switch_on and message_icon_user_say_hi (2131231323 to
   * 2131231325) fall between message_icon_sort_dialog_top at 2131231322 and message_icon_visit_me
   * at 2131231326, because their names sort between those two.
   */
  public static final int message_icon_switch_off = 2131231323;

  public static final int message_icon_switch_on = 2131231324;

  public static final int message_icon_user_say_hi = 2131231325;

  public static final int selector_message_item_bg = 2131231532;

  public static final int shape_chat_quick_message_item_bg = 2131231626;

  public static final int shape_chat_receive_bubble_bg = 2131231627;

  public static final int shape_chat_self_bubble_bg = 2131231629;

  public static final int shape_chat_user_info_item_bg = 2131231634;

  public static final int shape_intimacy_list_avatar_default_bg = 2131231708;

  public static final int shape_matchmaking_colling_notice_bg = 2131231737;

  public static final int shape_message_banner_index_n = 2131231749;

  public static final int shape_message_banner_index_s = 2131231750;

  public static final int shape_message_image_default_bg = 2131231753;

  public static final int shape_message_permission_warn_bg = 2131231756;

  public static final int shape_message_top_bg = 2131231760;

  public static final int vector_message_copy = 2131232006;

  public static final int vector_message_delete = 2131232007;

  public static final int vector_message_recall = 2131232010;

  /**
   * vector_video_pause (2131232020) comes before vector_video_pause_thumb (2131232021) because a
   * name sorts ahead of longer names that start with it.
   */
  public static final int vector_video_pause = 2131232020;

  public static final int vector_video_resume = 2131232023;

  /**
   * The private constructor means the class is only a holder of constants and cannot be
   * instantiated from outside.
   */
  private R$drawable() {}
}
