/*
 * Holds int ids for 29 stl_ attributes. Each value also appears in R$styleable.stl_SmartTabLayout,
 * at the index named by the matching stl_SmartTabLayout_ constant.
 */
package com.teltador.framework.ui;

public final class R$attr {
  /**
   * The names are listed alphabetically, and their values rise by one in that same order, which is
   * also the order of the styleable array.
   */
  public static final int stl_clickable = 0x7f04052b;

  public static final int stl_customTabTextLayoutId = 0x7f04052c;

  public static final int stl_customTabTextViewId = 0x7f04052d;

  public static final int stl_defaultTabBackground = 0x7f04052e;

  public static final int stl_defaultTabTextAllCaps = 0x7f04052f;

  public static final int stl_defaultTabTextColor = 0x7f040530;

  public static final int stl_defaultTabTextHorizontalPadding = 0x7f040531;

  public static final int stl_defaultTabTextMinWidth = 0x7f040532;

  public static final int stl_defaultTabTextSize = 0x7f040533;

  public static final int stl_distributeEvenly = 0x7f040534;

  public static final int stl_dividerColor = 0x7f040535;

  public static final int stl_dividerColors = 0x7f040536;

  public static final int stl_dividerThickness = 0x7f040537;

  public static final int stl_drawDecorationAfterTab = 0x7f040538;

  public static final int stl_indicatorAlwaysInCenter = 0x7f040539;

  /**
   * Example: stl_indicatorColor is at index 15 of the styleable array and stl_indicatorColors is
   * at 16. The singular and plural names are separate ids, so a caller must pick the exact one.
   */
  public static final int stl_indicatorColor = 0x7f04053a;

  public static final int stl_indicatorColors = 0x7f04053b;

  public static final int stl_indicatorCornerRadius = 0x7f04053c;

  public static final int stl_indicatorGravity = 0x7f04053d;

  public static final int stl_indicatorInFront = 0x7f04053e;

  public static final int stl_indicatorInterpolation = 0x7f04053f;

  public static final int stl_indicatorThickness = 0x7f040540;

  public static final int stl_indicatorWidth = 0x7f040541;

  public static final int stl_indicatorWithoutPadding = 0x7f040542;

  public static final int stl_overlineColor = 0x7f040543;

  public static final int stl_overlineThickness = 0x7f040544;

  public static final int stl_titleOffset = 0x7f040545;

  public static final int stl_underlineColor = 0x7f040546;

  public static final int stl_underlineThickness = 0x7f040547;

  /**
   * Private constructor, so the class only ever serves its constants.
   */
  private R$attr() {}
}
