/*
 * Holds string resource IDs; each int identifies text rather than containing it, so callers
 * resolve it with Context.getString or Resources.getString before showing it.
 */
package com.teltador.melnolia.recommend;

public final class R$string {
    public static final int db_female_video_show_guide = 0x7f130223;

    public static final int db_last_auto_open_new_user_reward_task_dialog_time = 0x7f130235;

    public static final int db_tv_wall_broadcast_show_cache = 0x7f130262;

    public static final int db_video_user_list_scroll_guide_visible = 0x7f13026a;

    public static final int recommend_age = 0x7f1305cb;

    public static final int recommend_filter_all = 0x7f1305ce;

    public static final int recommend_filter_can_say_hi = 0x7f1305cf;

    public static final int recommend_filter_label = 0x7f1305d0;

    public static final int recommend_online = 0x7f1305d4;

    public static final int recommend_real_people = 0x7f1305d6;

    public static final int recommend_title = 0x7f1305d7;

    public static final int reward_dialog_button_free_to_get = 0x7f1305fc;

    public static final int tv_wall_how_to_on_tv_tips = 0x7f130691;

    public static final int tv_wall_how_to_on_tv_title = 0x7f130692;

    public static final int tv_wall_lock_tips_format = 0x7f130693;

    public static final int tv_wall_on_tv_switch_dialog_message = 0x7f130694;

    public static final int tv_wall_on_tv_switch_dialog_title = 0x7f130695;

    /**
     * tv_wall_on_tv_switch_off and tv_wall_on_tv_switch_on are two separate IDs, 0x7f130696 and
     * 0x7f130697, so each is resolved on its own.
     */
    public static final int tv_wall_on_tv_switch_off = 0x7f130696;

    public static final int tv_wall_on_tv_switch_on = 0x7f130697;

    public static final int tv_wall_set_status_failed = 0x7f130698;

    public static final int tv_wall_set_status_success = 0x7f130699;

    public static final int user_list_discount_tips = 0x7f130711;

    /**
     * Same name as R$drawable.video_fast_call_button, yet a different value; passing this one
     * where a drawable is expected would resolve the wrong resource type.
     */
    public static final int video_fast_call_button = 0x7f13072e;

    public static final int video_tab_upload_video_show = 0x7f130737;

    public static final int video_user_list_no_more_tips = 0x7f130738;

    /**
     * Private, keeping the class a constant holder.
     */
    private R$string() {
    }
}
