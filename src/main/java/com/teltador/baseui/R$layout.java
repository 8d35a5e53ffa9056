/*
 * Holds the layout identifier for the setting item view.
 */
package com.teltador.baseui;

public final class R$layout {
  
  public static final int fm_setting_item_view = 0x7f0d00e1;
  
  private R$layout() {}
}
