/*
 * Maps each drawable resource name in this package to its int ID, for calls such as
 * ImageView.setImageResource, View.setBackgroundResource or ContextCompat.getDrawable. All fields
 * are compile-time constants, so code that reads them gets the literal copied in at compile time,
 * and a changed value reaches that code only after it is recompiled. Every value starts with
 * 0x7f08 and the values rise in the order the fields are listed, e.g.
 * coin_recharge_dialog_icon_close at 0x7f0800ff is followed by coin_recharge_ext_bg at 0x7f080100.
 */
package com.teltador.melnolia.pay;

/**
 * Final with a private constructor, so it serves only as a holder of static constants and can be
 * neither subclassed nor instantiated.
 */
public final class R$drawable {
  public static final int coin_recharge_dialog_icon_close = 0x7f0800ff;
  public static final int coin_recharge_ext_bg = 0x7f080100;
  public static final int coin_recharge_ext_dialog_button = 0x7f080101;
  public static final int coin_recharge_ext_dialog_icon_give = 0x7f080102;
  public static final int coin_recharge_ext_dialog_icon_left_line = 0x7f080103;
  public static final int coin_recharge_ext_dialog_icon_right_line = 0x7f080104;
  public static final int coin_recharge_ext_dialog_top_icon = 0x7f080105;
  public static final int coin_recharge_icon_customer_service = 0x7f080106;
  public static final int coin_recharge_top_bg = 0x7f080107;
  public static final int daily_first_recharge_title_bg = 0x7f080111;
  public static final int first_recharge_icon_close = 0x7f080175;
  public static final int first_recharge_title_bg = 0x7f080176;
  public static final int guard_user_icon_down_arrow = 0x7f080185;
  public static final int intimacy_privilege_icon_heart = 0x7f0801f1;
  public static final int intimacy_privilege_icon_small_heart = 0x7f0801f3;
  public static final int intimacy_privilege_item_heart = 0x7f0801f4;
  public static final int intimacy_privilege_item_icon_heart = 0x7f0801f5;
  public static final int intimacy_privilege_top_bg = 0x7f0801f6;
  public static final int layerlist_coin_recharge_ext_dialog_bg = 0x7f08020c;
  /**
   * The pay_icon_ entries run consecutively from 0x7f0802a1 to 0x7f0802a6, one ID per name with no
   * overlap.
   */
  public static final int pay_icon_diamond = 0x7f0802a1;
  public static final int pay_icon_diamond_purchase_dialog_close = 0x7f0802a2;
  public static final int pay_icon_points = 0x7f0802a3;
  public static final int pay_icon_points_exchange_tips = 0x7f0802a4;
  public static final int pay_icon_right_arrow = 0x7f0802a5;
  public static final int pay_withdraw_icon_zfb = 0x7f0802a6;
  public static final int points_history_header_bg = 0x7f0802ad;
  public static final int points_withdraw_top_bg = 0x7f0802ae;
  /**
   * The selector_ entries are plain drawable IDs like the rest; the int alone says nothing about
   * what kind of drawable it names, so code passes each one the same way when setting it.
   */
  public static final int selector_cash_log_type_item_bg = 0x7f080314;
  public static final int selector_diamond_history_item_bg = 0x7f08031d;
  public static final int selector_first_recharge_goods_item_bg = 0x7f080320;
  public static final int selector_pay_channel_item_bg = 0x7f080331;
  public static final int selector_pay_channel_tag_bg = 0x7f080332;
  public static final int selector_pay_goods_item_bg = 0x7f080333;
  public static final int selector_pay_goods_item_tag_bg = 0x7f080334;
  public static final int selector_pay_points_info_tab_bg = 0x7f080335;
  public static final int selector_purchase_channel_item_bg = 0x7f080338;
  public static final int shape_coin_recharge_card_bg = 0x7f08039b;
  public static final int shape_coin_recharge_dialog_bg = 0x7f08039c;
  public static final int shape_coin_recharge_dialog_ext_bg = 0x7f08039d;
  public static final int shape_coin_recharge_ext_dialog_content_bg = 0x7f08039e;
  public static final int shape_coin_recharge_ext_dialog_content_item_bg = 0x7f08039f;
  public static final int shape_coin_recharge_give_info_bg = 0x7f0803a0;
  public static final int shape_diamond_goods_reward_list_bg = 0x7f0803b4;
  /**
   * The _n and _s variants are separate IDs at adjacent values, 0x7f0803b5 and 0x7f0803b6; code
   * that switches between them must pass the one it wants, since nothing here links the pair.
   */
  public static final int shape_diamond_purchase_banner_index_n = 0x7f0803b5;
  public static final int shape_diamond_purchase_banner_index_s = 0x7f0803b6;
  public static final int shape_diamond_purchase_goods_item_tag_bg = 0x7f0803b7;
  public static final int shape_diamond_purchase_goods_item_tag_bg1 = 0x7f0803b8;
  public static final int shape_first_recharge_reward_item_bg = 0x7f0803c5;
  public static final int shape_first_recharge_title_line_left = 0x7f0803c6;
  public static final int shape_first_recharge_title_line_right = 0x7f0803c7;
  public static final int shape_pay_channel_activity_info_bg = 0x7f080421;
  public static final int shape_pay_first_recharge_reward_item_tag = 0x7f080422;
  public static final int shape_pay_goods_item_give_bg_n = 0x7f080423;
  public static final int shape_pay_goods_item_give_bg_s = 0x7f080424;
  public static final int shape_pay_points_info_bg = 0x7f080425;
  public static final int shape_pay_points_info_item_bg = 0x7f080426;
  public static final int shape_pay_purchase_button_bg = 0x7f080427;
  public static final int shape_pay_top_shadow = 0x7f080428;
  public static final int shape_pending_points_bg = 0x7f080429;
  /**
   * Values rise strictly through the whole class, so no two names share an ID even when names look
   * alike, as with vip_coin_top_bg at 0x7f080529 and vip_video_top_bg at 0x7f080532.
   */
  public static final int vip_coin_tab_bg = 0x7f080528;
  public static final int vip_coin_top_bg = 0x7f080529;
  public static final int vip_coin_top_label = 0x7f08052a;
  public static final int vip_message_tab_bg = 0x7f08052b;
  public static final int vip_message_top_bg = 0x7f08052c;
  public static final int vip_message_top_label = 0x7f08052d;
  public static final int vip_tab_icon_coin = 0x7f08052e;
  public static final int vip_tab_icon_message = 0x7f08052f;
  public static final int vip_tab_icon_video = 0x7f080530;
  public static final int vip_video_tab_bg = 0x7f080531;
  public static final int vip_video_top_bg = 0x7f080532;
  public static final int vip_video_top_label = 0x7f080533;

  /**
   * Private and empty, so no instance can be created from outside the class.
   */
  private R$drawable() {}
}
