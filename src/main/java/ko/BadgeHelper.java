/*
 * Sets the launcher icon badge in one of two ways. applyNotification puts the count in the
 * notification's number and posts it under one fixed ID, or cancels that ID when the count is zero
 * or less. applyCount broadcasts a badge update intent that names the app's launch activity, and
 * sends nothing when the app has no launch activity.
 */
package ko;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/** Launcher icon badge count: through a notification's number, or the launcher badge broadcast. */
public final class BadgeHelper {
    /**
     * One fixed ID, so a later cancel removes the badge notification posted earlier.
     */
    private static final int BADGE_NOTIFICATION_ID = 0x0BAD;

    private BadgeHelper() {
    }

    public static void applyNotification(Context context, Notification notification, int count) {
        notification.number = count;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        if (count > 0) manager.notify(BADGE_NOTIFICATION_ID, notification);
        else manager.cancel(BADGE_NOTIFICATION_ID);
    }

    public static void applyCount(Context context, int count) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        if (component == null) return;
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
    }
}
