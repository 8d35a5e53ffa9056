/*
 * Declares the conversation service contract. It covers listing recent, history and greeting
 * conversations, pinning, unread lookups, online-status updates, and clearing or deleting
 * conversations. Most results arrive through Function1 callbacks rather than return values.
 * getVisitMeEntranceInfo instead follows the Kotlin suspend convention with a Continuation. The
 * nested _TS class fills in Kotlin default arguments for the two methods that declare them.
 */
package com.teltador.melnolia.message.api;

import androidx.annotation.Keep;

import com.teltador.melnolia.appbase.db.message.MessageData;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import chat.listener.MessageListener;

@Keep
public interface IConversationApiService {

    void initService();

    /**
     * getRecentChatList$default passes null when the callback is omitted, so implementations must
     * accept a null callback.
     */
    void getRecentChatList(Function1<? super Boolean, Unit> callback);

    //会话操作 置顶
    void conversationTopOperate(String imId);

    //置顶状态
    void isTop(String imId, Function1<? super Boolean, Unit> callback);

    //消息操作 置顶
    void messageTopOperate(MessageData message);

    void addConversationListener(MessageListener listener);

    void removeConversationListener(MessageListener listener);

    void getServerSayHiList(Function1<? super List<MessageData>, Unit> callback);

    void getUserSayHiList(Function1<? super List<MessageData>, Unit> callback);

    void getMessageTabFirstUnreadMessage(Function1<? super MessageData, Unit> callback);

    void getNextUnreadMsg(String imId, Function1<? super MessageData, Unit> callback);//获取imId的下一个未读消息

    void startUpdateUserOnlineTag(boolean needCheckNework);//开始更新会话在线状态

    void onMessageTabResume(); // 进入消息tab页

    /**
     * Returns either Unit or a suspension marker; the caller resumes through the Continuation.
     */
    Object getVisitMeEntranceInfo(Continuation<? super Unit> continuation);

    void refreshList();

    void getHistoryList(Function1<? super List<MessageData>, Unit> callback);//获取历史会话列表

    void clearStrangerMessage(Function1<? super Boolean, Unit> callback); //清空和陌生人的沟通记录

    void clearHistoryContact();

    void clearServerSayHiContact();

    void clearUserSayHiContact();

    void deleteConversation(MessageData message, boolean keepRecord, int refreshType);//删除某条会话

    /**
     * Default-argument helpers for the two methods that have defaults. Bit 1 of mask marks the
     * single parameter as omitted. A non-null handler signals a super call and throws before the
     * service is called.
     */
    public final static class _TS {

        public static void getRecentChatList$default(IConversationApiService iConversationApiService, Function1 callback, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRecentChatList");
            }
            if ((mask & 1) != 0) {
                callback = null;
            }
            iConversationApiService.getRecentChatList(callback);
        }

        public static void startUpdateUserOnlineTag$default(IConversationApiService iConversationApiService, boolean needCheckNework, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startUpdateUserOnlineTag");
            }
            // An omitted needCheckNework becomes false, so a call without arguments runs the
            // update without the network check flag.
            if ((mask & 1) != 0) {
                needCheckNework = false;
            }
            iConversationApiService.startUpdateUserOnlineTag(needCheckNework);
        }
    }
}
