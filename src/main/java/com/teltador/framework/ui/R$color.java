/*
 * Holds int resource ids for thirteen colors, each read by its name; the private constructor
 * prevents instances.
 */
package com.teltador.framework.ui;

public final class R$color {
  public static final int app_divider_light = 0x7f060020;

  public static final int black = 0x7f060027;

  public static final int color_app_background = 0x7f060041;

  public static final int color_flymeos_status_bar_font = 0x7f060042;

  public static final int color_navigation_bar = 0x7f060043;

  public static final int color_status_bar_half_transparent = 0x7f060044;

  /**
   * color_transparent and color_status_bar_half_transparent are separate ids, so each must be
   * looked up by its own name.
   */
  public static final int color_transparent = 0x7f060045;

  public static final int purple_200 = 0x7f060396;

  public static final int purple_500 = 0x7f060397;

  public static final int purple_700 = 0x7f060398;

  public static final int teal_200 = 0x7f0603b7;

  public static final int teal_700 = 0x7f0603b8;

  public static final int white = 0x7f0603f3;

  private R$color() {}
}
