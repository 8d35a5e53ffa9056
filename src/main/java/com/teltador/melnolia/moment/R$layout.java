/*
 * Holds 14 layout resource ids as int constants, named in sorted order with values rising
 * alongside. Compile-time constants are copied into the classes that read them when those classes
 * compile, so a changed value here reaches them only after a rebuild.
 */
package com.teltador.melnolia.moment;

public final class R$layout {
  public static final int activity_moment_info=0x7f0d002d;

  public static final int activity_moment_notification_list=0x7f0d002e;

  public static final int activity_moment_post=0x7f0d002f;

  public static final int activity_user_moment_list=0x7f0d003d;

  public static final int adapter_moment_post_picture_item=0x7f0d004d;

  public static final int fragment_moment_home=0x7f0d00e9;

  public static final int fragment_moment_list=0x7f0d00ea;

  public static final int layout_moment_comment=0x7f0d012c;

  public static final int layout_moment_comment_input=0x7f0d012d;

  public static final int layout_moment_comment_item=0x7f0d012e;

  public static final int layout_moment_info_header=0x7f0d012f;

  public static final int layout_moment_notification_item=0x7f0d0131;

  public static final int layout_moment_post_emoji=0x7f0d0132;

  public static final int moment_post_menu_dialog=0x7f0d017c;

  /**
   * Private constructor, since the class is only a holder.
   */
  private R$layout() {}
}
