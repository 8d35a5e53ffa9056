/*
 * Holds integer resource IDs for custom view attributes, one public constant per attribute, in a
 * final class with a private constructor so it is only read statically. Many of these values
 * reappear as elements of the int arrays in R$styleable. For example, circle_color, progress_color
 * and progress_width (2130968839, 2130969666, 2130969667) make up
 * R$styleable.AudioRecordProgressView in that order.
 */
package com.teltador.melnolia.appbase;

public final class R$attr {
    public static final int animAlphaStart = 2130968631;
    public static final int animDuration = 2130968632;
    public static final int circle_color = 2130968839;
    public static final int collapseIndicator = 2130968868;
    public static final int collapsedDefault = 2130968869;
    public static final int expandCollapseAnimEnable = 2130969104;
    public static final int expandCollapseToggleId = 2130969105;
    public static final int expandIndicator = 2130969106;
    public static final int expandToggleOnTextClick = 2130969107;
    public static final int expandToggleType = 2130969108;
    public static final int expandableTextId = 2130969109;
    public static final int jb_tag_view_horizontal_padding = 2130969322;
    public static final int jb_tag_view_show_icon = 2130969323;
    public static final int jbvv_show_play_icon = 2130969324;
    public static final int ls_label_bold = 2130969452;
    public static final int ls_label_text = 2130969453;
    public static final int ls_label_textColor = 2130969454;
    public static final int ls_label_textSize = 2130969455;
    public static final int ls_padding_horizontal = 2130969456;
    public static final int ls_switch_off_drawable = 2130969457;
    public static final int ls_switch_on_drawable = 2130969458;
    /**
     * maxCollapsedLines, 2130969515, is the last element of R$styleable.ExpandableTextView and
     * sits at index 10 there.
     */
    public static final int maxCollapsedLines = 2130969515;
    public static final int progress_color = 2130969666;
    public static final int progress_width = 2130969667;
    public static final int shb_chat_bg = 2130969759;
    public static final int shb_chat_icon = 2130969760;
    public static final int shb_chat_text_color = 2130969761;
    public static final int shb_label_textSize = 2130969762;
    /**
     * shb_say_hi_bg and shb_say_hi_icon use say_hi, while shb_sayhi_text_color below uses sayhi. A
     * lookup by name must use each spelling exactly as written.
     */
    public static final int shb_say_hi_bg = 2130969763;
    public static final int shb_say_hi_icon = 2130969764;
    public static final int shb_sayhi_text_color = 2130969765;

    private R$attr() {
    }
}
