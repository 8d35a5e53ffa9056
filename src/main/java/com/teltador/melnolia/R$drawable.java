/*
 * Non-instantiable holder of int constants for tab icons and shapes. The main_tab_icon names come
 * in _n and _s pairs for each tab, each tab also has a selector_main_tab_icon entry, and the video
 * tab adds black-theme variants. The main_tab_icon values run consecutively from 2131231268 to
 * 2131231279, and the six selector values from 2131231526 to 2131231531.
 */
package com.teltador.melnolia;

public final class R$drawable {
  private R$drawable() {
  }

  public static final int main_tab_icon_me_n = 2131231268;

  public static final int main_tab_icon_me_s = 2131231269;

  public static final int main_tab_icon_message_n = 2131231270;

  public static final int main_tab_icon_message_s = 2131231271;

  public static final int main_tab_icon_moment_n = 2131231272;

  public static final int main_tab_icon_moment_s = 2131231273;

  public static final int main_tab_icon_recommend_n = 2131231274;

  public static final int main_tab_icon_recommend_s = 2131231275;

  public static final int main_tab_icon_recommend_top = 2131231276;

  public static final int main_tab_icon_video_black_theme = 2131231277;

  public static final int main_tab_icon_video_n = 2131231278;

  public static final int main_tab_icon_video_s = 2131231279;

  public static final int selector_main_tab_icon_me = 2131231526;

  public static final int selector_main_tab_icon_message = 2131231527;

  public static final int selector_main_tab_icon_moment = 2131231528;

  public static final int selector_main_tab_icon_recommend = 2131231529;

  public static final int selector_main_tab_icon_video = 2131231530;

  public static final int selector_main_tab_icon_video_black_theme = 2131231531;

  public static final int shape_avatar_auth_guide_bg = 2131231573;

  public static final int shape_notification_bg = 2131231773;

  public static final int shape_splash_skip_bg = 2131231831;
}
