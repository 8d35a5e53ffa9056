/*
 * Int constants for error message strings; the private constructor blocks instantiation.
 */
package com.teltador.network;

public final class R$string {
    public static final int str_error_network_invalid = 2131953258;

    public static final int str_error_parser_biz_data = 2131953259;

    public static final int str_error_unknown = 2131953260;

    private R$string() {
    }
}
