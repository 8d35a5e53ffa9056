/*
 * Holds layout resource IDs as @LayoutRes constants, the kind of value passed to
 * LayoutInflater.inflate, as the pay binding classes do with their own R.layout entries. Each
 * constant names one layout resource, and inflating it yields that layout's root view.
 */
package com.teltador.melnolia.recommend;

import androidx.annotation.LayoutRes;

public final class R$layout {
    @LayoutRes
    public static final int recommend_filter_dialog = 0x7f0d01d4;

    @LayoutRes
    public static final int recommend_fragment = 0x7f0d01d5;

    @LayoutRes
    public static final int recommend_grid_menu_layout = 0x7f0d01d6;

    @LayoutRes
    public static final int recommend_top_layout = 0x7f0d01d7;

    @LayoutRes
    public static final int register_reward_dialog = 0x7f0d01d9;

    @LayoutRes
    public static final int register_reward_dialog_adapter = 0x7f0d01da;

    @LayoutRes
    public static final int tv_wall_layout = 0x7f0d01f2;

    @LayoutRes
    public static final int tv_wall_list_item_layout = 0x7f0d01f3;

    @LayoutRes
    public static final int user_list_banner_vh = 0x7f0d0206;

    @LayoutRes
    public static final int user_list_beauty_vh = 0x7f0d0207;

    @LayoutRes
    public static final int user_list_discount_vh = 0x7f0d0208;

    /**
     * user_list_fragment and video_user_list_fragment are separate layouts with different IDs
     * despite the shared suffix.
     */
    @LayoutRes
    public static final int user_list_fragment = 0x7f0d0209;

    @LayoutRes
    public static final int user_list_vh = 0x7f0d020a;

    @LayoutRes
    public static final int video_home_fragment = 0x7f0d0216;

    @LayoutRes
    public static final int video_user_list_fragment = 0x7f0d0220;

    @LayoutRes
    public static final int video_user_list_user_info_layout = 0x7f0d0221;

    /**
     * Private, so the class is never instantiated and serves only its constants.
     */
    private R$layout() {
    }
}
