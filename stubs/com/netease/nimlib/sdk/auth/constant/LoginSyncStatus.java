// Stand-in for the NetEase IM SDK (not served by any registry): data sync state after login
package com.netease.nimlib.sdk.auth.constant;

public enum LoginSyncStatus {
    NO_BEGIN, BEGIN_SYNC, SYNC_COMPLETED
}
