/*
 * Maps color resource names to integer IDs of the kind passed to color lookups such as
 * ContextCompat.getColor.
 */
package com.teltador.melnolia.message;

public final class R$color {
  public static final int call_history_time_label_color = 2131099700;

  public static final int chat_input_text_color = 2131099707;

  public static final int conversation_message_color = 2131099722;

  public static final int conversation_name_color = 2131099723;

  public static final int half_black = 2131099804;

  public static final int message_intimacy_list_intimacy_label_color = 2131100424;

  public static final int photo_status_bar_black = 2131100494;

  public static final int reply_to_make_money_dialog_title_color = 2131100571;

  public static final int solid_black = 2131100587;

  /**
   * Values follow name order across both runs of fields: 2131099807 falls between half_black at
   * 2131099804 and message_intimacy_list_intimacy_label_color at 2131100424, so it is below
   * solid_black, which is listed above it.
   */
  public static final int inner_push_message_color = 2131099807;

  public static final int photo_crop_dim_color = 2131100492;

  public static final int photo_crop_highlight_color = 2131100493;

  private R$color() {}
}
