/*
 * Declares a startup step whose init takes a Context and reports back through a Callback.
 */
package com.teltador.melnolia.startup;

import android.content.Context;

public interface StartupInitializer {
    void init(Context context, Callback callback);
    interface Callback {

        /**
         * 初始化完成回调
         */
        void onInitDone(Context context);
    }
}
