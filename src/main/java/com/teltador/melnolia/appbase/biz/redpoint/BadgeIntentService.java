/*
 * Sets the app's launcher badge count from a background service. Callers use sendBadgeCount, which
 * puts the count into an Intent extra and starts this service. onHandleIntent then reads the count
 * on the service's worker thread and picks one of three paths by ROM type. It either posts a
 * notification that carries the count, calls a launcher badge ContentProvider through setBadgeNum,
 * or passes the count straight to BadgeHelper.
 */
package com.teltador.melnolia.appbase.biz.redpoint;

import android.app.IntentService;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.teltador.melnolia.appbase.permission.PermissionHelper;

import com.teltador.baseutil.log.FMLog;
import com.teltador.melnolia.appbase.R;

import app.rom.RomInfo;

import ko.BadgeHelper;

import app.config4.AppEnvironment;

/**
 * 本地角标实现
 *
 * 荣耀/华为桌面通过 ContentProvider 设置角标数量
 */
public  class BadgeIntentService extends IntentService {

    /**
     * The name given to super becomes the name of the IntentService worker thread.
     */
    public BadgeIntentService() {
        super("BadgeIntentService");
    }

    /**
     * The count travels under the "badge_num" key that onHandleIntent reads back. Any failure to
     * start the service is only printed, so the caller never learns whether the badge changed.
     */
    public static void sendBadgeCount(Context context, int badgeCount) {
        try {
            context.startService(
                    new Intent(context, BadgeIntentService.class)
                            .putExtra("badge_num", badgeCount));
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Finds a badge provider by asking each candidate URI for its MIME type, treating a null or
     * empty type as absent. If neither URI answers, mUri ends up null and the change_badge call
     * below is skipped, so the badge stays as it was.
     */
    public void setBadgeNum(int num) {
        FMLog.INSTANCE.debug("BadgeIntentService","setBadgeNum: "+num);
        Uri mUri= Uri.parse("content://com.hihonor.android.launcher.settings/badge/");
        String putType= getContentResolver().getType(mUri);
        if(putType==null || putType.isEmpty()){
            mUri = Uri.parse("content://com.huawei.android.launcher.settings/badge/");
            putType= getContentResolver().getType(mUri);
            if(putType==null || putType.isEmpty()){
                mUri=null;
            }
        }
        try {
            Bundle extra = new Bundle();
            extra.putString("package", AppEnvironment.packageName);
            // The activity class is a fixed string, so it does not follow a rename of that class.
            extra.putString("class", "com.teltador.melnolia.splash.SplashActivity");
            extra.putInt("badgenumber", num);
            //此处的resolver为context.getContentResolver()
            if(mUri!=null) {
                getContentResolver().call(mUri, "change_badge", null, extra);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // A null intent carries no count, so there is nothing to apply.
        if(intent == null) {
            return;
        }

        // A missing extra reads as 0.
        int badgeCount = intent.getIntExtra("badge_num", 0);
        FMLog.INSTANCE.debug("BadgeIntentService", "badgeCount=" + badgeCount);
        // This branch is tested before isHonor, so a ROM for which both checks hold takes the
        // notification path.
        if (RomInfo.usesNotificationBadge()) {
            Notification.Builder builder = new Notification.Builder(getApplicationContext())
                    .setSmallIcon(R.drawable.icon_ntf);
            // From Android O a notification needs a channel ID. setChannelId is only called there
            // because it does not exist on older API levels.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId("com.teltador.melnolia.badge");
            }
            Notification notification = builder.build();
            BadgeHelper.applyNotification(getApplicationContext(), notification, badgeCount);
        } else if(RomInfo.isHonor()){
            setBadgeNum(badgeCount);
        } else {
            BadgeHelper.applyCount(getApplicationContext(), badgeCount);
        }

    }
}
