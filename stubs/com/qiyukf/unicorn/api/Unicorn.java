// Stand-in for the Qiyu customer service SDK (com.qiyukf); no registry serves it.
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

/** No service to reach: user info is accepted at once, the unread count stays 0 and opening the service shows a plain screen. */
public final class Unicorn {
    private static volatile boolean init;

    private Unicorn() {
    }

    public static boolean config(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        init = true;
        return true;
    }

    public static void initSdk() {
        init = true;
    }

    public static boolean isInit() {
        return init;
    }

    public static boolean setUserInfo(YSFUserInfo userInfo, RequestCallback<Void> callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(null));
        }
        return true;
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
    }

    public static void clearCrmInfo() {
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Intent intent = new Intent(context, ServiceMessageActivity.class).putExtra("title", title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
