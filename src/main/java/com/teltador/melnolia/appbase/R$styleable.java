/*
 * Pairs int arrays of attribute IDs with index constants, one group per custom view. Each array
 * lists R$attr values in ascending order, and each index constant gives the position of one
 * attribute within its array. Code that reads a value by index relies on both matching. Reordering
 * an array without renumbering its indices would make an index point at a different attribute.
 */
package com.teltador.melnolia.appbase;

public final class R$styleable {
    /**
     * The three AudioRecordProgressView indices 0 to 2 point at circle_color, progress_color and
     * progress_width in the array below.
     */
    public static final int AudioRecordProgressView_circle_color = 0;
    public static final int AudioRecordProgressView_progress_color = 1;
    public static final int AudioRecordProgressView_progress_width = 2;
    public static final int[] AudioRecordProgressView = {2130968839, 2130969666, 2130969667};
    /**
     * The ExpandableTextView indices run 0 to 10 for eleven attributes. For example, index 3,
     * collapsedDefault, is element 2130968869, which equals R$attr.collapsedDefault.
     */
    public static final int ExpandableTextView_animAlphaStart = 0;
    public static final int ExpandableTextView_animDuration = 1;
    public static final int ExpandableTextView_collapseIndicator = 2;
    public static final int ExpandableTextView_collapsedDefault = 3;
    public static final int ExpandableTextView_expandCollapseAnimEnable = 4;
    public static final int ExpandableTextView_expandCollapseToggleId = 5;
    public static final int ExpandableTextView_expandIndicator = 6;
    public static final int ExpandableTextView_expandToggleOnTextClick = 7;
    public static final int ExpandableTextView_expandToggleType = 8;
    public static final int ExpandableTextView_expandableTextId = 9;
    public static final int ExpandableTextView_maxCollapsedLines = 10;
    /**
     * The array has length 11, so maxCollapsedLines at index 10 is its last element. Its elements
     * equal the R$attr values in alphabetical field order, from animAlphaStart to
     * maxCollapsedLines.
     */
    public static final int[] ExpandableTextView = {2130968631, 2130968632, 2130968868, 2130968869, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969515};
    public static final int JBTagView_jb_tag_view_horizontal_padding = 0;
    public static final int JBTagView_jb_tag_view_show_icon = 1;
    /**
     * JBTagView holds two attributes and JBVideoView one. Their values 2130969322, 2130969323 and
     * 2130969324 match the R$attr fields of the same suffix.
     */
    public static final int[] JBTagView = {2130969322, 2130969323};
    public static final int JBVideoView_jbvv_show_play_icon = 0;
    public static final int[] JBVideoView = {2130969324};
    public static final int LabelSwitchLayout_ls_label_bold = 0;
    public static final int LabelSwitchLayout_ls_label_text = 1;
    public static final int LabelSwitchLayout_ls_label_textColor = 2;
    public static final int LabelSwitchLayout_ls_label_textSize = 3;
    public static final int LabelSwitchLayout_ls_padding_horizontal = 4;
    public static final int LabelSwitchLayout_ls_switch_off_drawable = 5;
    public static final int LabelSwitchLayout_ls_switch_on_drawable = 6;
    /**
     * LabelSwitchLayout lists the seven ls_* attribute values 2130969452 to 2130969458. Index 5,
     * ls_switch_off_drawable, is element 2130969457.
     */
    public static final int[] LabelSwitchLayout = {2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458};
    public static final int SayHiButton_shb_chat_bg = 0;
    public static final int SayHiButton_shb_chat_icon = 1;
    public static final int SayHiButton_shb_chat_text_color = 2;
    public static final int SayHiButton_shb_label_textSize = 3;
    public static final int SayHiButton_shb_say_hi_bg = 4;
    public static final int SayHiButton_shb_say_hi_icon = 5;
    public static final int SayHiButton_shb_sayhi_text_color = 6;
    /**
     * SayHiButton lists the seven shb_* attribute values 2130969759 to 2130969765 in the same
     * order as its index constants 0 to 6.
     */
    public static final int[] SayHiButton = {2130969759, 2130969760, 2130969761, 2130969762, 2130969763, 2130969764, 2130969765};

    private R$styleable() {
    }
}
