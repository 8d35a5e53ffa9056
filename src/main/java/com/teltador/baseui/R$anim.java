/*
 * Holds animation identifiers for sliding in from and out to the bottom.
 */
package com.teltador.baseui;

public final class R$anim {
  
  public static final int slide_in_from_bottom_300 = 0x7f010050;
  
  public static final int slide_out_to_bottom_300 = 0x7f010051;
  
  private R$anim() {}
}
