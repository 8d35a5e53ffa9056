/*
 * Attribute id constants whose values reappear in R$styleable.ShareItemView.
 */
package com.teltador.share;

public final class R$attr {
    public static final int app_icon = 2130968641;

    public static final int app_name = 2130968642;

    private R$attr() {
    }
}
