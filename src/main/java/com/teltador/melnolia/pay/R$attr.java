/*
 * Holds integer IDs for five custom view attributes; R$styleable.GoodsItem lists these same values
 * in this same order.
 */
package com.teltador.melnolia.pay;

public final class R$attr {
  public static final int goods_bottom_left_icon = 0x7f040287;
  public static final int goods_bottom_right_text = 0x7f040288;
  public static final int goods_middle_left_icon = 0x7f040289;
  public static final int goods_middle_right_text = 0x7f04028a;
  public static final int goods_top_extra_info = 0x7f04028b;

  private R$attr() {}
}
