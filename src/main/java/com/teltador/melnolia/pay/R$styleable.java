/*
 * GoodsItem holds the five R$attr IDs in order, and each GoodsItem_ constant indexes it, e.g.
 * index 0 gives 0x7f040287, goods_bottom_left_icon.
 */
package com.teltador.melnolia.pay;

public final class R$styleable {
  public static final int[] GoodsItem = {
    0x7f040287, 0x7f040288, 0x7f040289, 0x7f04028a, 0x7f04028b
  };
  public static final int GoodsItem_goods_bottom_left_icon = 0;
  public static final int GoodsItem_goods_bottom_right_text = 1;
  public static final int GoodsItem_goods_middle_left_icon = 2;
  public static final int GoodsItem_goods_middle_right_text = 3;
  public static final int GoodsItem_goods_top_extra_info = 4;

  private R$styleable() {}
}
