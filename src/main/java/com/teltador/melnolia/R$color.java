/*
 * Non-instantiable holder of int constants, read only through its static fields; the names cover
 * purple and teal shades and a tab selector.
 */
package com.teltador.melnolia;

public final class R$color {
  private R$color() {
  }

  public static final int purple_200 = 2131100566;

  public static final int purple_500 = 2131100567;

  public static final int purple_700 = 2131100568;

  public static final int selector_main_tab_color = 2131100582;

  public static final int teal_200 = 2131100599;

  public static final int teal_700 = 2131100600;
}
