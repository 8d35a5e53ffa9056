/*
 * Holds int resource ids for five drawables, each looked up by name; the private constructor keeps
 * the class from being instantiated.
 */
package com.teltador.framework.ui;

public final class R$drawable {
  public static final int common_icon_back_black = 0x7f08010a;

  public static final int selector_status_layout_refresh_btn_bg = 0x7f080340;

  public static final int shape_loading_bg = 0x7f0803f6;

  public static final int shape_tab_unread_bg = 0x7f080458;

  public static final int tab_item_unread_red_point = 0x7f0804b2;

  private R$drawable() {}
}
