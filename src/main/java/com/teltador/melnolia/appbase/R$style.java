/*
 * Holds integer resource IDs for styles and themes, one public constant each, in a final class
 * with a private constructor.
 */
package com.teltador.melnolia.appbase;

public final class R$style {
    /**
     * AlertDialogTheme is listed first, but its value 2132017159 is above both Alert_Button_*
     * values, so listing order is not value order.
     */
    public static final int AlertDialogTheme = 2132017159;
    public static final int Alert_Button_Negative = 2132017155;
    public static final int Alert_Button_Positive = 2132017156;
    public static final int JBBottomSheetDialogAnimation = 2132017494;
    public static final int JBBottomSheetDialogTheme = 2132017495;
    /**
     * Theme_Activity_Transparent and Theme_Transparent are two separate style IDs.
     */
    public static final int Theme_Activity_Transparent = 2132017744;
    public static final int Theme_Transparent = 2132017860;
    public static final int TranslucentTranslate = 2132017977;
    public static final int WheelDialogAnim = 2132017978;

    private R$style() {
    }
}
