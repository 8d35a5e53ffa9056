// Stand-in for the NetEase IM SDK (not served by any registry): online status of the IM connection
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN("not logged in"),
    LOGINING("logging in"),
    LOGINED("logged in"),
    KICKOUT("kicked out"),
    KICK_BY_OTHER_CLIENT("kicked by another client"),
    PWD_ERROR("wrong account or token");

    private final String desc;

    StatusCode(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public boolean wontAutoLogin() {
        return this == KICKOUT || this == KICK_BY_OTHER_CLIENT || this == PWD_ERROR;
    }
}
