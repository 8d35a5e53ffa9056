/*
 * Maps layout names to the int ids passed to calls such as setContentView and
 * LayoutInflater.inflate. Only five fields carry their value at declaration and are compile-time
 * constants. The others are blank finals filled in by the static initializer, so code that reads
 * them fetches the value from this class at run time and cannot use them as switch case labels.
 * Values rise with the alphabetical order of the names.
 */
package com.teltador.melnolia.call;

public final class R$layout {
    public static final int call_ringing_activity;
    public static final int call_ringing_dialog_activity;
    public static final int call_ringing_dialog_audio_layout;
    public static final int call_ringing_dialog_video_layout;
    public static final int call_ringing_female_activity;
    public static final int create_call_param_activity;
    /**
     * dialog_call_invite, dialog_call_pair and dialog_call_pair_layout take the consecutive
     * constants 2131558587 to 2131558589. Their values are copied into each class that reads them
     * when that class is compiled.
     */
    public static final int dialog_call_invite = 2131558587;
    public static final int dialog_call_pair = 2131558588;
    public static final int dialog_call_pair_layout = 2131558589;
    public static final int fast_call_pair_activity;
    public static final int float_call_layout;
    public static final int join_call_activity;
    public static final int layout_audio_call;
    public static final int layout_call_diamond_goods_horizontal;
    public static final int layout_call_diamond_goods_item;
    public static final int layout_call_diamond_goods_vertical;
    public static final int layout_call_intimacy_privilege_info;
    public static final int layout_call_monitor_toast_view;
    public static final int layout_call_privilege;
    public static final int layout_call_top;
    public static final int layout_call_top_diamond;
    public static final int layout_call_window;
    /**
     * layout_calling_menu is an inline constant (2131558664). The two
     * layout_calling_menu_*_operate ids next to it in value, 2131558665 and 2131558666, come from
     * the static block, so only layout_calling_menu can appear as a case label.
     */
    public static final int layout_calling_menu = 2131558664;
    public static final int layout_calling_menu_audio_operate;
    public static final int layout_calling_menu_video_operate;
    public static final int layout_calling_v2;
    public static final int layout_level_call_privilege_info;
    public static final int layout_receive_audio_call_button;
    public static final int layout_receive_call_female_audio;
    public static final int layout_receive_call_female_video;
    public static final int layout_receive_call_male_audio;
    public static final int layout_receive_call_male_video;
    public static final int layout_receive_video_call_button;
    public static final int layout_start_call_female;
    public static final int layout_start_call_male_audio;
    public static final int layout_start_call_male_video;
    public static final int layout_video_call;
    public static final int layout_video_view_wrapper;
    public static final int start_call_activity;
    /**
     * wait_to_join_call_activity is the last inline constant, and its 2131558946 is the largest
     * value in this class, above start_call_activity at 2131558889.
     */
    public static final int wait_to_join_call_activity = 2131558946;

    static {
        call_ringing_activity = 2131558507;
        call_ringing_dialog_activity = 2131558508;
        call_ringing_dialog_audio_layout = 2131558509;
        call_ringing_dialog_video_layout = 2131558510;
        call_ringing_female_activity = 2131558511;
        create_call_param_activity = 2131558560;
        fast_call_pair_activity = 2131558622;
        float_call_layout = 2131558624;
        join_call_activity = 2131558650;
        layout_audio_call = 2131558652;
        layout_call_diamond_goods_horizontal = 2131558655;
        layout_call_diamond_goods_item = 2131558656;
        layout_call_diamond_goods_vertical = 2131558657;
        layout_call_intimacy_privilege_info = 2131558658;
        layout_call_monitor_toast_view = 2131558659;
        layout_call_privilege = 2131558660;
        layout_call_top = 2131558661;
        layout_call_top_diamond = 2131558662;
        layout_call_window = 2131558663;
        layout_calling_menu_audio_operate = 2131558665;
        layout_calling_menu_video_operate = 2131558666;
        layout_calling_v2 = 2131558667;
        layout_level_call_privilege_info = 2131558689;
        layout_receive_audio_call_button = 2131558711;
        layout_receive_call_female_audio = 2131558712;
        layout_receive_call_female_video = 2131558713;
        layout_receive_call_male_audio = 2131558714;
        layout_receive_call_male_video = 2131558715;
        layout_receive_video_call_button = 2131558716;
        layout_start_call_female = 2131558720;
        layout_start_call_male_audio = 2131558721;
        layout_start_call_male_video = 2131558722;
        layout_video_call = 2131558746;
        layout_video_view_wrapper = 2131558747;
        start_call_activity = 2131558889;
    }

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private R$layout() {
    }
}
