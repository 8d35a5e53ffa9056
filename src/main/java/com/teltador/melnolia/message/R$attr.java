/*
 * Holds one attribute resource ID, the same value R$styleable lists at index 0.
 */
package com.teltador.melnolia.message;

public final class R$attr {
  public static final int type = 2130970176;

  private R$attr() {}
}
