/*
 * Holds three style resource IDs in character-code name order, so uppercase TransBottomSheetTheme
 * comes first.
 */
package com.teltador.melnolia.message;

public final class R$style {
  public static final int TransBottomSheetTheme = 2132017975;

  public static final int bottomSheetStyleWrapper = 2132018370;

  public static final int horizontal_light_thin_divider = 2132018372;

  private R$style() {}
}
