/*
 * Holds custom attribute identifiers for two views: fmsiv_ attributes for a setting item and riv_
 * attributes for a rounded image.
 */
package com.teltador.baseui;

public final class R$attr {
  
  /**
   * The fmsiv_ values run consecutively in the same order as R$styleable.FMSettingItemView, so
   * each constant here equals that array's element at the matching FMSettingItemView_ index.
   */
  public static final int fmsiv_arrow_src = 0x7f04025d;
  
  public static final int fmsiv_icon_height = 0x7f04025e;
  
  public static final int fmsiv_icon_label_margin = 0x7f04025f;
  
  public static final int fmsiv_icon_src = 0x7f040260;
  
  public static final int fmsiv_icon_width = 0x7f040261;
  
  public static final int fmsiv_label_bold = 0x7f040262;
  
  public static final int fmsiv_label_height = 0x7f040263;
  
  public static final int fmsiv_label_text = 0x7f040264;
  
  public static final int fmsiv_label_textColor = 0x7f040265;
  
  public static final int fmsiv_label_textSize = 0x7f040266;
  
  public static final int fmsiv_label_width = 0x7f040267;
  
  public static final int fmsiv_padding_start_end = 0x7f040268;
  
  public static final int fmsiv_value_height = 0x7f040269;
  
  public static final int fmsiv_value_maxWidth = 0x7f04026a;
  
  public static final int fmsiv_value_text = 0x7f04026b;
  
  public static final int fmsiv_value_textColor = 0x7f04026c;
  
  public static final int fmsiv_value_textSize = 0x7f04026d;
  
  public static final int fmsiv_value_width = 0x7f04026e;
  
  /**
   * The riv_ values fill R$styleable.RoundedImageView from index 1 onward, because index 0 there
   * holds the framework scaleType attribute; for example riv_border_color sits at index 1.
   */
  public static final int riv_border_color = 0x7f040466;
  
  public static final int riv_border_width = 0x7f040467;
  
  public static final int riv_corner_radius = 0x7f040468;
  
  public static final int riv_corner_radius_bottom_left = 0x7f040469;
  
  public static final int riv_corner_radius_bottom_right = 0x7f04046a;
  
  public static final int riv_corner_radius_top_left = 0x7f04046b;
  
  public static final int riv_corner_radius_top_right = 0x7f04046c;
  
  public static final int riv_mutate_background = 0x7f04046d;
  
  /**
   * riv_oval equals element 9 of R$styleable.RoundedImageView, the slot that
   * RoundedImageView_riv_oval names.
   */
  public static final int riv_oval = 0x7f04046e;
  
  public static final int riv_tile_mode = 0x7f04046f;
  
  public static final int riv_tile_mode_x = 0x7f040470;
  
  public static final int riv_tile_mode_y = 0x7f040471;
  
  private R$attr() {}
}
