/*
 * Holds 24 string resource ids as int constants, named in sorted order with values ascending in
 * step. Each field is an int id and not the text, so getting the words takes a lookup through
 * resources. As compile-time constants, the values are inlined into reading classes when those
 * compile.
 */
package com.teltador.melnolia.moment;

public final class R$string {
  /**
   * The two db_ entries are the only names here not starting with moment_, yet they are ids of the
   * same kind as the rest.
   */
  public static final int db_last_like_moment_reward_guide_time=0x7f13023c;

  public static final int db_last_post_moment_reward_guide_time=0x7f13023e;

  public static final int moment_detail_comment_input_hint=0x7f130439;

  public static final int moment_detail_title=0x7f13043a;

  public static final int moment_info_comment_list_load_failed_tips=0x7f13043c;

  public static final int moment_info_comment_post=0x7f13043d;

  public static final int moment_info_comment_reply_format=0x7f13043e;

  public static final int moment_info_comment_title=0x7f13043f;

  public static final int moment_info_empty_comment_tips=0x7f130440;

  public static final int moment_notification_title=0x7f130447;

  public static final int moment_notify_comment_delete_message=0x7f130448;

  public static final int moment_notify_moment_delete_message=0x7f130449;

  public static final int moment_post_bind_phone_dialog_message=0x7f13044c;

  public static final int moment_post_bind_phone_dialog_title=0x7f13044d;

  public static final int moment_post_bind_phone_positive_btn=0x7f13044e;

  public static final int moment_post_empty_image_warn=0x7f13044f;

  public static final int moment_post_failed_tips=0x7f130450;

  public static final int moment_post_image_max_limit=0x7f130451;

  public static final int moment_post_moment_failed_tips=0x7f130453;

  public static final int moment_post_success_tips=0x7f130454;

  public static final int moment_post_video_upload_limit=0x7f130456;

  public static final int moment_posting_tips=0x7f130457;

  public static final int moment_repost_btn=0x7f130458;

  public static final int moment_tab_recommend=0x7f13045b;

  /**
   * Private, so no other class can create an instance.
   */
  private R$string() {}
}
