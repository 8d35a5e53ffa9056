/*
 * Holds the int resource ids of two animations; the class cannot be instantiated.
 */
package com.teltador.framework.ui;

public final class R$anim {
  public static final int fade_in = 0x7f010023;

  public static final int fade_out = 0x7f010024;

  private R$anim() {}
}
