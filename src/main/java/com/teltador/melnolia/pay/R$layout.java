/*
 * Maps layout resource names to the int IDs passed to LayoutInflater.inflate or
 * Activity.setContentView. Every value starts with 0x7f0d and the values ascend in field order, so
 * no two names share an ID. Being compile-time constants, the values are copied into the code that
 * uses them when that code is compiled.
 */
package com.teltador.melnolia.pay;

public final class R$layout {
  public static final int coin_history_activity = 0x7f0d0090;
  public static final int coin_recharge_activity = 0x7f0d0091;
  public static final int coin_recharge_banner_adapter = 0x7f0d0092;
  public static final int coin_recharge_banner_layout = 0x7f0d0093;
  public static final int coin_recharge_channel_item_view = 0x7f0d0094;
  public static final int coin_recharge_channel_list_layout = 0x7f0d0095;
  public static final int coin_recharge_confirm_button_layout = 0x7f0d0096;
  public static final int coin_recharge_dialog_fragment = 0x7f0d0097;
  public static final int coin_recharge_ext_dialog = 0x7f0d0098;
  public static final int coin_recharge_ext_dialog_item_layout = 0x7f0d0099;
  public static final int coin_recharge_goods_adapter = 0x7f0d009a;
  public static final int coin_recharge_goods_ext_layout = 0x7f0d009b;
  public static final int coin_recharge_layout = 0x7f0d009c;
  public static final int coin_recharge_toast_layout = 0x7f0d009d;
  public static final int coin_recharge_top_bg_layout = 0x7f0d009e;
  public static final int first_recharge_dialog_fragment = 0x7f0d00df;
  public static final int layout_pay_points_log_empty_view = 0x7f0d0136;
  public static final int points_2_coins_fragment = 0x7f0d01b4;
  public static final int points_2_coins_goods_adapter = 0x7f0d01b5;
  public static final int points_exchange_activity = 0x7f0d01b6;
  public static final int points_goods_adapter = 0x7f0d01b7;
  public static final int points_withdraw_channel_select_dialog = 0x7f0d01b8;
  public static final int points_withdraw_fragment = 0x7f0d01b9;
  public static final int recharge_channel_select_dialog = 0x7f0d01d2;
  public static final int recharge_channel_select_dialog_item_layout = 0x7f0d01d3;
  /**
   * The last and highest ID here, 0x7f0d022d; since every name maps to its own value, inflating by
   * this constant selects this one layout.
   */
  public static final int wx_pay_entry_activity = 0x7f0d022d;

  /**
   * Blocks instantiation; access is only through the static fields.
   */
  private R$layout() {}
}
