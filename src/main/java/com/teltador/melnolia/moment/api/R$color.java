/*
 * Holds the integer resource ID for the moment item say-hi button color.
 */
package com.teltador.melnolia.moment.api;

public final class R$color {
  public static final int moment_item_button_say_hi = 2131100425;

  private R$color() { }
}
