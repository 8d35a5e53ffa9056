/*
 * Maps string resource names in this package to int IDs for Context.getString, Resources.getString
 * or TextView.setText(int). An ID is not the text: turning one into a String, for instance with
 * String.valueOf, yields the number, not the message. All values begin 0x7f13 and ascend in field
 * order, e.g. db_guard_user_agreement_checked at 0x7f130227 precedes
 * db_had_agree_diamond_agreement at 0x7f130229, so each ID is unique.
 */
package com.teltador.melnolia.pay;

public final class R$string {
  /**
   * The db_ entries are string IDs like the rest; their prefix changes nothing about how Android
   * resolves them.
   */
  public static final int db_guard_user_agreement_checked = 0x7f130227;
  public static final int db_had_agree_diamond_agreement = 0x7f130229;
  public static final int db_last_purchase_diamond_goods_id = 0x7f13023f;
  /**
   * The three exchange_id_not_auth_dialog_ entries are consecutive, 0x7f130278 to 0x7f13027a, and
   * are separate IDs that a caller reads one at a time.
   */
  public static final int exchange_id_not_auth_dialog_btn_to_auth = 0x7f130278;
  public static final int exchange_id_not_auth_dialog_message = 0x7f130279;
  public static final int exchange_id_not_auth_dialog_title = 0x7f13027a;
  public static final int first_recharge_goods_list_empty_tips = 0x7f1302db;
  public static final int first_recharge_limit_tips = 0x7f1302dc;
  /**
   * goods_fee is a single ID; if its text holds format specifiers, getString(int, Object...) fills
   * them, while getString(int) returns them unchanged.
   */
  public static final int goods_fee = 0x7f1302e9;
  public static final int guard_user_agreement_1 = 0x7f130305;
  public static final int guard_user_agreement_2 = 0x7f130306;
  /**
   * Three message entries, numbered 1 to 3 in their names, occupy 0x7f130307 through 0x7f130309;
   * the numbers in the names are not indexes, so code must reference each constant by name.
   */
  public static final int guard_user_agreement_dialog_message1 = 0x7f130307;
  public static final int guard_user_agreement_dialog_message2 = 0x7f130308;
  public static final int guard_user_agreement_dialog_message3 = 0x7f130309;
  public static final int guard_user_agreement_dialog_negative_button = 0x7f13030a;
  public static final int guard_user_agreement_dialog_positive_button = 0x7f13030b;
  public static final int guard_user_agreement_dialog_title = 0x7f13030c;
  public static final int guard_user_button = 0x7f13030d;
  public static final int guard_user_session_title_contact_customer_service = 0x7f13030e;
  public static final int guard_user_session_title_payment_methods = 0x7f13030f;
  public static final int guard_user_title = 0x7f130310;
  public static final int intimacy_privilege_session_title_rule = 0x7f130334;
  public static final int intimacy_privilege_title = 0x7f130335;
  /**
   * Each string ID is a final int constant, so it can be stored in fields, passed through intents
   * or used as a switch case wherever an int fits.
   */
  public static final int pay_agree_pay_agreement_tips = 0x7f1304c9;
  /**
   * pay_cancel_tips, pay_recharge_cancel and pay_recharge_had_cancel are three different IDs,
   * 0x7f1304ca, 0x7f13050d and 0x7f130510, so swapping one for another compiles but shows a
   * different message.
   */
  public static final int pay_cancel_tips = 0x7f1304ca;
  public static final int pay_cash_log_cancel = 0x7f1304cb;
  public static final int pay_cash_log_filter = 0x7f1304cc;
  public static final int pay_channel_ali = 0x7f1304cd;
  public static final int pay_channel_wc = 0x7f1304ce;
  public static final int pay_coin_balance = 0x7f1304cf;
  public static final int pay_coin_history_title = 0x7f1304d0;
  public static final int pay_coin_recharge_customer_service = 0x7f1304d1;
  public static final int pay_coin_recharge_detail = 0x7f1304d2;
  public static final int pay_coin_recharge_dialog_title = 0x7f1304d3;
  public static final int pay_coin_recharge_ext_dialog_ok_button = 0x7f1304d4;
  public static final int pay_coin_recharge_pay_channel_select_label = 0x7f1304d5;
  public static final int pay_coin_recharge_title = 0x7f1304d6;
  public static final int pay_coins_tab_title_coins_purchase = 0x7f1304d7;
  public static final int pay_coins_tab_title_welfare = 0x7f1304d8;
  public static final int pay_common_dialog_message = 0x7f1304d9;
  public static final int pay_common_dialog_negative_button = 0x7f1304da;
  public static final int pay_common_dialog_positive_button = 0x7f1304db;
  public static final int pay_common_dialog_title = 0x7f1304dc;
  public static final int pay_confirm_dialog_negative_button = 0x7f1304dd;
  public static final int pay_confirm_dialog_positive_button = 0x7f1304de;
  public static final int pay_confirm_dialog_title = 0x7f1304df;
  public static final int pay_currency = 0x7f1304e0;
  /**
   * Names ending in _format follow the same rule as goods_fee: pass arguments through
   * getString(int, Object...) to fill any placeholders their text holds.
   */
  public static final int pay_diamond_balance_format = 0x7f1304e1;
  public static final int pay_diamond_balance_insufficient = 0x7f1304e2;
  public static final int pay_diamond_buy_agreement = 0x7f1304e3;
  public static final int pay_diamond_buy_confirm = 0x7f1304e4;
  public static final int pay_diamond_give_format = 0x7f1304e5;
  public static final int pay_diamond_history = 0x7f1304e6;
  public static final int pay_diamond_purchase_title = 0x7f1304e7;
  public static final int pay_empty_channel_list_warn = 0x7f1304e8;
  public static final int pay_fail_dialog_content = 0x7f1304e9;
  public static final int pay_fail_dialog_negative = 0x7f1304ea;
  public static final int pay_fail_dialog_positive = 0x7f1304eb;
  public static final int pay_fail_dialog_title = 0x7f1304ec;
  public static final int pay_get_order_failed = 0x7f1304ed;
  public static final int pay_get_trade_status_failed_tips = 0x7f1304ee;
  public static final int pay_order_is_querying_and_wait_tips = 0x7f1304ef;
  public static final int pay_order_query_failed_dialog_message = 0x7f1304f0;
  public static final int pay_order_query_failed_dialog_negative_button = 0x7f1304f1;
  public static final int pay_order_query_failed_dialog_positive = 0x7f1304f2;
  public static final int pay_order_query_failed_dialog_title = 0x7f1304f3;
  public static final int pay_point_not_enogh_tips = 0x7f1304f4;
  public static final int pay_points_balance = 0x7f1304f5;
  public static final int pay_points_balance_format = 0x7f1304f6;
  public static final int pay_points_exchange_confirm = 0x7f1304f7;
  public static final int pay_points_exchange_help_center = 0x7f1304f8;
  public static final int pay_points_exchange_help_format = 0x7f1304f9;
  public static final int pay_points_exchange_rule = 0x7f1304fa;
  public static final int pay_points_exchange_title = 0x7f1304fb;
  public static final int pay_points_history = 0x7f1304fc;
  public static final int pay_points_history_title = 0x7f1304fd;
  /**
   * The pay_points_info_ group runs from 0x7f1304fe to 0x7f130507 in field order, one consecutive
   * ID per name, so its ten entries cover ten values with no overlap.
   */
  public static final int pay_points_info_call_points = 0x7f1304fe;
  public static final int pay_points_info_gift_points = 0x7f1304ff;
  public static final int pay_points_info_last_week = 0x7f130500;
  public static final int pay_points_info_message_points = 0x7f130501;
  public static final int pay_points_info_others_points = 0x7f130502;
  public static final int pay_points_info_refresh_period = 0x7f130503;
  public static final int pay_points_info_this_week = 0x7f130504;
  public static final int pay_points_info_today = 0x7f130505;
  public static final int pay_points_info_total_points = 0x7f130506;
  public static final int pay_points_info_yesterday = 0x7f130507;
  public static final int pay_points_tab_title_welfare = 0x7f130508;
  public static final int pay_purchase_agreenment = 0x7f130509;
  public static final int pay_recharge_agreement_dialog_negative_button = 0x7f13050a;
  public static final int pay_recharge_agreement_dialog_positive_button = 0x7f13050b;
  public static final int pay_recharge_agreement_dialog_title = 0x7f13050c;
  public static final int pay_recharge_cancel = 0x7f13050d;
  public static final int pay_recharge_failed = 0x7f13050e;
  public static final int pay_recharge_failed_please_retry = 0x7f13050f;
  public static final int pay_recharge_had_cancel = 0x7f130510;
  /**
   * pay_recharge_success and pay_recharge_failed are distinct IDs, 0x7f130511 and 0x7f13050e;
   * choosing the text for an outcome is left to the caller.
   */
  public static final int pay_recharge_success = 0x7f130511;
  public static final int pay_result_dialog_not_need = 0x7f130512;
  public static final int pay_success_diamond_got_format = 0x7f130513;
  public static final int pay_tab_title_exchange_cash = 0x7f130514;
  public static final int pay_tab_title_exchange_diamond = 0x7f130515;
  public static final int pay_unsupport_pay_channel = 0x7f130516;
  public static final int pay_withdraw_failed = 0x7f130517;
  public static final int pay_withdraw_success = 0x7f130518;
  /**
   * The points_exchange_ entries at the end form the highest block, 0x7f13056a to 0x7f130570,
   * seven IDs in a row.
   */
  public static final int points_exchange_confirm_dialog_msg = 0x7f13056a;
  public static final int points_exchange_confirm_dialog_positive_btn = 0x7f13056b;
  public static final int points_exchange_confirm_dialog_title = 0x7f13056c;
  public static final int points_exchange_diamond_confirm_btn_format = 0x7f13056d;
  public static final int points_exchange_diamond_confirm_tips = 0x7f13056e;
  public static final int points_exchange_diamond_failed_tips = 0x7f13056f;
  public static final int points_exchange_diamond_success_tips = 0x7f130570;

  /**
   * Private constructor: no instances, only static access.
   */
  private R$string() {}
}
