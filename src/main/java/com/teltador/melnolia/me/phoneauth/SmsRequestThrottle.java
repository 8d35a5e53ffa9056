/*
 * Rate-limits SMS verification requests. The last request time is stored in CommonDBCache and
 * compared with the clock. recordRequestTime writes the timestamp, and getRemainingSeconds reads
 * it back and subtracts the elapsed seconds from getResendInterval.
 */
package com.teltador.melnolia.me.phoneauth;

import com.teltador.baseutil.db.CommonDBCache;
import com.teltador.melnolia.me.R;

import app.config4.AppEnvironment;

/**
 * 短信验证码请求防抖。
 */
public final class SmsRequestThrottle {

    public static final SmsRequestThrottle INSTANCE = new SmsRequestThrottle();

    /** 允许再次请求的最少间隔（秒） */
    public int getResendInterval() {
        return AppEnvironment.INSTANCE.isInBackground() ? 10 : 60;
    }

    /**
     * 剩余需等待秒数，0 表示可立即请求。
     */
    public int getRemainingSeconds() {
        long lastRequestTime = CommonDBCache.INSTANCE.getLong(R.string.db_last_request_sms_binding_verification_time, 0L);
        // A stored 0 is the read default and means no request has been recorded yet.
        if (lastRequestTime == 0) {
            return 0;
        }
        long currentTime = System.currentTimeMillis();
        // Integer division truncates. With a 60 s interval and 14.9 s elapsed, 14 is used and 46
        // is returned.
        long timeSinceLastRequest = (currentTime - lastRequestTime) / 1000;
        if (timeSinceLastRequest > getResendInterval()) {
            return 0;
        }
        return getResendInterval() - (int) timeSinceLastRequest;
    }

    public void recordRequestTime() {
        CommonDBCache.INSTANCE.put(R.string.db_last_request_sms_binding_verification_time, System.currentTimeMillis());
    }
}
