/*
 * Holds integer identifiers of the id resource type, covering the setting item's icon, label,
 * value, arrow and red point views plus the names clamp, mirror and repeat.
 */
package com.teltador.baseui;

public final class R$id {
  
  public static final int clamp = 0x7f0a00e2;
  
  public static final int icon_label_id_icon = 0x7f0a01d9;
  
  public static final int icon_label_id_label = 0x7f0a01da;
  
  public static final int iv_arrow = 0x7f0a0287;
  
  public static final int iv_icon = 0x7f0a028f;
  
  public static final int ivLeftRedPoint = 0x7f0a0250;
  
  public static final int mirror = 0x7f0a040d;
  
  public static final int repeat = 0x7f0a04c0;
  
  public static final int tv_label = 0x7f0a0702;
  
  public static final int tv_value = 0x7f0a0716;
  
  private R$id() {}
}
