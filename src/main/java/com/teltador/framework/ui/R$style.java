/*
 * Holds the int id of a single style, Theme_Transparent; the class cannot be instantiated.
 */
package com.teltador.framework.ui;

public final class R$style {
  public static final int Theme_Transparent = 0x7f1402c4;

  private R$style() {}
}
