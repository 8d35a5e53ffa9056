/*
 * Holds style identifiers for a bottom pop-up animation and three translucent or transparent
 * dialog themes.
 */
package com.teltador.baseui;

public final class R$style {
  
  public static final int PopFromBottomAnim = 0x7f140181;
  
  public static final int Theme_Dialog_BSDTranslucent = 0x7f14026d;
  
  public static final int Theme_Dialog_Translucent = 0x7f14026e;
  
  public static final int Theme_Dialog_Transparent = 0x7f14026f;
  
  private R$style() {}
}
