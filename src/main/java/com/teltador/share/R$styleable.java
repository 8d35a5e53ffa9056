/*
 * Holds the ShareItemView attribute array and index constants into it.
 */
package com.teltador.share;

public final class R$styleable {
    public static final int[] ShareItemView;

    /**
     * Index 0 selects the first array entry, whose value equals R$attr.app_icon; index 1 matches
     * R$attr.app_name.
     */
    public static final int ShareItemView_app_icon = 0;

    public static final int ShareItemView_app_name = 1;

    static {
        ShareItemView = new int[] {
                2130968641, 2130968642
        };
    }

    private R$styleable() {
    }
}
