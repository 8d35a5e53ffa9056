/*
 * Int view id constants, such as mIvClose and the mShare ids, held as static finals; the private
 * constructor stops instances.
 */
package com.teltador.share;

public final class R$id {
    public static final int mIvClose = 2131362740;

    public static final int mIvShareIcon = 2131362741;

    public static final int mShareFacebook = 2131362745;

    public static final int mShareInstagram = 2131362746;

    public static final int mShareLink = 2131362747;

    public static final int mShareMessenger = 2131362748;

    public static final int mShareWhatsapp = 2131362749;

    public static final int mTvShareName = 2131362752;

    private R$id() {
    }
}
