/*
 * Pairs two attribute-id arrays with index constants that name each slot, for reading a view's
 * styled attributes. FMSettingItemView holds 18 ids and RoundedImageView holds 13. Each prefixed
 * constant is the position of that attribute in its array, which is also its position in the
 * TypedArray Android returns when that array is passed to obtainStyledAttributes.
 */
package com.teltador.baseui;

public final class R$styleable {
  
  /**
   * Indices 0 to 17 follow the array order exactly; for example FMSettingItemView_fmsiv_label_text
   * is 7, and element 7 of FMSettingItemView equals R$attr.fmsiv_label_text.
   */
  public static final int FMSettingItemView_fmsiv_arrow_src = 0;
  
  public static final int FMSettingItemView_fmsiv_icon_height = 1;
  
  public static final int FMSettingItemView_fmsiv_icon_label_margin = 2;
  
  public static final int FMSettingItemView_fmsiv_icon_src = 3;
  
  public static final int FMSettingItemView_fmsiv_icon_width = 4;
  
  public static final int FMSettingItemView_fmsiv_label_bold = 5;
  
  public static final int FMSettingItemView_fmsiv_label_height = 6;
  
  public static final int FMSettingItemView_fmsiv_label_text = 7;
  
  public static final int FMSettingItemView_fmsiv_label_textColor = 8;
  
  public static final int FMSettingItemView_fmsiv_label_textSize = 9;
  
  public static final int FMSettingItemView_fmsiv_label_width = 10;
  
  public static final int FMSettingItemView_fmsiv_padding_start_end = 11;
  
  public static final int FMSettingItemView_fmsiv_value_height = 12;
  
  public static final int FMSettingItemView_fmsiv_value_maxWidth = 13;
  
  public static final int FMSettingItemView_fmsiv_value_text = 14;
  
  public static final int FMSettingItemView_fmsiv_value_textColor = 15;
  
  public static final int FMSettingItemView_fmsiv_value_textSize = 16;
  
  public static final int FMSettingItemView_fmsiv_value_width = 17;
  
  /**
   * Index 0 is the framework scaleType attribute, so the custom riv_ indices start at 1; riv_oval
   * is 9, matching element 9 of RoundedImageView.
   */
  public static final int RoundedImageView_android_scaleType = 0;
  
  public static final int RoundedImageView_riv_border_color = 1;
  
  public static final int RoundedImageView_riv_border_width = 2;
  
  public static final int RoundedImageView_riv_corner_radius = 3;
  
  public static final int RoundedImageView_riv_corner_radius_bottom_left = 4;
  
  public static final int RoundedImageView_riv_corner_radius_bottom_right = 5;
  
  public static final int RoundedImageView_riv_corner_radius_top_left = 6;
  
  public static final int RoundedImageView_riv_corner_radius_top_right = 7;
  
  public static final int RoundedImageView_riv_mutate_background = 8;
  
  public static final int RoundedImageView_riv_oval = 9;
  
  public static final int RoundedImageView_riv_tile_mode = 10;
  
  public static final int RoundedImageView_riv_tile_mode_x = 11;
  
  public static final int RoundedImageView_riv_tile_mode_y = 12;
  
  /**
   * Reordering or inserting elements here without renumbering the index constants would make
   * lookups return the wrong attribute.
   */
  public static final int[] FMSettingItemView = new int[] { 
      0x7f04025d, 0x7f04025e, 0x7f04025f, 0x7f040260, 0x7f040261, 0x7f040262, 0x7f040263, 0x7f040264, 
      0x7f040265, 0x7f040266, 0x7f040267, 0x7f040268, 0x7f040269, 0x7f04026a, 0x7f04026b, 0x7f04026c, 
      0x7f04026d, 0x7f04026e };
  
  /**
   * Its first element is the one id not listed in R$attr, which is why
   * RoundedImageView_android_scaleType takes slot 0.
   */
  public static final int[] RoundedImageView = new int[] { 
      0x0101011d, 0x7f040466, 0x7f040467, 0x7f040468, 0x7f040469, 0x7f04046a, 0x7f04046b, 0x7f04046c, 
      0x7f04046d, 0x7f04046e, 0x7f04046f, 0x7f040470, 0x7f040471 };
  
  private R$styleable() {}
}
