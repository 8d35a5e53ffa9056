// Stand-in for the NetEase IM SDK (not served by any registry): latest message and unread count of one session
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import java.io.Serializable;

/**
 * A concrete class that code here constructs and updates, whereas the NIM SDK declares
 * RecentContact as an interface that apps only read.
 */
public class RecentContact implements Serializable {
    private final String contactId;
    private String fromAccount;
    private String recentMessageId;
    private MsgTypeEnum msgType;
    private String content;
    private MsgAttachment attachment;
    private long time;
    private int unreadCount;

    public RecentContact(String contactId) {
        this.contactId = contactId;
    }

    public void update(IMMessage m) {
        fromAccount = m.getFromAccount();
        recentMessageId = m.getUuid();
        msgType = m.getMsgType();
        content = m.getContent();
        attachment = m.getAttachment();
        time = m.getTime();
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getContactId() {
        return contactId;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getRecentMessageId() {
        return recentMessageId;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public long getTime() {
        return time;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
