/*
 * Four dimension resource IDs, all starting 0x7f07, resolved to sizes through
 * Resources.getDimension or getDimensionPixelSize.
 */
package com.teltador.melnolia.pay;

public final class R$dimen {
  public static final int diamond_goods_item_height = 0x7f0700ae;
  public static final int pay_points_header_points_item_height = 0x7f07037e;
  public static final int pay_points_header_points_label_text_size = 0x7f07037f;
  public static final int pay_points_header_points_value_text_size = 0x7f070380;

  private R$dimen() {}
}
