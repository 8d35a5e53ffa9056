/*
 * Keeps one lazily opened ObjectBox store for the logged-in account, in a folder named by that
 * account's uid, and hands out cached DAOs over its ImUserInfo and MessageData boxes. getBoxStore
 * opens the store on first use through initObjectBox. The DAO getters return null while logged out
 * and build their DAO once a store exists. onExit tears down the DAOs, the store and the clearing
 * task, then clears all three static references so the next call reopens the store for the uid
 * that is current then.
 */
package app.db.objectbox;

import app.account.AccountManager;
import app.cache.CacheFolders;
import app.config4.AppEnvironment;
import app.path.AppContextHolder;
import app.statistics.StatisticsUtil;
import com.teltador.baseutil.log.FMLog;
import com.teltador.melnolia.appbase.db.message.MessageData;
import com.teltador.melnolia.appbase.db.user.ImUserInfo;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.android.Admin;

import io.objectbox.BoxStore;

import java.io.File;

public final class ObjectBoxHelper
{
    public static final ObjectBoxHelper INSTANCE = new ObjectBoxHelper();
    public static ClearDbTask clearDbTask = new ClearDbTask(); // 启动任务
    public static final Object lock = new Object();
    public static final int SCHEMA_VERSION = 8;

    public static MessageDao messageDao;
    public static ImUserInfoDao userInfoDao;
    /**
     * Volatile so that the unlocked first read in getBoxStore sees a store fully published by
     * another thread; it stays null while no valid uid is available.
     */
    public static volatile BoxStore boxStore; // 需要区分用户ID  , 只支持单用户 访问

    /**
     * 获取数据库
     *
     * @return BoxStore
     */
    public final BoxStore getBoxStore()
    {
        // Double-checked locking: the fast path reads once without the lock, and the second read
        // under the lock stops two threads from both opening the store.
        BoxStore recv = boxStore;
        if (recv == null)
        {
            synchronized (lock)
            {
                recv = boxStore;
                if (recv == null)
                {
                    // 初始化服务
                    long uid = AccountManager.INSTANCE.getUid(); //  uid
                    INSTANCE.initObjectBox(uid);
                }
                // Read again because initObjectBox writes the static field directly; it is still
                // null if the uid was 0 or negative.
                recv = boxStore;
            }
        }
        return recv;
    }

    public static ImUserInfoDao getUserInfoDao()
    {
        // 再检测一下，已经退出登录
        boolean logined = AccountManager.INSTANCE.isLoggedIn();
        if (!logined)
        {
            FMLog.INSTANCE.info("ObjectBoxHelper", "getUserInfoDao curr not login");
            return null;
        }
        // The DAO is built once and then cached; if no store could be opened it stays null, and
        // the next call tries again.
        if (userInfoDao == null)
        {
            BoxStore boxStore = INSTANCE.getBoxStore();
            io.objectbox.Box<ImUserInfo> userBox = null;
            if (boxStore != null)
            {
                userBox = boxStore.boxFor(ImUserInfo.class);
            }
            if (userBox != null)
            {
                userInfoDao = new ImUserInfoDao(userBox);
            }
        }
        return userInfoDao;
    }

    /**
     * 获取消息数据库
     *
     * @return MessageDao
     */
    public static MessageDao getMessageDao()
    {
        // 再检测一下，已经退出登录
        boolean logined = AccountManager.INSTANCE.isLoggedIn();
        if (!logined)
        {
            FMLog.INSTANCE.info("ObjectBoxHelper", "getMessageDao curr not login");
            return null;
        }
        if (messageDao == null)
        {
            BoxStore boxStore = INSTANCE.getBoxStore();
            io.objectbox.Box<MessageData> messageBox = null;
            if (boxStore != null)
            {
                messageBox = boxStore.boxFor(MessageData.class);
            }
            if (messageBox != null)
            {
                messageDao = new MessageDao(messageBox);
            }
        }
        return messageDao;
    }

    /**
     * Opens the store in a per-user folder, so uid 1234 uses the folder named 1234 under the
     * database directory; a uid of 0 or less returns before anything is opened and leaves boxStore
     * unchanged.
     */
    public final void initObjectBox(long uid)
    {
        long startTime = System.currentTimeMillis();
        FMLog.INSTANCE.info("ObjectBoxHelper", "initObjectBox " + uid);
        if (uid <= 0)
        {
            return;
        }
        // 每个用户一个数据库目录
        File dbRootDir = CacheFolders.INSTANCE.getDatabaseDir(AppContextHolder.instance.getContext());
        File dbDir = new File(dbRootDir, String.valueOf(uid));
        // The result of mkdir is ignored; it is false when the folder already exists, which is the
        // usual case after the first open.
        dbDir.mkdir();
        BoxStoreBuilder model = ObjectBoxModel.createModel();
        model.directory(dbDir);
        boxStore = model.androidContext(AppEnvironment.instance.getApplicationContext()).build();
        if (AppEnvironment.instance.isDebug())
        {
            Admin admin = new Admin(boxStore);
            FMLog.INSTANCE.debug("ObjectBoxHelper", "start=" + admin.start(AppEnvironment.instance.getApplicationContext()));
        }
        long duration = System.currentTimeMillis() - startTime;
        FMLog.INSTANCE.info("ObjectBoxHelper", "initObjectBox duration " + duration);
        // The elapsed milliseconds are reduced to a bucket label before they are posted as a
        // statistics event.
        StatisticsUtil.INSTANCE.postEventWithLabel("initObjectBoxDuration",
                StatisticsUtil.INSTANCE.durationBucket(duration));
    }


    /**
     * 启动任务
     */
    public static void onStart()
    {
        clearDbTask.startClear();
    }

    /**
     * 资源注销
     */
    public final void onExit()
    {
        FMLog.INSTANCE.info("ObjectBoxHelper", "onExit");
        clearDbTask.onDestroy();
        // The DAOs are released before the store is closed, because they wrap boxes of that store.
        if (ObjectBoxHelper.userInfoDao != null)
        {
            userInfoDao.destroy();
        }
        if (ObjectBoxHelper.messageDao != null)
        {
            messageDao.close();
        }
        if (boxStore != null)
        {
            boxStore.closeThreadResources();
        }
        if (boxStore != null)
        {
            boxStore.close();
        }
        // Clearing the statics makes the getters reopen on next use, so a later login with another
        // uid gets its own folder.
        boxStore = null;
        messageDao = null;
        userInfoDao = null;
    }
}
