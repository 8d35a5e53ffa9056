/*
 * Holds 36 int view ids, declared in rising value order, so no two names share an id and a given
 * id matches exactly one name here.
 */
package com.teltador.framework.ui;

public final class R$id {
  public static final int auto = 0x7f0a0091;

  public static final int auto_center = 0x7f0a0095;

  public static final int baseLayoutMain = 0x7f0a009a;

  public static final int bottom = 0x7f0a00a6;

  public static final int center = 0x7f0a00d0;

  public static final int ivTabIcon = 0x7f0a0274;

  public static final int ivTabRoundedIcon = 0x7f0a0275;

  public static final int iv_btn_back = 0x7f0a028a;

  public static final int iv_empty_icon = 0x7f0a028d;

  public static final int iv_error_icon = 0x7f0a028e;

  public static final int layoutRoot = 0x7f0a0357;

  public static final int linear = 0x7f0a038f;

  public static final int loading_indicator_view = 0x7f0a03a5;

  public static final int loading_tv = 0x7f0a03a9;

  public static final int mActionbarLayout = 0x7f0a03b0;

  public static final int mContentLayout = 0x7f0a03b1;

  public static final int mLoadingLayout = 0x7f0a03b6;

  public static final int mTopLayer = 0x7f0a03be;

  public static final int smart = 0x7f0a0506;

  public static final int tab_layout = 0x7f0a053b;

  public static final int top = 0x7f0a056b;

  public static final int tvTabName = 0x7f0a06b4;

  public static final int tvUnread = 0x7f0a06d3;

  public static final int tv_btn_retry = 0x7f0a06f1;

  public static final int tv_empty_tips = 0x7f0a06fd;

  public static final int tv_error_tips = 0x7f0a06fe;

  public static final int tv_title = 0x7f0a0712;

  /**
   * vStatusBarSpace and v_status_bar_space differ only in spelling but are two separate ids, so a
   * lookup must use the exact name that the view was given.
   */
  public static final int vStatusBarSpace = 0x7f0a077c;

  /**
   * vUnreadPoint and tvUnread are also distinct ids, even though their names are close.
   */
  public static final int vUnreadPoint = 0x7f0a077e;

  public static final int v_divider = 0x7f0a0786;

  public static final int v_status_bar_space = 0x7f0a0787;

  public static final int v_under_line = 0x7f0a0789;

  public static final int view_pager = 0x7f0a07a2;

  public static final int vs_content = 0x7f0a07ba;

  public static final int vs_status_layout = 0x7f0a07bb;

  public static final int vs_title = 0x7f0a07bc;

  /**
   * Private constructor, so the class only holds constants.
   */
  private R$id() {}
}
