/*
 * Holds integer resource IDs for moment drawables: comment, more, moment_icon_like_c and
 * moment_icon_like_n icons, plus the say-hi button background.
 */
package com.teltador.melnolia.moment.api;

public final class R$drawable {
  public static final int moment_icon_comment = 2131231328;

  public static final int moment_icon_like_c = 2131231329;

  public static final int moment_icon_like_n = 2131231330;

  public static final int moment_icon_more = 2131231331;

  public static final int moment_say_hi_button_bg = 2131231339;

  private R$drawable() { }
}
