/*
 * Describes the database schema to ObjectBox by hand. buildModelBytes gives a ModelBuilder the
 * last-used entity, index and relation ids, adds the ImUserInfo and MessageData entity
 * definitions, and serialises the result. createModel wraps those bytes in a BoxStoreBuilder and
 * registers the two generated entity-info classes. Each entity and property is identified by a
 * numeric id paired with a long uid, not by the order of the calls, which is why the ids below run
 * out of order.
 */
package app.db.objectbox;

import com.teltador.melnolia.appbase.db.message.MessageData_;
import com.teltador.melnolia.appbase.db.user.ImUserInfo_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * 数据库表定义
 */
public class ObjectBoxModel
{
    public static void buildImUserInfoEntity(ModelBuilder modelBuilder)
    {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ImUserInfo");
        // lastPropertyId repeats the id and uid of last_reply_price, whose 12 is the highest
        // property id in this entity, and has to keep pointing at the highest one.
        entityBuilder.id(4, 5806513981210773110L).lastPropertyId(12, 5579634174825981123L);
        entityBuilder.flags(1);
        // IMID 唯一标识
        entityBuilder.property("imId", 9).id(1, 2155582437728628137L);
        // 自己看到对方最后的消息读取时间(距离 1970年1月1号的毫秒数)
        entityBuilder.property("last_msg_read_time", 6).secondaryName("lastMsgSelfReadTime").id(3, 2476012762763409815L);
        // 后台返回的对方看到自己最后的消息读取时间(距离 1970年1月1号的毫秒数)
        entityBuilder.property("last_msg_remote_read_time", 6).secondaryName("lastMsgRemoteReadTime").id(5, 5091394929653984771L);
        // 草稿
        entityBuilder.property("draft", 9).id(8, 254091614055614194L);
        // Like the other snake_case properties, secondaryName carries the camelCase spelling next
        // to the stored name; this is the only property here that is given flag value 2.
        entityBuilder.property("user_info", 9).secondaryName("userInfo").id(6, 8073729201284386750L).flags(2);
        // 亲密度
        entityBuilder.property("intimacy", 7).id(9, 6428908383308310470L);
        //  最后更新時間
        entityBuilder.property("last_update_time", 6).secondaryName("lastUpdateTime").id(11, 4274831086993147047L);
        // 上次回复价格
        entityBuilder.property("last_reply_price", 7).secondaryName("lastReplyPrice").id(12, 5579634174825981123L);
        // ID
        entityBuilder.property("id", 6).id(7, 9216346267297806135L).flags(1);
        // entityDone closes this entity, so the shared builder can take the next one.
        entityBuilder.entityDone();
    }


    public static void buildMessageDataEntity(ModelBuilder modelBuilder)
    {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MessageData");
        // MessageData takes entity id 1 and ImUserInfo takes id 4; lastPropertyId again repeats
        // the highest property here, latest_message_type with id 22.
        entityBuilder.id(1, 5212101730873005651L).lastPropertyId(22, 4362114839238703837L);
        entityBuilder.flags(1);
        // id
        entityBuilder.property("id", 6).id(11, 5508537610605344034L).flags(1);
        // uid
        entityBuilder.property("uid", 6).id(3, 7768560983152664120L);
        // 对方ID
        entityBuilder.property("imid", 9).secondaryName("imId").id(5, 4657970797494865063L);
        // 对方用户头像
        entityBuilder.property("avatar", 9).id(1, 9145861788063131404L);
        // 对方用户昵称
        entityBuilder.property("name", 9).id(2, 4596866779071586679L);
        // 消息内容
        entityBuilder.property("message", 9).id(6, 2230704261574330922L);
        // 消息时间 距1970年的毫秒数
        entityBuilder.property("time", 6).id(7, 7841006359159120098L);
        entityBuilder.property("top", 5).id(8, 2961238017355843304L);
        // Intimacy
        entityBuilder.property("intimacy", 7).id(9, 487169510076089350L);
        // 未读消息
        entityBuilder.property("unreadNum", 5).id(10, 2868107223126399493L);
        // 是否被对方拉黑
        entityBuilder.property("isBlacked", 5).id(12, 8186072544963609296L);
        // 最近一条消息 ID
        entityBuilder.property("recentMessageId", 9).id(13, 907140601240647254L);
        entityBuilder.property("selfHadReply", 5).id(14, 6139255818256850047L);
        entityBuilder.property("remoteHadReply", 5).id(15, 6728041390820409916L);
        entityBuilder.property("remoteHadCallMe", 5).id(16, 894741958458560662L);
        entityBuilder.property("selfHadCallRemote", 5).id(17, 1548498618119493065L);
        // 标记
        entityBuilder.property("classification", 5).id(18, 5552437397666991939L);
        // 自己最后一条消息时间
        entityBuilder.property("self_last_message_time", 6).secondaryName("selfLastMessageTime").id(19, 3957583217434781571L);
        // 远端最后一条消息时间
        entityBuilder.property("remote_last_message_time", 6).secondaryName("remoteLastMessageTime").id(20, 7797161684810168964L);
        // 远端回执时间
        entityBuilder.property("remote_receipt_time", 6).secondaryName("remoteReceiptTime").id(21, 1818972885814452159L);
        entityBuilder.property("latest_message_type", 5).secondaryName("latestMessageType").id(22, 4362114839238703837L);
        entityBuilder.entityDone();
    }

    /**
     * Each call returns a new builder; ObjectBoxHelper sets the directory and the Android context
     * on it before calling build.
     */
    public static BoxStoreBuilder createModel()
    {
        BoxStoreBuilder model = new BoxStoreBuilder(buildModelBytes());
        model.entity(ImUserInfo_.__INSTANCE);
        model.entity(MessageData_.__INSTANCE);
        return model;
    }

    public static byte[] buildModelBytes()
    {
        ModelBuilder builder = new ModelBuilder();
        // lastEntityId names ImUserInfo's id and uid, because 4 is the higher of the two entity
        // ids; both entities are then added to this same builder before build serialises the whole
        // model.
        builder.lastEntityId(4, 5806513981210773110L);
        builder.lastIndexId(0, 0L);
        builder.lastRelationId(0, 0L);
        ObjectBoxModel.buildImUserInfoEntity(builder);
        ObjectBoxModel.buildMessageDataEntity(builder);
        return builder.build();
    }
}
