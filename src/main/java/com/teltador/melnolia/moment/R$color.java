/*
 * Holds a single color resource id, and the private constructor keeps other classes from creating
 * instances.
 */
package com.teltador.melnolia.moment;

public final class R$color {
  public static final int moment_item_button_say_hi=0x7f060309;

  private R$color() {}
}
