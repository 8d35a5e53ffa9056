/*
 * Sends conversation statistics through StatisticsUtil: a record count is reduced to a coarse
 * range label before posting, and duplicate messages are posted as a bare event.
 */
package com.teltador.melnolia.message.conversation.service;

import app.statistics.StatisticsUtil;

public final class RecentContactReporter {
    public static final RecentContactReporter INSTANCE = new RecentContactReporter();

    /**
     * 上报会话记录数量所在区间
     */
    public final void reportMsgNumBucket(int count) {
        final String bucket;
        // Bounds are exclusive and checked in ascending order, so 499 gives "<500", 500 gives
        // "<1000", and 3000 itself or any higher count gives ">3000"; negative counts fall in
        // "<100".
        if (count < 100) {
            bucket = "<100";
        } else if (count < 500) {
            bucket = "<500";
        } else if (count < 1000) {
            bucket = "<1000";
        } else if (count < 1500) {
            bucket = "<1500";
        } else if (count < 2000) {
            bucket = "<2000";
        } else if (count < 2500) {
            bucket = "<2500";
        } else if (count < 3000) {
            bucket = "<3000";
        } else {
            bucket = ">3000";
        }

        StatisticsUtil.INSTANCE.postEventWithLabel("RecentContactMsgNum", bucket);
    }

    /**
     * 上报重复消息事件
     */
    public final void reportDuplicateMsg() {
        StatisticsUtil.INSTANCE.postEvent("RecentContactDuplicateMsg");
    }
}
