/*
 * Holds 14 drawable resource ids as int constants, listed by name with values rising in the same
 * order. Each is static final with a constant initializer, so any class that reads it copies the
 * value when that class is compiled. Edits here reach those callers only after they are
 * recompiled.
 */
package com.teltador.melnolia.moment;

public final class R$drawable {
  public static final int moment_common_icon_time=0x7f08025f;

  public static final int moment_icon_notification=0x7f080264;

  public static final int moment_icon_post=0x7f080265;

  public static final int moment_post_failed_icon_close=0x7f080266;

  public static final int moment_post_failed_icon_warn=0x7f080267;

  public static final int moment_post_icon_picture_add=0x7f080268;

  public static final int moment_post_icon_picture_del=0x7f080269;

  public static final int moment_post_reward_guide_bg=0x7f08026a;

  public static final int selector_moment_post_btn_bg=0x7f08032d;

  public static final int selector_moment_repost_btn_bg=0x7f08032e;

  public static final int shape_moment_detail_comment_input_bg=0x7f080417;

  public static final int shape_moment_like_reward_guide_bg=0x7f080418;

  public static final int shape_moment_notification_origin_content_bg=0x7f080419;

  public static final int shape_moment_posting_bg=0x7f08041a;

  private R$drawable() {}
}
