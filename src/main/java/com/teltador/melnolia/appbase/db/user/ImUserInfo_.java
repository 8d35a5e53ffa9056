/*
 * Describes the ImUserInfo entity to ObjectBox: entity id 4, the class, the factory that builds
 * ImUserInfoCursor, and one Property per field. Each Property gives its position, model id, type,
 * and for some fields a database name. userInfo is declared as a String column tied to
 * UserInfoConverter and UserInfo, so its values pass through the converter. The id property comes
 * last, at position 8, and getIdProperty returns it.
 */
package com.teltador.melnolia.appbase.db.user;

import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** ObjectBox meta data of ImUserInfo (what its annotation processor writes; ids as in ObjectBoxModel). */
public final class ImUserInfo_ implements EntityInfo<ImUserInfo> {
    public static final String __ENTITY_NAME = "ImUserInfo";
    public static final int __ENTITY_ID = 4;
    public static final Class<ImUserInfo> __ENTITY_CLASS = ImUserInfo.class;
    public static final String __DB_NAME = "ImUserInfo";
    public static final CursorFactory<ImUserInfo> __CURSOR_FACTORY = ImUserInfoCursor::new;
    static final IdGetter<ImUserInfo> __ID_GETTER = ImUserInfo::getId;

    public static final ImUserInfo_ __INSTANCE = new ImUserInfo_();

    public static final Property<ImUserInfo> imId = new Property<>(__INSTANCE, 0, 1, String.class, "imId");
    /**
     * The database name last_msg_read_time does not follow the field name lastMsgSelfReadTime.
     * That name is the column this field reads and writes.
     */
    public static final Property<ImUserInfo> lastMsgSelfReadTime =
            new Property<>(__INSTANCE, 1, 3, long.class, "lastMsgSelfReadTime", false, "last_msg_read_time");
    public static final Property<ImUserInfo> lastMsgRemoteReadTime =
            new Property<>(__INSTANCE, 2, 5, long.class, "lastMsgRemoteReadTime", false, "last_msg_remote_read_time");
    public static final Property<ImUserInfo> draft = new Property<>(__INSTANCE, 3, 8, String.class, "draft");
    /**
     * The stored type is String and the entity type is UserInfo, and the converter class named
     * here bridges the two.
     */
    public static final Property<ImUserInfo> userInfo = new Property<>(__INSTANCE, 4, 6, String.class, "userInfo",
            false, "user_info", UserInfoConverter.class, UserInfo.class);
    public static final Property<ImUserInfo> intimacy = new Property<>(__INSTANCE, 5, 9, float.class, "intimacy");
    public static final Property<ImUserInfo> lastUpdateTime =
            new Property<>(__INSTANCE, 6, 11, long.class, "lastUpdateTime", false, "last_update_time");
    public static final Property<ImUserInfo> lastReplyPrice =
            new Property<>(__INSTANCE, 7, 12, float.class, "lastReplyPrice", false, "last_reply_price");
    /**
     * id is listed last yet has model id 7. Positions and model ids are independent, as imId at 0
     * with id 1 and draft at 3 with id 8 also show.
     */
    public static final Property<ImUserInfo> id = new Property<>(__INSTANCE, 8, 7, long.class, "id", true, "id");

    /**
     * The array order matches each property's first constructor number, 0 to 8.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ImUserInfo>[] __ALL_PROPERTIES = new Property[]{
            imId, lastMsgSelfReadTime, lastMsgRemoteReadTime, draft, userInfo, intimacy, lastUpdateTime, lastReplyPrice, id
    };
    public static final Property<ImUserInfo> __ID_PROPERTY = id;

    @Override public String getEntityName() { return __ENTITY_NAME; }
    @Override public int getEntityId() { return __ENTITY_ID; }
    @Override public Class<ImUserInfo> getEntityClass() { return __ENTITY_CLASS; }
    @Override public String getDbName() { return __DB_NAME; }
    @Override public Property<ImUserInfo>[] getAllProperties() { return __ALL_PROPERTIES; }
    @Override public Property<ImUserInfo> getIdProperty() { return __ID_PROPERTY; }
    @Override public IdGetter<ImUserInfo> getIdGetter() { return __ID_GETTER; }
    @Override public CursorFactory<ImUserInfo> getCursorFactory() { return __CURSOR_FACTORY; }
}
