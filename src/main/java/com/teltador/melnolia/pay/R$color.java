/*
 * Maps five color resource names to the int IDs that calls such as ContextCompat.getColor resolve;
 * every value here begins with 0x7f06.
 */
package com.teltador.melnolia.pay;

public final class R$color {
  public static final int first_recharge_title_color = 0x7f060091;
  public static final int pay_goods_item_select_solid_color = 0x7f060345;
  public static final int pay_points_header_points_label_text_color = 0x7f060346;
  public static final int pay_points_header_points_value_text_color = 0x7f060347;
  public static final int points_log_action_bar_end_text_color = 0x7f06035a;

  private R$color() {}
}
