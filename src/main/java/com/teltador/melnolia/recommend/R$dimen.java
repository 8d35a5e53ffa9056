/*
 * Holds dimension resource IDs as @DimenRes constants; each is an ID, so callers resolve it, for
 * example with Resources.getDimensionPixelSize, to get an actual size.
 */
package com.teltador.melnolia.recommend;

import androidx.annotation.DimenRes;

public final class R$dimen {
    @DimenRes
    public static final int recommend_grid_item_margin = 0x7f07038c;

    @DimenRes
    public static final int recommend_list_picture_coner = 0x7f07038d;

    @DimenRes
    public static final int recommend_top_item_height = 0x7f07038e;

    @DimenRes
    public static final int recommend_top_item_width = 0x7f07038f;

    @DimenRes
    public static final int tv_wall_height = 0x7f0703b7;

    @DimenRes
    public static final int user_grid_list_radius = 0x7f0703cf;

    @DimenRes
    public static final int user_list_normal_avatar_height = 0x7f0703d7;

    /**
     * Paired with user_list_normal_avatar_height; width and height are separate resources and can
     * be changed independently.
     */
    @DimenRes
    public static final int user_list_normal_avatar_width = 0x7f0703d8;

    @DimenRes
    public static final int video_tab_height = 0x7f0703da;

    private R$dimen() {
    }
}
