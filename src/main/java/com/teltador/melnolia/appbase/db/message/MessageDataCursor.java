/*
 * Writes one MessageData entity through the native ObjectBox cursor. The static fields copy each
 * property's model id from MessageData_ once, and put sends every value tagged with one of them. A
 * collect call has a fixed set of slots per value type, so put spreads the fields over four calls.
 * The first call passes PUT_FLAG_FIRST and the middle ones pass 0. The last call passes
 * PUT_FLAG_COMPLETE with the entity id and returns the stored id.
 */
package com.teltador.melnolia.appbase.db.message;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/** Writes MessageData rows (what ObjectBox's annotation processor writes). */
public final class MessageDataCursor extends Cursor<MessageData> {
    /**
     * These are cached at class load so that put does no lookup per write, and each value always
     * matches MessageData_.
     */
    private static final int __ID_uid = MessageData_.uid.id;
    private static final int __ID_imId = MessageData_.imId.id;
    private static final int __ID_avatar = MessageData_.avatar.id;
    private static final int __ID_name = MessageData_.name.id;
    private static final int __ID_message = MessageData_.message.id;
    private static final int __ID_time = MessageData_.time.id;
    private static final int __ID_top = MessageData_.top.id;
    private static final int __ID_intimacy = MessageData_.intimacy.id;
    private static final int __ID_unreadNum = MessageData_.unreadNum.id;
    private static final int __ID_isBlacked = MessageData_.isBlacked.id;
    private static final int __ID_recentMessageId = MessageData_.recentMessageId.id;
    private static final int __ID_selfHadReply = MessageData_.selfHadReply.id;
    private static final int __ID_remoteHadReply = MessageData_.remoteHadReply.id;
    private static final int __ID_remoteHadCallMe = MessageData_.remoteHadCallMe.id;
    private static final int __ID_selfHadCallRemote = MessageData_.selfHadCallRemote.id;
    private static final int __ID_classification = MessageData_.classification.id;
    private static final int __ID_selfLastMessageTime = MessageData_.selfLastMessageTime.id;
    private static final int __ID_remoteLastMessageTime = MessageData_.remoteLastMessageTime.id;
    private static final int __ID_remoteReceiptTime = MessageData_.remoteReceiptTime.id;
    private static final int __ID_latestMessageType = MessageData_.latestMessageType.id;

    /**
     * MessageData_'s cursor factory calls this with the transaction and the native cursor handle.
     */
    public MessageDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MessageData_.__INSTANCE, boxStore);
    }

    @Override
    protected long getId(MessageData entity) {
        return entity.getId();
    }

    @Override
    public long put(MessageData entity) {
        String imId = entity.getImId();
        String avatar = entity.getAvatar();
        String name = entity.getName();
        String message = entity.getMessage();
        String recentMessageId = entity.getRecentMessageId();
        // A null string is sent with property id 0, so its slot writes nothing for that field
        // rather than a value. This first call holds four strings and nothing else.
        collect400000(cursor, 0, PUT_FLAG_FIRST, imId != null ? __ID_imId : 0, imId,
                avatar != null ? __ID_avatar : 0, avatar, name != null ? __ID_name : 0, name,
                message != null ? __ID_message : 0, message);
        // Holds the fifth string and three longs, uid, time and selfLastMessageTime. It also holds
        // three ints, top, unreadNum and isBlacked, plus intimacy in the float slot. Unused slots
        // carry id 0 with a null or zero value.
        collect313311(cursor, 0, 0, recentMessageId != null ? __ID_recentMessageId : 0, recentMessageId,
                0, null, 0, null, 0, null,
                __ID_uid, entity.getUid(), __ID_time, entity.getTime(), __ID_selfLastMessageTime, entity.getSelfLastMessageTime(),
                __ID_top, entity.getTop(), __ID_unreadNum, entity.getUnreadNum(), __ID_isBlacked, entity.isBlacked(),
                __ID_intimacy, entity.getIntimacy(), 0, 0);
        // Holds two more longs and three ints. No strings are left, so every string slot is empty.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __ID_remoteLastMessageTime, entity.getRemoteLastMessageTime(), __ID_remoteReceiptTime, entity.getRemoteReceiptTime(), 0, 0,
                __ID_selfHadReply, entity.getSelfHadReply(), __ID_remoteHadReply, entity.getRemoteHadReply(),
                __ID_remoteHadCallMe, entity.getRemoteHadCallMe(), 0, 0, 0, 0);
        // Only this completing call passes the entity id. For a new entity getId is 0, and the
        // store assigns a fresh id, which comes back here.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                __ID_selfHadCallRemote, entity.getSelfHadCallRemote(), __ID_classification, entity.getClassification(),
                __ID_latestMessageType, entity.getLatestMessageType(), 0, 0, 0, 0);
        // The id is written back so that a later put of the same object updates this row instead
        // of inserting another.
        entity.setId(id);
        return id;
    }
}
