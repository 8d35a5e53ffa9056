/*
 * Non-instantiable holder of two int constants for splash layouts.
 */
package com.teltador.melnolia;

public final class R$layout {
  private R$layout() {
  }

  public static final int splash_activity = 2131558886;

  public static final int splash_countdown_layout = 2131558887;
}
