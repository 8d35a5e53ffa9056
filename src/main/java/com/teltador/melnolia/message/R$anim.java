/*
 * Holds integer IDs for two animation resources, enter and exit, one apart.
 */
package com.teltador.melnolia.message;

public final class R$anim {
  public static final int message_user_say_hi_enter_anim = 2130772021;

  public static final int message_user_say_hi_exit_anim = 2130772022;

  private R$anim() {}
}
