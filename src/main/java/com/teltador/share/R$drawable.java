/*
 * Int drawable resource id constants, one field per name, such as dialog_close and share_facebook;
 * the private constructor prevents instances.
 */
package com.teltador.share;

public final class R$drawable {
    public static final int dialog_close = 2131231001;

    public static final int dialog_close_white = 2131231002;

    public static final int share_facebook = 2131231913;

    public static final int share_instagram = 2131231914;

    public static final int share_link = 2131231915;

    public static final int share_messenger = 2131231916;

    public static final int share_whatsapp = 2131231917;

    private R$drawable() {
    }
}
