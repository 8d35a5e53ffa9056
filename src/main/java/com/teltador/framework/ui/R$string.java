/*
 * Holds int resource ids for twenty shared strings, which callers pass to resource lookups instead
 * of hard-coding the text.
 */
package com.teltador.framework.ui;

/**
 * This class has the same simple name as com.teltador.fileloader.R$string, but the two are
 * separate classes with different constants, so a file must import the one whose constant it
 * needs.
 */
public final class R$string {
  public static final int common_back = 0x7f1301c4;

  public static final int common_cancel = 0x7f1301c5;

  public static final int common_check_your_network = 0x7f1301c6;

  public static final int common_delete = 0x7f1301c9;

  public static final int common_failed_to_load_data = 0x7f1301ca;

  public static final int common_feedback = 0x7f1301cb;

  public static final int common_get_premium = 0x7f1301cd;

  public static final int common_later = 0x7f1301d1;

  public static final int common_login_failed = 0x7f1301d2;

  public static final int common_network_error = 0x7f1301d3;

  public static final int common_no = 0x7f1301d4;

  public static final int common_not_support = 0x7f1301d5;

  public static final int common_param_error = 0x7f1301d7;

  public static final int common_retry = 0x7f1301d8;

  public static final int common_setting = 0x7f1301d9;

  public static final int common_sing_in = 0x7f1301da;

  public static final int common_sure = 0x7f1301db;

  public static final int common_yes = 0x7f1301df;

  /**
   * load_more_end and load_more_failed sit outside the common_ group but follow the same rules as
   * every other constant here.
   */
  public static final int load_more_end = 0x7f130366;

  public static final int load_more_failed = 0x7f130367;

  private R$string() {}
}
