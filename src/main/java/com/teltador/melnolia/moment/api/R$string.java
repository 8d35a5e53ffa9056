/*
 * Holds integer string resource IDs for the moment feature: comment, like, chat, say-hi and post
 * labels, list and post page titles, the post input hint, follow and nearby tab names, and text
 * for the delete confirmation dialogs.
 */
package com.teltador.melnolia.moment.api;

public final class R$string {
  public static final int moment_comment = 2131952692;

  public static final int moment_comment_delete_confirm_dialog_message = 2131952693;

  public static final int moment_delete_confirm_dialog_message = 2131952695;

  public static final int moment_delete_confirm_dialog_positive_btn = 2131952696;

  public static final int moment_like = 2131952705;

  public static final int moment_list_chat = 2131952706;

  public static final int moment_list_say_hi = 2131952707;

  public static final int moment_list_title = 2131952708;

  public static final int moment_post = 2131952715;

  public static final int moment_post_input_hint = 2131952722;

  public static final int moment_post_title = 2131952725;

  public static final int moment_tab_follow = 2131952729;

  public static final int moment_tab_nearby = 2131952730;

  private R$string() { }
}
