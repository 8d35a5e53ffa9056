/*
 * Int constants identifying string resources for page-stay records, video show guidance, fast call
 * pairing, gift dialogs and lucky gifts, and the report flow's labels, hints and result messages.
 * Code passes these values to resource lookups, and because they are static final primitives they
 * are inlined into callers at compile time.
 */
package com.teltador.melnolia.mix;

public final class R$string {
    public static final int db_user_page_stay_info = 2131952230;
    public static final int db_video_show_guide_show = 2131952233;
    public static final int fast_call_pair_next_user_button = 2131952316;
    public static final int gift_curr_lucky_value = 2131952352;
    public static final int gift_dialog_btn_give = 2131952353;
    public static final int gift_dialog_intimacy_format = 2131952354;
    public static final int gift_dialog_purchase = 2131952355;
    public static final int gift_dialog_title = 2131952356;
    public static final int gift_lucky_gift_result_dialog_button = 2131952357;
    public static final int gift_quick_send = 2131952359;
    public static final int hint_report_reason = 2131952404;
    /**
     * The report entries form one consecutive run of values, from report_btn_submit through
     * report_title, in the same order as their names.
     */
    public static final int report_btn_submit = 2131953132;
    public static final int report_choose_report_reason = 2131953133;
    public static final int report_contact = 2131953134;
    public static final int report_content_empty_tips = 2131953135;
    public static final int report_content_empty_warn = 2131953136;
    public static final int report_data_submit_failed = 2131953137;
    public static final int report_data_submit_success = 2131953138;
    public static final int report_desc = 2131953139;
    public static final int report_image_empty_tips = 2131953140;
    public static final int report_phone_empty_tips = 2131953141;
    public static final int report_photo_upload_tip = 2131953142;
    public static final int report_report_category_empty_tips = 2131953143;
    public static final int report_sub_content_input_hint = 2131953144;
    public static final int report_sub_phone_input_hint = 2131953145;
    public static final int report_title = 2131953146;
    public static final int video_show_expand_label = 2131953458;

    /**
     * The private constructor prevents instances; every member is static.
     */
    private R$string() {
    }
}
