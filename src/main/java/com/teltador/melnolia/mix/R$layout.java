/*
 * Int constants naming layout resources for report screens and dialogs, gift panel and list
 * pieces, recommendation list items, and the video preview and video show screens; callers pass
 * these values when inflating layouts. Their values are inlined at compile time into every caller.
 */
package com.teltador.melnolia.mix;

public final class R$layout {
    public static final int activity_report = 2131558455;
    public static final int activity_report_sub = 2131558456;
    public static final int adapter_gift_list_item = 2131558468;
    public static final int adapter_recommend_female_list_item = 2131558478;
    public static final int adapter_report_image_item = 2131558479;
    public static final int adapter_report_reason_item = 2131558480;
    public static final int adapter_report_sub_item = 2131558481;
    public static final int dialog_report_reason = 2131558607;
    public static final int layout_gift_list = 2131558680;
    public static final int layout_gift_panel = 2131558681;
    public static final int layout_gift_quick_send = 2131558682;
    public static final int start_video_show_fast_call_paire_layout = 2131558890;
    public static final int video_preview_activity = 2131558935;
    public static final int video_show_activity = 2131558936;
    public static final int video_show_list_activity = 2131558940;

    /**
     * The private constructor prevents instances of this constant holder.
     */
    private R$layout() {
    }
}
