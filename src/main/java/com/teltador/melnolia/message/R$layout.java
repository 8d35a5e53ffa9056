/*
 * Maps layout resource names to integer IDs of the kind passed to setContentView or
 * LayoutInflater.inflate. The fields form one run, and the values rise from top to bottom in name
 * order, from activity_chat at 2131558434 to watch_image_view_holder at 2131558947.
 */
package com.teltador.melnolia.message;

public final class R$layout {
  public static final int activity_chat = 2131558434;

  public static final int activity_chat_official = 2131558435;

  public static final int activity_watch_image_video = 2131558463;

  public static final int adapter_call_history_list_item = 2131558464;

  public static final int adapter_chat_official_item = 2131558465;

  public static final int adapter_chat_user_photo_wall_item = 2131558466;

  public static final int adapter_intimacy_list_item = 2131558469;

  public static final int adapter_message_banner_item = 2131558470;

  public static final int adapter_message_banner_sub_item = 2131558471;

  public static final int adapter_message_history_item = 2131558472;

  public static final int adapter_message_list_item = 2131558473;

  /**
   * adapter_message_offcial_item (2131558474) sits by name order between adapter_message_list_item
   * (2131558473) and adapter_message_user_say_hi_item (2131558475).
   */
  public static final int adapter_message_offcial_item = 2131558474;

  public static final int adapter_message_user_say_hi_item = 2131558475;

  public static final int adapter_message_visit_me_item = 2131558476;

  public static final int app_dialog_layout = 2131558487;

  public static final int chat_ai_layout = 2131558512;

  public static final int chat_ai_list_item_layout = 2131558513;

  public static final int chat_bottom_common_phrases_adapter = 2131558514;

  public static final int chat_bottom_voice_view = 2131558515;

  public static final int chat_common_phrases_layout = 2131558516;

  public static final int chat_common_phrases_setting_activity = 2131558517;

  public static final int chat_common_phrases_setting_item_layout = 2131558518;

  public static final int chat_message_ait_contact_view_holder = 2131558521;

  public static final int chat_message_ait_selector_dialog = 2131558522;

  public static final int chat_message_revoked_view = 2131558523;

  public static final int chat_pop_menu_item_layout = 2131558524;

  public static final int chat_pop_menu_layout = 2131558525;

  public static final int chat_simple_player_view = 2131558526;

  /**
   * The chat_vh_ layouts take the consecutive values 2131558528 to 2131558541, so their numeric
   * order matches their name order; chat_vh_text (2131558538) precedes chat_vh_text_h5
   * (2131558539) because it is the shorter prefix.
   */
  public static final int chat_vh_audio = 2131558528;

  public static final int chat_vh_base_message = 2131558529;

  public static final int chat_vh_call_chat = 2131558530;

  public static final int chat_vh_exchange_wechat = 2131558531;

  public static final int chat_vh_gift = 2131558532;

  public static final int chat_vh_greeting = 2131558533;

  public static final int chat_vh_guide_card = 2131558534;

  public static final int chat_vh_image = 2131558535;

  public static final int chat_vh_revoked = 2131558536;

  public static final int chat_vh_system_tips = 2131558537;

  public static final int chat_vh_text = 2131558538;

  public static final int chat_vh_text_h5 = 2131558539;

  public static final int chat_vh_un_support = 2131558540;

  public static final int chat_vh_video_chat_guide = 2131558541;

  public static final int conversation_common_notice_layout = 2131558559;

  public static final int dialog_anti_fraud_warn = 2131558579;

  public static final int dialog_chat_menu_bottom = 2131558591;

  public static final int dialog_message_home_menu = 2131558599;

  public static final int dialog_message_menu_bottom = 2131558600;

  public static final int dialog_replay_to_make_money = 2131558606;

  public static final int fragment_address_book = 2131558626;

  public static final int fragment_call_history_list = 2131558627;

  public static final int fragment_intimacy_user_list = 2131558630;

  public static final int fragment_message = 2131558631;

  public static final int fragment_message_home = 2131558632;

  public static final int layout_chat_action = 2131558668;

  public static final int layout_chat_action_video_call = 2131558669;

  public static final int layout_chat_next_unread_user_button = 2131558670;

  public static final int layout_chat_user_avatar = 2131558671;

  public static final int layout_chat_user_info = 2131558672;

  public static final int layout_float_permission_notice = 2131558677;

  public static final int layout_matchmaking_colling_notice = 2131558694;

  public static final int layout_message_chat_bottom = 2131558695;

  public static final int layout_message_chat_record = 2131558696;

  public static final int layout_message_chat_top_bar = 2131558697;

  /**
   * The layout_message_ entries take 2131558695 to 2131558699 with no gaps, in the order
   * chat_bottom, chat_record, chat_top_bar, user_chat, user_say_hi.
   */
  public static final int layout_message_user_chat = 2131558698;

  public static final int layout_message_user_say_hi = 2131558699;

  public static final int layout_notification_layout = 2131558707;

  public static final int layout_pair_notification_layout = 2131558709;

  public static final int message_chat_thumbnail_view_holder = 2131558779;

  public static final int recent_chat_fragment = 2131558865;

  public static final int sub_conversation_activity = 2131558892;

  public static final int sub_conversation_list_adapter = 2131558893;

  public static final int watch_image_view_holder = 2131558947;

  /**
   * The private constructor keeps the class from being instantiated from outside; it only carries
   * constants.
   */
  private R$layout() {}
}
