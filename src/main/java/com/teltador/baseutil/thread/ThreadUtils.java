/*
 * Static helpers that send work either to the Android main thread or to background execution. Each
 * helper delegates to the executor returned by FMTaskExecutor.Companion.getInst(), so they all
 * share whatever queues that object keeps.
 */
package com.teltador.baseutil.thread;

import android.os.Looper;

import app.task.NGRunnable;

@Deprecated
public class ThreadUtils {

    public static void executeOnUiTask(NGRunnable uiTask) {
        FMTaskExecutor.Companion.getInst().postToMain(uiTask);
    }

    public static boolean isMainThread() {
        // True only when the calling thread's looper is the main looper; a thread with no looper
        // gets null from myLooper and so returns false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static void executeNow(Runnable runnable) {
        // The removeFromMain call comes before run(), and the runnable then runs synchronously on
        // whichever thread called this.
        FMTaskExecutor.Companion.getInst().removeFromMain(runnable);
        runnable.run();
    }

    public static void executeOnIo(Runnable ioRunnable) {
        // A delay of 0 makes this the immediate form of executeDelayedOnIo.
        FMTaskExecutor.Companion.getInst().submitDelayed(ioRunnable, 0);
    }

    public static void executeOnIoTask(NGRunnable ioTask) {
        FMTaskExecutor.Companion.getInst().submit(ioTask);
    }

    //线程任务延时执行
    public static void executeDelayed(Runnable runnable, long delayed) {
        FMTaskExecutor.Companion.getInst().postToMainDelayed(runnable, delayed);
    }

    public static void executeOnUi(Runnable newUiRunnable) {
        FMTaskExecutor.Companion.getInst().postToMain(newUiRunnable);
    }

    public static void executeDelayedOnIo(Runnable delayTask, long delayed) {
        FMTaskExecutor.Companion.getInst().submitDelayed(delayTask, delayed);
    }
}
