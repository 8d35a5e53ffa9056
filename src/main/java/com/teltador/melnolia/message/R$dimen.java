/*
 * Maps dimension resource names to integer IDs that Resources.getDimension and
 * getDimensionPixelSize accept; those calls return the dimension itself, not this ID.
 */
package com.teltador.melnolia.message;

public final class R$dimen {
  /**
   * Each field is a compile-time constant, so a class that reads it holds its own copy of the
   * value and sees a change only after it is recompiled.
   */
  public static final int chat_action_icon_size = 2131165284;

  public static final int chat_action_margin_bottom = 2131165285;

  public static final int chat_action_margin_top = 2131165286;

  public static final int chat_emoji_height = 2131165287;

  public static final int chat_input_height = 2131165288;

  public static final int chat_input_icon_size = 2131165289;

  public static final int chat_user_avatar_size = 2131165290;

  public static final int chat_voice_height_trans = 2131165292;

  public static final int conversation_icon_radius = 2131165302;

  public static final int conversation_icon_size = 2131165303;

  public static final int conversation_item_height = 2131165304;

  public static final int conversation_message_size = 2131165305;

  public static final int conversation_name_size = 2131165306;

  public static final int kt_message_home_avatar_corner = 2131165416;

  public static final int message_home_avatar_corner = 2131165854;

  public static final int message_home_menu_margin_end = 2131165855;

  public static final int message_home_menu_margin_start = 2131165856;

  public static final int message_home_menu_switch_margin_start = 2131165857;

  public static final int message_item_min_height = 2131165858;

  public static final int message_text_size = 2131165859;

  public static final int photo_page_margin = 2131166083;

  public static final int photo_preview_size = 2131166084;

  public static final int retry_button_size = 2131166096;

  /**
   * This second run interleaves with the first by name: arc_height_dark at 2131165271 sits below
   * chat_action_icon_size at 2131165284, and chat_voice_height_top_divider at 2131165291 fills the
   * step between chat_user_avatar_size (2131165290) and chat_voice_height_trans (2131165292).
   */
  public static final int arc_height_dark = 2131165271;

  public static final int arc_height_light = 2131165272;

  public static final int chat_voice_height_top_divider = 2131165291;

  public static final int chat_voice_height_triangle_line = 2131165293;

  public static final int photo_crop_stroke_width = 2131166081;

  public static final int photo_crop_width = 2131166082;

  /**
   * The private constructor stops instantiation, so the class only carries constants.
   */
  private R$dimen() {}
}
