package app.db.objectbox;

import com.teltador.melnolia.appbase.db.message.MessageData_;
import com.teltador.melnolia.appbase.db.user.ImUserInfo_;

import gn.c_2;
import gn.e_2;

/**
 * 数据库表定义
 */
public class ObjectBoxModel
{
    /**
     * In this entity, each property number and long value appears only once. The lines are not in
     * number order.
     */
    public static void buildImUserInfoEntity(e_2 modelBuilder)
    {
        e_2.a_2 entityBuilder = modelBuilder.c("ImUserInfo");
        // The second pair repeats last_reply_price's pair (12), the highest property number here.
        // The first pair is repeated in buildModelBytes.
        entityBuilder.e(4, 5806513981210773110L).f(12, 5579634174825981123L);
        entityBuilder.d(1);
        // IMID 唯一标识
        entityBuilder.g("imId", 9).d(1, 2155582437728628137L);
        // 自己看到对方最后的消息读取时间(距离 1970年1月1号的毫秒数)
        entityBuilder.g("last_msg_read_time", 6).e("lastMsgSelfReadTime").d(3, 2476012762763409815L);
        // 后台返回的对方看到自己最后的消息读取时间(距离 1970年1月1号的毫秒数)
        entityBuilder.g("last_msg_remote_read_time", 6).e("lastMsgRemoteReadTime").d(5, 5091394929653984771L);
        // 草稿
        entityBuilder.g("draft", 9).d(8, 254091614055614194L);
        entityBuilder.g("user_info", 9).e("userInfo").d(6, 8073729201284386750L).c(2);
        // 亲密度
        entityBuilder.g("intimacy", 7).d(9, 6428908383308310470L);
        //  最后更新時間
        entityBuilder.g("last_update_time", 6).e("lastUpdateTime").d(11, 4274831086993147047L);
        // 上次回复价格
        entityBuilder.g("last_reply_price", 7).e("lastReplyPrice").d(12, 5579634174825981123L);
        // ID
        entityBuilder.g("id", 6).d(7, 9216346267297806135L).c(1);
        entityBuilder.c();
    }


    /**
     * Property numbers 1 to 22 are used, except 4.
     */
    public static void buildMessageDataEntity(e_2 modelBuilder)
    {
        e_2.a_2 entityBuilder = modelBuilder.c("MessageData");
        // The second pair repeats latest_message_type's pair (22), the highest property number in
        // this entity.
        entityBuilder.e(1, 5212101730873005651L).f(22, 4362114839238703837L);
        entityBuilder.d(1);
        // id
        entityBuilder.g("id", 6).d(11, 5508537610605344034L).c(1);
        // uid
        entityBuilder.g("uid", 6).d(3, 7768560983152664120L);
        // 对方ID
        entityBuilder.g("imid", 9).e("imId").d(5, 4657970797494865063L);
        // 对方用户头像
        entityBuilder.g("avatar", 9).d(1, 9145861788063131404L);
        // 对方用户昵称
        entityBuilder.g("name", 9).d(2, 4596866779071586679L);
        // 消息内容
        entityBuilder.g("message", 9).d(6, 2230704261574330922L);
        // 消息时间 距1970年的毫秒数
        entityBuilder.g("time", 6).d(7, 7841006359159120098L);
        entityBuilder.g("top", 5).d(8, 2961238017355843304L);
        // Intimacy
        entityBuilder.g("intimacy", 7).d(9, 487169510076089350L);
        // 未读消息
        entityBuilder.g("unreadNum", 5).d(10, 2868107223126399493L);
        // 是否被对方拉黑
        entityBuilder.g("isBlacked", 5).d(12, 8186072544963609296L);
        // 最近一条消息 ID
        entityBuilder.g("recentMessageId", 9).d(13, 907140601240647254L);
        entityBuilder.g("selfHadReply", 5).d(14, 6139255818256850047L);
        entityBuilder.g("remoteHadReply", 5).d(15, 6728041390820409916L);
        entityBuilder.g("remoteHadCallMe", 5).d(16, 894741958458560662L);
        entityBuilder.g("selfHadCallRemote", 5).d(17, 1548498618119493065L);
        // 标记
        entityBuilder.g("classification", 5).d(18, 5552437397666991939L);
        // 自己最后一条消息时间
        entityBuilder.g("self_last_message_time", 6).e("selfLastMessageTime").d(19, 3957583217434781571L);
        // 远端最后一条消息时间
        entityBuilder.g("remote_last_message_time", 6).e("remoteLastMessageTime").d(20, 7797161684810168964L);
        // 远端回执时间
        entityBuilder.g("remote_receipt_time", 6).e("remoteReceiptTime").d(21, 1818972885814452159L);
        // Holds the highest property number, and its pair is repeated on the entity line above.
        entityBuilder.g("latest_message_type", 5).e("latestMessageType").d(22, 4362114839238703837L);
        entityBuilder.c();
    }

    /**
     * ImUserInfo is registered before MessageData, the same order in which buildModelBytes defines
     * them.
     */
    public static c_2 createModel()
    {
        c_2 model = new c_2(buildModelBytes());
        model.g(ImUserInfo_.__INSTANCE);
        model.g(MessageData_.__INSTANCE);
        return model;
    }

    public static byte[] buildModelBytes()
    {
        e_2 builder = new e_2();
        // Repeats ImUserInfo's entity pair (4), the higher of the two entity numbers; MessageData
        // uses 1.
        builder.d(4, 5806513981210773110L);
        builder.e(0, 0L);
        builder.f(0, 0L);
        ObjectBoxModel.buildImUserInfoEntity(builder);
        ObjectBoxModel.buildMessageDataEntity(builder);
        return builder.a();
    }
}
