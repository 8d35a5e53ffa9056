/*
 * Groups attribute ids into arrays for three views, with index constants giving each attribute's
 * position. The arrays hold literal numbers equal to R$attr values rather than references to them,
 * so both classes must change together. The arrays are set in the static block, while the indices
 * are compile-time constants.
 */
package com.teltador.melnolia.me;

public final class R$styleable {
    public static final int[] AuthCenterItemView;
    public static final int AuthCenterItemView_ac_icon = 0;
    public static final int AuthCenterItemView_ac_label = 1;
    public static final int[] KtMeHomeSettingItemLayout;
    public static final int KtMeHomeSettingItemLayout_ktsil_icon_src = 0;
    public static final int KtMeHomeSettingItemLayout_ktsil_label_text = 1;
    public static final int[] VerificationCodeInput;
    public static final int VerificationCodeInput_box = 0;
    public static final int VerificationCodeInput_box_bg_focus = 1;
    public static final int VerificationCodeInput_box_bg_normal = 2;
    public static final int VerificationCodeInput_child_h_padding = 3;
    public static final int VerificationCodeInput_child_height = 4;
    public static final int VerificationCodeInput_child_v_padding = 5;
    public static final int VerificationCodeInput_child_width = 6;
    public static final int VerificationCodeInput_inputType = 7;
    public static final int VerificationCodeInput_padding = 8;

    static {
        // Each array lists its ids in ascending order, matching its index constants. For example,
        // AuthCenterItemView_ac_label is 1, and AuthCenterItemView[1] is 2130968579, the value of
        // R$attr.ac_label.
        AuthCenterItemView = new int[]{2130968578, 2130968579};
        KtMeHomeSettingItemLayout = new int[]{2130969330, 2130969331};
        // These nine entries line up with the indices 0 to 8 declared above. For example,
        // VerificationCodeInput_inputType is 7, and slot 7 holds 2130969281, which equals
        // R$attr.inputType. Reordering the array without renumbering the indices would point each
        // index at the wrong attribute.
        VerificationCodeInput = new int[]{2130968743, 2130968755, 2130968756, 2130968814, 2130968815, 2130968816,
                2130968817, 2130969281, 2130969616};
    }

    private R$styleable() {
    }
}
