package com.teltador.melnolia;

/**
 * Theme ids. Theme_MelnoLia_Splash is 0x7F140272, two entries after Theme_MelnoLia at 0x7F140270.
 */
public final class R$style {
  private R$style() {
  }

  public static final int Theme_MelnoLia = 2132017776;

  public static final int Theme_MelnoLia_Splash = 2132017778;

  public static final int Theme_MelnoLia_StartingWindowTheme = 2132017779;
}
