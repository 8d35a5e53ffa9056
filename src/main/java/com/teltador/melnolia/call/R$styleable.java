/*
 * Groups the nine custom attribute ids from R$attr into two arrays with the same contents and
 * order, plus an index constant for each slot. An array is passed to obtainStyledAttributes, and
 * the index constants pick values out of the returned TypedArray.
 */
package com.teltador.melnolia.call;

public final class R$styleable {
    /**
     * RCAttrs and its nine indices are set in the static block. So, unlike the RCRelativeLayout_*
     * indices, the RCAttrs_* indices are not compile-time constants and cannot label switch cases.
     */
    public static final int[] RCAttrs;
    public static final int RCAttrs_clip_background;
    public static final int RCAttrs_round_as_circle;
    public static final int RCAttrs_round_corner;
    public static final int RCAttrs_round_corner_bottom_left;
    public static final int RCAttrs_round_corner_bottom_right;
    public static final int RCAttrs_round_corner_top_left;
    public static final int RCAttrs_round_corner_top_right;
    public static final int RCAttrs_stroke_color;
    public static final int RCAttrs_stroke_width;
    public static final int[] RCRelativeLayout;
    /**
     * Each index equals the slot of the matching attribute in RCRelativeLayout. For example,
     * RCRelativeLayout_stroke_color is 7, and RCRelativeLayout[7] is R$attr.stroke_color,
     * 2130969931.
     */
    public static final int RCRelativeLayout_clip_background = 0;
    public static final int RCRelativeLayout_round_as_circle = 1;
    public static final int RCRelativeLayout_round_corner = 2;
    public static final int RCRelativeLayout_round_corner_bottom_left = 3;
    public static final int RCRelativeLayout_round_corner_bottom_right = 4;
    public static final int RCRelativeLayout_round_corner_top_left = 5;
    public static final int RCRelativeLayout_round_corner_top_right = 6;
    public static final int RCRelativeLayout_stroke_color = 7;
    public static final int RCRelativeLayout_stroke_width = 8;

    static {
        // These indices run 0 to 8 in the same order as the elements of RCAttrs below.
        // RCAttrs_round_corner is 2, so it reads RCAttrs[2], which is R$attr.round_corner.
        RCAttrs_clip_background = 0;
        RCAttrs_round_as_circle = 1;
        RCAttrs_round_corner = 2;
        RCAttrs_round_corner_bottom_left = 3;
        RCAttrs_round_corner_bottom_right = 4;
        RCAttrs_round_corner_top_left = 5;
        RCAttrs_round_corner_top_right = 6;
        RCAttrs_stroke_color = 7;
        RCAttrs_stroke_width = 8;
        // The element order must stay in step with the index constants. A TypedArray read at index
        // 2 returns whatever attribute sits third in the array that was passed in.
        RCAttrs = new int[]{R$attr.clip_background, R$attr.round_as_circle, R$attr.round_corner, R$attr.round_corner_bottom_left, R$attr.round_corner_bottom_right, R$attr.round_corner_top_left, R$attr.round_corner_top_right, R$attr.stroke_color, R$attr.stroke_width};
        // RCRelativeLayout holds the same elements in the same order as RCAttrs but is a separate
        // array object. Because the positions match, either set of index constants gives the same
        // slot in either array.
        RCRelativeLayout = new int[]{R$attr.clip_background, R$attr.round_as_circle, R$attr.round_corner, R$attr.round_corner_bottom_left, R$attr.round_corner_bottom_right, R$attr.round_corner_top_left, R$attr.round_corner_top_right, R$attr.stroke_color, R$attr.stroke_width};
    }

    private R$styleable() {
    }
}
