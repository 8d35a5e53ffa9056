// Stand-in for the NetEase IM SDK (not served by any registry): the stand-in's own API for the backend stand-in and tests (accounts, delivery, listener)
package com.netease.nimlib.sdk.stub;

import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class ImStubServer {
    public interface Listener {
        void onMessage(IMMessage message);

        void onCustomNotification(CustomNotification notification);

        void onSignal(String op, String channelId, String fromAccount, String toAccount, String requestId, String customInfo);

        default String uploadFile(IMMessage message, String path) {
            return null;
        }
    }

    private ImStubServer() {
    }

    public static void registerAccount(String account, String token) {
        ImStubEngine.get().registerAccount(account, token);
    }

    public static void setListener(Listener listener) {
        ImStubEngine.get().setListener(listener);
    }

    public static String loggedInAccount() {
        return ImStubEngine.get().loggedInAccount();
    }

    public static IMMessage deliver(String fromAccount, String toAccount, IMMessage message) {
        return ImStubEngine.get().deliver(fromAccount, toAccount, message);
    }

    public static IMMessage deliverText(String fromAccount, String toAccount, String text) {
        return deliver(fromAccount, toAccount, MessageBuilder.createTextMessage(fromAccount, SessionTypeEnum.P2P, text));
    }

    public static IMMessage deliverCustom(String fromAccount, String toAccount, String content, String attachJson) {
        return deliver(fromAccount, toAccount, MessageBuilder.createCustomMessage(fromAccount, SessionTypeEnum.P2P, content,
                ImStubEngine.get().parseAttachment(attachJson)));
    }

    /** A custom message's attachment as the app's registered parser reads its JSON. */
    public static MsgAttachment parseAttachment(String attachJson) {
        return ImStubEngine.get().parseAttachment(attachJson);
    }

    public static void deliverNotification(String fromAccount, String toAccount, String content) {
        ImStubEngine.get().deliverNotification(fromAccount, toAccount, content);
    }

    public static void deliverReceipt(String fromAccount, String toAccount, long time) {
        ImStubEngine.get().deliverReceipt(fromAccount, toAccount, time);
    }

    public static void signal(String toAccount, ChannelCommonEvent event) {
        ImStubEngine.get().signal(toAccount, event);
    }

    public static void reset() {
        ImStubEngine.get().reset();
    }
}
