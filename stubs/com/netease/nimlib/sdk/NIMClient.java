// Stand-in for the NetEase IM SDK (not served by any registry): entry point; init stores the options and auto-logs in with the given LoginInfo
package com.netease.nimlib.sdk;

import android.content.Context;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.stub.ImStubEngine;

public final class NIMClient {
    private static Context context;
    private static SDKOptions options;
    private static boolean notificationOn = true;

    private NIMClient() {
    }

    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NIMClient.context = context;
        NIMClient.options = options;
        ImStubEngine.get().onInit(info);
    }

    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(ImStubEngine.get());
    }

    public static void toggleNotification(boolean on) {
        notificationOn = on;
    }
}
