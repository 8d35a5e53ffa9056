/*
 * Describes the MessageData entity to ObjectBox through static fields that the getters hand to the
 * library. It gives the entity name and id, the class, the factory that builds MessageDataCursor,
 * an id getter and one Property per field. Each Property carries its position in __ALL_PROPERTIES,
 * the model property id, the Java type and the field name. Some also carry a database name that
 * differs from the field name. MessageDataCursor reads the model ids from here, so every written
 * value is tagged with these numbers.
 */
package com.teltador.melnolia.appbase.db.message;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** ObjectBox meta data of MessageData (what its annotation processor writes; ids as in ObjectBoxModel). */
public final class MessageData_ implements EntityInfo<MessageData> {
    public static final String __ENTITY_NAME = "MessageData";
    /**
     * Entity id 1 and the entity name identify this type in the stored model.
     */
    public static final int __ENTITY_ID = 1;
    public static final Class<MessageData> __ENTITY_CLASS = MessageData.class;
    public static final String __DB_NAME = "MessageData";
    /**
     * The library calls this to create a MessageDataCursor for a transaction.
     */
    public static final CursorFactory<MessageData> __CURSOR_FACTORY = MessageDataCursor::new;
    /**
     * Method reference that the library uses to read an entity's id.
     */
    static final IdGetter<MessageData> __ID_GETTER = MessageData::getId;

    public static final MessageData_ __INSTANCE = new MessageData_();

    /**
     * The first number is the position and the second is the model property id. They differ, for
     * example id sits at position 0 with model id 11, while avatar sits at 3 with model id 1. The
     * true flag marks this property as the entity id.
     */
    public static final Property<MessageData> id = new Property<>(__INSTANCE, 0, 11, long.class, "id", true, "id");
    public static final Property<MessageData> uid = new Property<>(__INSTANCE, 1, 3, long.class, "uid");
    /**
     * false marks this property as not the id, and "imid" is the stored name, while the field
     * keeps the spelling imId.
     */
    public static final Property<MessageData> imId =
            new Property<>(__INSTANCE, 2, 5, String.class, "imId", false, "imid");
    public static final Property<MessageData> avatar = new Property<>(__INSTANCE, 3, 1, String.class, "avatar");
    public static final Property<MessageData> name = new Property<>(__INSTANCE, 4, 2, String.class, "name");
    public static final Property<MessageData> message = new Property<>(__INSTANCE, 5, 6, String.class, "message");
    public static final Property<MessageData> time = new Property<>(__INSTANCE, 6, 7, long.class, "time");
    public static final Property<MessageData> top = new Property<>(__INSTANCE, 7, 8, int.class, "top");
    /**
     * intimacy is a float, so MessageDataCursor writes it in a float slot rather than an int slot.
     */
    public static final Property<MessageData> intimacy = new Property<>(__INSTANCE, 8, 9, float.class, "intimacy");
    public static final Property<MessageData> unreadNum = new Property<>(__INSTANCE, 9, 10, int.class, "unreadNum");
    public static final Property<MessageData> isBlacked = new Property<>(__INSTANCE, 10, 12, int.class, "isBlacked");
    public static final Property<MessageData> recentMessageId = new Property<>(__INSTANCE, 11, 13, String.class, "recentMessageId");
    public static final Property<MessageData> selfHadReply = new Property<>(__INSTANCE, 12, 14, int.class, "selfHadReply");
    public static final Property<MessageData> remoteHadReply = new Property<>(__INSTANCE, 13, 15, int.class, "remoteHadReply");
    public static final Property<MessageData> remoteHadCallMe = new Property<>(__INSTANCE, 14, 16, int.class, "remoteHadCallMe");
    public static final Property<MessageData> selfHadCallRemote = new Property<>(__INSTANCE, 15, 17, int.class, "selfHadCallRemote");
    public static final Property<MessageData> classification = new Property<>(__INSTANCE, 16, 18, int.class, "classification");
    /**
     * The four time and type fields below are stored under snake-case names, while their fields
     * use camel case.
     */
    public static final Property<MessageData> selfLastMessageTime =
            new Property<>(__INSTANCE, 17, 19, long.class, "selfLastMessageTime", false, "self_last_message_time");
    public static final Property<MessageData> remoteLastMessageTime =
            new Property<>(__INSTANCE, 18, 20, long.class, "remoteLastMessageTime", false, "remote_last_message_time");
    public static final Property<MessageData> remoteReceiptTime =
            new Property<>(__INSTANCE, 19, 21, long.class, "remoteReceiptTime", false, "remote_receipt_time");
    public static final Property<MessageData> latestMessageType =
            new Property<>(__INSTANCE, 20, 22, int.class, "latestMessageType", false, "latest_message_type");

    /**
     * Each property's first constructor number equals its index in this array, from id at 0 to
     * latestMessageType at 20.
     */
    @SuppressWarnings("unchecked")
    public static final Property<MessageData>[] __ALL_PROPERTIES = new Property[]{
            id, uid, imId, avatar, name, message, time, top, intimacy, unreadNum, isBlacked, recentMessageId, selfHadReply, remoteHadReply, remoteHadCallMe, selfHadCallRemote, classification, selfLastMessageTime, remoteLastMessageTime, remoteReceiptTime, latestMessageType
    };
    /**
     * getIdProperty returns this, and it is the only property built with the id flag true.
     */
    public static final Property<MessageData> __ID_PROPERTY = id;

    @Override public String getEntityName() { return __ENTITY_NAME; }
    @Override public int getEntityId() { return __ENTITY_ID; }
    @Override public Class<MessageData> getEntityClass() { return __ENTITY_CLASS; }
    @Override public String getDbName() { return __DB_NAME; }
    @Override public Property<MessageData>[] getAllProperties() { return __ALL_PROPERTIES; }
    @Override public Property<MessageData> getIdProperty() { return __ID_PROPERTY; }
    @Override public IdGetter<MessageData> getIdGetter() { return __ID_GETTER; }
    @Override public CursorFactory<MessageData> getCursorFactory() { return __CURSOR_FACTORY; }
}
