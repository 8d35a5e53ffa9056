/*
 * Writes one ImUserInfo entity through the native ObjectBox cursor in two collect calls. Before
 * writing, put turns userInfo into a string with the UserInfoConverter that this cursor holds for
 * all its writes. A null string from it, like a null imId or draft, is sent with property id 0 and
 * writes nothing for that field. The second call carries PUT_FLAG_COMPLETE and the entity id, and
 * the id it returns is set back on the entity.
 */
package com.teltador.melnolia.appbase.db.user;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/** Writes ImUserInfo rows (what ObjectBox's annotation processor writes). */
public final class ImUserInfoCursor extends Cursor<ImUserInfo> {
    private static final int __ID_imId = ImUserInfo_.imId.id;
    private static final int __ID_lastMsgSelfReadTime = ImUserInfo_.lastMsgSelfReadTime.id;
    private static final int __ID_lastMsgRemoteReadTime = ImUserInfo_.lastMsgRemoteReadTime.id;
    private static final int __ID_draft = ImUserInfo_.draft.id;
    private static final int __ID_userInfo = ImUserInfo_.userInfo.id;
    private static final int __ID_intimacy = ImUserInfo_.intimacy.id;
    private static final int __ID_lastUpdateTime = ImUserInfo_.lastUpdateTime.id;
    private static final int __ID_lastReplyPrice = ImUserInfo_.lastReplyPrice.id;

    /**
     * One converter per cursor, reused by every put rather than created per entity.
     */
    private final UserInfoConverter userInfoConverter = new UserInfoConverter();

    public ImUserInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ImUserInfo_.__INSTANCE, boxStore);
    }

    @Override
    protected long getId(ImUserInfo entity) {
        return entity.getId();
    }

    @Override
    public long put(ImUserInfo entity) {
        String imId = entity.getImId();
        String draft = entity.getDraft();
        String userInfo = userInfoConverter.convertToDatabaseValue(entity.getUserInfo());
        // Three strings, three longs and the float intimacy fill this first call, and every other
        // slot carries id 0.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
                imId != null ? __ID_imId : 0, imId, draft != null ? __ID_draft : 0, draft,
                userInfo != null ? __ID_userInfo : 0, userInfo, 0, null,
                __ID_lastMsgSelfReadTime, entity.getLastMsgSelfReadTime(),
                __ID_lastMsgRemoteReadTime, entity.getLastMsgRemoteReadTime(),
                __ID_lastUpdateTime, entity.getLastUpdateTime(),
                0, 0, 0, 0, 0, 0, __ID_intimacy, entity.getIntimacy(), 0, 0);
        // intimacy already used the one float slot of the first call, so lastReplyPrice goes alone
        // into the completing call.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __ID_lastReplyPrice, entity.getLastReplyPrice(), 0, 0);
        entity.setId(id);
        return id;
    }
}
