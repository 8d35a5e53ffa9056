/*
 * Persists two per-user values in CommonDBCache: the last visitor, stored as JSON, and the unread
 * visitor count. Both keys are string resources formatted with the current uid, so each account
 * reads and writes its own entries. saveUnreadCount also pushes the count to MainRedPointManager.
 */
package chat

import app.account.AccountManager
import app.common.GsonUtil
import app.common.ResourceUtils
import app.redpoint.MainRedPointManager
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.message.pojo.VisitMeUser
import com.teltador.melnolia.appbase.repositories.message.pojo.GetVisitMeUnreadInfoResp

/**
 * 查看我的用户信息缓存
 */
object VisitMeCache {

    /**
     * 获取上次记录的查看我的人信息
     */
    fun getLastVisitor(): VisitMeUser? {
        // clearLastVisitor stores an empty string, so a cleared entry and a missing one reach
        // fromJson the same way.
        val value = CommonDBCache.getString(lastVisitorKey()) ?: ""
        return GsonUtil.fromJson(value, VisitMeUser::class.java)
    }

    /**
     * 保存最后一次查看我的人的数据
     */
    fun saveLastVisitor(rsp: GetVisitMeUnreadInfoResp) {
        // Only these five response fields are kept, passed in VisitMeUser's constructor order.
        val bean = VisitMeUser(
            rsp.nickname,
            rsp.avatar,
            rsp.uid,
            rsp.imId,
            rsp.online
        )
        val value = GsonUtil.toJson(bean)
        CommonDBCache.put(lastVisitorKey(), value)
    }

    fun saveUnreadCount(count: Int){
        CommonDBCache.put(unreadCountKey(), count)
        MainRedPointManager.setVisitMeUnread(count)
    }

    fun clearLastVisitor() {
        CommonDBCache.put(lastVisitorKey(), "")
    }

    /**
     * 获取上次查看的人的key
     */
    fun lastVisitorKey(): String {
        // The uid is read at call time, so after an account switch every read and write uses the
        // new user's key.
        return ResourceUtils.getStringFormat(R.string.db_last_visit_me_suer, AccountManager.getUid())
    }

    fun getUnreadCount():Int{
        // Returns 0 when no count has been stored for this uid.
        return CommonDBCache.getInt(unreadCountKey(),0)
    }

    /**
     * 获取未读数的key
     */
    fun unreadCountKey(): String {
        return ResourceUtils.getStringFormat(R.string.db_visit_me_unread_num, AccountManager.getUid())
    }

}
