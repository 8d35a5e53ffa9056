/*
 * Int layout id constants for share_dialog and share_item_layout.
 */
package com.teltador.share;

public final class R$layout {
    public static final int share_dialog = 2131558882;

    public static final int share_item_layout = 2131558883;

    private R$layout() {
    }
}
