// Stand-in for the NetEase IM SDK (not served by any registry): builds outgoing messages from the logged-in account
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.stub.ImStubEngine;
import java.io.File;

public final class MessageBuilder {
    private MessageBuilder() {
    }

    private static IMMessage create(String sessionId, SessionTypeEnum type, MsgTypeEnum msgType, String content, MsgAttachment attachment) {
        IMMessage m = new IMMessage(sessionId, type, msgType);
        m.setFromAccount(ImStubEngine.get().currentAccount());
        m.setTime(System.currentTimeMillis());
        m.setContent(content);
        m.setAttachment(attachment);
        return m;
    }

    private static <T extends FileAttachment> T file(T attachment, File file) {
        attachment.setPath(file.getAbsolutePath());
        return attachment;
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return create(sessionId, sessionType, MsgTypeEnum.text, text, null);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file) {
        return create(sessionId, sessionType, MsgTypeEnum.image, "", file(new ImageAttachment(), file));
    }

    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration) {
        AudioAttachment a = file(new AudioAttachment(), file);
        a.setDuration(duration);
        return create(sessionId, sessionType, MsgTypeEnum.audio, "", a);
    }

    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration,
                                               int width, int height, String displayName) {
        VideoAttachment a = file(new VideoAttachment(), file);
        a.setDuration(duration);
        a.setWidth(width);
        a.setHeight(height);
        // displayName is ignored in this stub, whereas the SDK keeps it as the video attachment's
        // display name.
        return create(sessionId, sessionType, MsgTypeEnum.video, "", a);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content, MsgAttachment attachment) {
        return create(sessionId, sessionType, MsgTypeEnum.custom, content, attachment);
    }

    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        IMMessage m = new IMMessage(sessionId, sessionType, MsgTypeEnum.undef);
        m.setUuid("");
        m.setTime(time);
        return m;
    }
}
