/*
 * Holds the integer resource ID of ic_launcher, the only mipmap entry here.
 */
package com.teltador.melnolia.appbase;

public final class R$mipmap {
    public static final int ic_launcher = 2131755009;

    private R$mipmap() {
    }
}
