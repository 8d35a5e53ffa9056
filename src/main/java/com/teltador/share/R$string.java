/*
 * Int string resource ids for sharing, such as share_dialog_title and share_app_not_installed,
 * plus we_chat_not_install_error_tips; the class only holds constants and cannot be instantiated.
 */
package com.teltador.share;

public final class R$string {
    public static final int share_app_facebook = 2131953229;

    public static final int share_app_instagram = 2131953230;

    public static final int share_app_messenger = 2131953231;

    public static final int share_app_not_installed = 2131953232;

    public static final int share_app_whatsapp = 2131953233;

    public static final int share_copy_link = 2131953234;

    public static final int share_dialog_title = 2131953235;

    public static final int we_chat_not_install_error_tips = 2131953467;

    private R$string() {
    }
}
