/*
 * Holds drawable resource IDs as @DrawableRes int constants, which lets Android lint flag an ID of
 * another resource type passed where a drawable is expected. The constants are static final
 * primitives, so the compiler copies their values into calling code and a changed value takes
 * effect only after callers are recompiled. They are listed in ascending ID order, which here also
 * follows alphabetical name order.
 */
package com.teltador.melnolia.recommend;

import androidx.annotation.DrawableRes;

public final class R$drawable {
    @DrawableRes
    public static final int new_user_reward_dialog_bg = 0x7f080293;

    @DrawableRes
    public static final int recommend_icon_filter = 0x7f0802f2;

    /**
     * Has an ID one above recommend_icon_filter; the two are separate drawables, so switching
     * between them means passing a different constant.
     */
    @DrawableRes
    public static final int recommend_icon_filter_highlight = 0x7f0802f3;

    @DrawableRes
    public static final int recommend_top_icon_coin_recharge = 0x7f0802f4;

    @DrawableRes
    public static final int recommend_top_icon_custom_service = 0x7f0802f5;

    @DrawableRes
    public static final int recommend_top_icon_fast_call_pair = 0x7f0802f6;

    @DrawableRes
    public static final int recommend_top_icon_invite_reward = 0x7f0802f7;

    @DrawableRes
    public static final int recommend_top_icon_welfare = 0x7f0802f8;

    @DrawableRes
    public static final int reward_dialog_button = 0x7f080308;

    @DrawableRes
    public static final int reward_dialog_title_icon = 0x7f08030a;

    @DrawableRes
    public static final int selector_new_user_task_item_bg = 0x7f08032f;

    @DrawableRes
    public static final int selector_recommend_filter_dialog_button_bg = 0x7f080339;

    @DrawableRes
    public static final int shape_batch_greet_dialog_location_shadow = 0x7f08035a;

    @DrawableRes
    public static final int shape_multi_greet_list_dialog_bg = 0x7f08041b;

    @DrawableRes
    public static final int shape_new_user_task_reward_bg = 0x7f08041c;

    @DrawableRes
    public static final int shape_recommend_banner_index_n = 0x7f080436;

    /**
     * Follows shape_recommend_banner_index_n at the next ID; the two names differ only in their
     * final letter and refer to distinct resources.
     */
    @DrawableRes
    public static final int shape_recommend_banner_index_s = 0x7f080437;

    @DrawableRes
    public static final int shape_recommend_discount_video_call_item_free_bg = 0x7f080438;

    @DrawableRes
    public static final int shape_recommend_filter_seekbar_button = 0x7f080439;

    @DrawableRes
    public static final int shape_recommend_list_avatar_default_bg = 0x7f08043a;

    @DrawableRes
    public static final int shape_recommend_list_bg = 0x7f08043b;

    @DrawableRes
    public static final int shape_recommend_list_loginer_male_shadow = 0x7f08043c;

    @DrawableRes
    public static final int shape_recommend_list_online_bg = 0x7f08043d;

    @DrawableRes
    public static final int shape_recommend_list_top_bg = 0x7f08043e;

    @DrawableRes
    public static final int shape_recommend_real_people_bg = 0x7f08043f;

    @DrawableRes
    public static final int shape_register_reward_dialog_content_bg = 0x7f080443;

    @DrawableRes
    public static final int shape_register_reward_dialog_gradient_bg = 0x7f080444;

    @DrawableRes
    public static final int shape_register_reward_item_bg = 0x7f080445;

    @DrawableRes
    public static final int shape_user_grid_list_bottom_shadow = 0x7f080468;

    /**
     * The bottom and top shadow variants sit at consecutive IDs, 0x7f080468 and 0x7f080469.
     */
    @DrawableRes
    public static final int shape_user_grid_list_top_shadow = 0x7f080469;

    @DrawableRes
    public static final int shape_user_list_online_tag_bg = 0x7f08048c;

    @DrawableRes
    public static final int shape_user_list_shadow_with_corner = 0x7f08048d;

    @DrawableRes
    public static final int shape_video_tab_upload_video_show_button_bg = 0x7f0804a3;

    @DrawableRes
    public static final int shape_video_user_list_top_shadow = 0x7f0804a4;

    @DrawableRes
    public static final int tv_wall_bg = 0x7f0804b7;

    @DrawableRes
    public static final int user_list_beauty_icon_chat = 0x7f0804f2;

    @DrawableRes
    public static final int user_list_beauty_icon_say_hi = 0x7f0804f3;

    @DrawableRes
    public static final int user_list_discount_icon_call = 0x7f0804f4;

    @DrawableRes
    public static final int user_list_discount_tips_icon = 0x7f0804f5;

    @DrawableRes
    public static final int user_list_recommend_discount_video_call_right_arrow_icon = 0x7f0804f6;

    @DrawableRes
    public static final int user_search_icon_search = 0x7f0804fd;

    /**
     * Shares its name with R$string.video_fast_call_button, but the two are separate constants
     * with different values, 0x7f080519 here and 0x7f13072e there, because each resource type has
     * its own class.
     */
    @DrawableRes
    public static final int video_fast_call_button = 0x7f080519;

    @DrawableRes
    public static final int video_icon_search = 0x7f08051a;

    /**
     * The black_theme variant follows video_icon_search at the next ID.
     */
    @DrawableRes
    public static final int video_icon_search_black_theme = 0x7f08051b;

    /**
     * Private, leaving the class as a holder of static constants only.
     */
    private R$drawable() {
    }
}
