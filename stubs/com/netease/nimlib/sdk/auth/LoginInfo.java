// Stand-in for the NetEase IM SDK (not served by any registry): IM account and token used to log in
package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    private final String account;
    private final String token;
    /**
     * Settable only through withAppKey and never read back in this stub, whereas the SDK's
     * LoginInfo returns it from getAppKey.
     */
    private String appKey;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }


    public static class LoginInfoBuilder {
        private final LoginInfo info;

        private LoginInfoBuilder(String account, String token) {
            info = new LoginInfo(account, token);
        }

        public static LoginInfoBuilder loginInfoDefault(String account, String token) {
            return new LoginInfoBuilder(account, token);
        }

        public LoginInfoBuilder withAppKey(String appKey) {
            info.appKey = appKey;
            return this;
        }

        public LoginInfo build() {
            return info;
        }
    }
}
