/*
 * Holds int resource ids for four message-history strings; the private constructor prevents
 * instances.
 */
package com.teltador.melnolia.message.api;

public final class R$string {
    public static final int message_history_message = 2131952640;
    public static final int message_history_message_unread_format = 2131952641;
    public static final int message_history_title = 2131952642;
    public static final int message_history_title_male = 2131952643;

    private R$string() {
    }
}
