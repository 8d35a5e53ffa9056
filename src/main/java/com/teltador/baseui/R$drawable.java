/*
 * Holds drawable identifiers for a setting item's arrow icon, background selector and red point
 * shape.
 */
package com.teltador.baseui;

public final class R$drawable {
  
  public static final int fm_setting_item_icon_arrow = 0x7f080179;
  
  public static final int selector_fm_setting_item_bg = 0x7f080321;
  
  public static final int shape_setting_item_red_point = 0x7f080455;
  
  private R$drawable() {}
}
