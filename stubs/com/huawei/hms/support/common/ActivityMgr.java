// Stand-in for Huawei HMS base's com.huawei.hms.support.common.ActivityMgr (HMS not served).
package com.huawei.hms.support.common;

import android.app.Application;

public enum ActivityMgr {
    INST;

    public void init(Application app) {
    }
}
