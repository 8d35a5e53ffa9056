/*
 * Keeps int identifiers for attributes as constants in a class that cannot be instantiated;
 * R$styleable places every one of them in its arrays.
 */
package com.teltador.melnolia.user;

public final class R$attr {
    public static final int iril_icon_src = 2130969283;
    public static final int iril_label_text = 2130969284;
    public static final int iril_value_text = 2130969285;
    public static final int title = 2130970085;
    public static final int value = 2130970202;

    private R$attr() {
    }
}
