/*
 * Maps attribute names to integer ids as compile-time constants in a class that cannot be
 * instantiated. The same numbers reappear as literals, in ascending order, inside the arrays of
 * R$styleable, where index constants locate each one.
 */
package com.teltador.melnolia.me;

public final class R$attr {
    public static final int ac_icon = 2130968578;
    public static final int ac_label = 2130968579;
    public static final int box = 2130968743;
    public static final int box_bg_focus = 2130968755;
    public static final int box_bg_normal = 2130968756;
    public static final int child_h_padding = 2130968814;
    public static final int child_height = 2130968815;
    public static final int child_v_padding = 2130968816;
    public static final int child_width = 2130968817;
    public static final int inputType = 2130969281;
    public static final int ktsil_icon_src = 2130969330;
    public static final int ktsil_label_text = 2130969331;
    public static final int padding = 2130969616;

    private R$attr() {
    }
}
