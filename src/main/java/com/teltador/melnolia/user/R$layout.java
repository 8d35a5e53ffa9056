/*
 * Maps layout resource names to int identifiers held as constant variables, sorted by name with
 * the values rising in step. The name prefixes run from activity_ through wechat_, but each value
 * is an opaque key per layout, not an index.
 */
package com.teltador.melnolia.user;

public final class R$layout {
    public static final int activity_relationship = 2131558454;
    /**
     * These two entries hold adjacent values for two different layouts. Passing
     * activity_user_info_edit where activity_user_info_content_edit is meant loads a different
     * layout with no compile error, because both are plain ints.
     */
    public static final int activity_user_info_content_edit = 2131558459;
    public static final int activity_user_info_edit = 2131558460;
    public static final int activity_user_tag_edit = 2131558462;
    public static final int adapter_followers_fans_item = 2131558467;
    public static final int adapter_user_info_photo_wall_item = 2131558482;
    public static final int adapter_user_occupation_grid_item = 2131558483;
    public static final int adapter_user_photo_edit_item = 2131558484;
    public static final int adapter_user_photo_preview_item = 2131558485;
    /**
     * The three backpack_* layouts take 2131558496 to 2131558498 in a row, yet the next name,
     * dialog_audio_sincere_record_fragment, jumps to 2131558581.
     */
    public static final int backpack_activity = 2131558496;
    public static final int backpack_list_adapter = 2131558497;
    public static final int backpack_list_fragment = 2131558498;
    public static final int dialog_audio_sincere_record_fragment = 2131558581;
    public static final int dialog_occupation_select = 2131558601;
    public static final int dialog_province_wheel_picker = 2131558604;
    public static final int dialog_user_info_menu_bottom = 2131558609;
    public static final int fragment_followers_fans_list = 2131558628;
    public static final int fragment_relationship = 2131558635;
    public static final int fragment_user_info = 2131558636;
    public static final int layout_in_review_item = 2131558684;
    public static final int layout_others_sincere = 2131558708;
    public static final int layout_relationship_tab = 2131558717;
    public static final int layout_self_sincere = 2131558719;
    /**
     * The seventeen layout_user_* entries from here to layout_user_tag_selected_item fill
     * 2131558729 to 2131558745, one per name, with no gap.
     */
    public static final int layout_user_base_info = 2131558729;
    public static final int layout_user_info_auth = 2131558730;
    public static final int layout_user_info_bottom_operate = 2131558731;
    public static final int layout_user_info_item = 2131558732;
    public static final int layout_user_info_moment = 2131558733;
    public static final int layout_user_info_moment_item = 2131558734;
    public static final int layout_user_info_more_info = 2131558735;
    public static final int layout_user_info_photo_wall = 2131558736;
    public static final int layout_user_info_relationship = 2131558737;
    public static final int layout_user_info_simple_info = 2131558738;
    public static final int layout_user_info_tag_list = 2131558739;
    public static final int layout_user_info_top = 2131558740;
    public static final int layout_user_photo_edit = 2131558741;
    public static final int layout_user_photo_preview_edit = 2131558742;
    public static final int layout_user_photo_preview_say_hi = 2131558743;
    public static final int layout_user_relationship_status = 2131558744;
    public static final int layout_user_tag_selected_item = 2131558745;
    public static final int reward_icon_label_layout = 2131558875;
    public static final int user_active_info_activity = 2131558909;
    public static final int user_active_info_item_layout = 2131558910;
    public static final int user_active_info_layout = 2131558911;
    public static final int user_active_info_param_layout = 2131558912;
    public static final int user_activity = 2131558913;
    public static final int user_bottom_layout = 2131558914;
    public static final int user_info_edit_video_show_layout = 2131558915;
    /**
     * The values jump from 2131558915 to 2131558923 here, and again from 2131558924 to 2131558929
     * at user_tag_list_fragment, so spacing varies even within the user_* prefix.
     */
    public static final int user_moment_fragment = 2131558923;
    public static final int user_more_info_fragment = 2131558924;
    public static final int user_tag_list_fragment = 2131558929;
    public static final int user_top_fragment = 2131558933;
    public static final int wechat_edit_activity = 2131558949;

    /**
     * The constructor is private, so the class holds only static constants and is never
     * instantiated.
     */
    private R$layout() {
    }
}
