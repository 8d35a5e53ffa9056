package com.teltador.melnolia.message.chat;

import com.teltador.melnolia.appbase.biz.im.custom.ImMsgPointStatus;
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage;

import java.util.List;

/**
 * Receives loaded pages, newly received messages, status changes and point statuses for a chat.
 */
public interface MessageCallback {
    void onMessagesLoaded(List<FLIMMessage> messages, boolean hasMoreData);
    void onMessagesReceived(List<FLIMMessage> list);
    void onMessageStatusChanged(FLIMMessage message);
    void onPointStatusLoaded(List<ImMsgPointStatus> imMsgPointStatuses);
}
