/*
 * Groups the attribute ids for stl_SmartTabLayout as one int array, with one index constant per
 * attribute giving that attribute's position in the array.
 */
package com.teltador.framework.ui;

public final class R$styleable {
  /**
   * The entries are the 29 R$attr stl_ ids in rising order. Each index constant below must keep
   * pointing at its own attribute, so reordering or inserting entries shifts every index after
   * that point.
   */
  public static final int[] stl_SmartTabLayout = { 0x7f04052b, 0x7f04052c, 0x7f04052d, 0x7f04052e,
      0x7f04052f, 0x7f040530, 0x7f040531, 0x7f040532, 0x7f040533, 0x7f040534, 0x7f040535,
      0x7f040536, 0x7f040537, 0x7f040538, 0x7f040539, 0x7f04053a, 0x7f04053b, 0x7f04053c,
      0x7f04053d, 0x7f04053e, 0x7f04053f, 0x7f040540, 0x7f040541, 0x7f040542, 0x7f040543,
      0x7f040544, 0x7f040545, 0x7f040546, 0x7f040547 };

  /**
   * The indices run from 0 to 28 with no gaps. For example, stl_SmartTabLayout_stl_indicatorColor
   * = 15 selects the entry that equals R$attr.stl_indicatorColor.
   */
  public static final int stl_SmartTabLayout_stl_clickable = 0;

  public static final int stl_SmartTabLayout_stl_customTabTextLayoutId = 1;

  public static final int stl_SmartTabLayout_stl_customTabTextViewId = 2;

  public static final int stl_SmartTabLayout_stl_defaultTabBackground = 3;

  public static final int stl_SmartTabLayout_stl_defaultTabTextAllCaps = 4;

  public static final int stl_SmartTabLayout_stl_defaultTabTextColor = 5;

  public static final int stl_SmartTabLayout_stl_defaultTabTextHorizontalPadding = 6;

  public static final int stl_SmartTabLayout_stl_defaultTabTextMinWidth = 7;

  public static final int stl_SmartTabLayout_stl_defaultTabTextSize = 8;

  public static final int stl_SmartTabLayout_stl_distributeEvenly = 9;

  public static final int stl_SmartTabLayout_stl_dividerColor = 10;

  public static final int stl_SmartTabLayout_stl_dividerColors = 11;

  public static final int stl_SmartTabLayout_stl_dividerThickness = 12;

  public static final int stl_SmartTabLayout_stl_drawDecorationAfterTab = 13;

  public static final int stl_SmartTabLayout_stl_indicatorAlwaysInCenter = 14;

  public static final int stl_SmartTabLayout_stl_indicatorColor = 15;

  public static final int stl_SmartTabLayout_stl_indicatorColors = 16;

  public static final int stl_SmartTabLayout_stl_indicatorCornerRadius = 17;

  public static final int stl_SmartTabLayout_stl_indicatorGravity = 18;

  public static final int stl_SmartTabLayout_stl_indicatorInFront = 19;

  public static final int stl_SmartTabLayout_stl_indicatorInterpolation = 20;

  public static final int stl_SmartTabLayout_stl_indicatorThickness = 21;

  public static final int stl_SmartTabLayout_stl_indicatorWidth = 22;

  public static final int stl_SmartTabLayout_stl_indicatorWithoutPadding = 23;

  public static final int stl_SmartTabLayout_stl_overlineColor = 24;

  public static final int stl_SmartTabLayout_stl_overlineThickness = 25;

  public static final int stl_SmartTabLayout_stl_titleOffset = 26;

  public static final int stl_SmartTabLayout_stl_underlineColor = 27;

  /**
   * 28 is the last valid index, one less than the array length of 29; anything higher would fall
   * outside the array.
   */
  public static final int stl_SmartTabLayout_stl_underlineThickness = 28;

  /**
   * Private constructor, so the array and the indices are reached only statically.
   */
  private R$styleable() {}
}
