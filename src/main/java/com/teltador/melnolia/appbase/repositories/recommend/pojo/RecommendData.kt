/*
 * Models one row of the recommend list, which carries a user, banners or a nested list of discount
 * video rows. Its viewType is both the adapter item type and the source of the grid span. The row
 * is observable: updateDiscountVideoModule swaps in a new nested list and fires KVO_UPDATE, which
 * the annotation binds to the update field.
 */
package com.teltador.melnolia.appbase.repositories.recommend.pojo

import com.teltador.baseutil.event.kvo.KvoFieldAnnotation
import com.teltador.melnolia.appbase.biz.user.pojo.RecommendUserInfo
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import app.adapter.ListItem
import java.io.Serializable
import app.banner.BannerEntity
import com.google.gson.annotations.SerializedName
import app.kvo.ObservableBase

data class RecommendData(
    @SerializedName("user")
    val userInfo: RecommendUserInfo? = null,
    val bannerList: List<BannerEntity>? = null,
    var discountVideoCallList: List<RecommendData>? = null,
    val viewType: Int
) : ObservableBase(), Serializable, ListItem {

    /**
     * Declared outside the constructor, so the data class equals, hashCode and copy ignore it.
     */
    var bannerPosition :Int = -1

    /**
     * Observers of KVO_UPDATE are signalled through notifyKvoEvent; nothing in this class assigns
     * a new value here.
     */
    @KvoFieldAnnotation(name = KVO_UPDATE)
    var update:Any = Object()

    override val itemType: Int get() = viewType

    /**
     * Gives the grid span: viewType 1, 4 or 100 returns 2, so the row spans two columns; any other
     * viewType, such as 2, returns 1.
     */
    fun spanSize() = when (viewType) {
        1, 4, 100 -> 2

        else -> 1
    }

    /**
     * Returns null when there is no user. Otherwise it builds a new UserInfo from the listed
     * fields only.
     */
    fun getUserInfo(): UserInfo? {
        return userInfo?.let {
            UserInfo(
                uid = it.uid,
                nickname = it.nickname,
                avatar = it.avatar,
                imAccId = it.imAccId,
                online = it.online,
                currentCity = it.currentCity,
                declaration = it.declaration,
                occupation = it.occupation,
                income = it.income,
                canPrivateChat = it.canPrivateChat,
                age = it.age,
                callable = it.callable,
            )
        }
    }

    /**
     * Does nothing and fires no event when the incoming list is null; otherwise this row keeps a
     * reference to that same list.
     */
    fun updateDiscountVideoModule(data: RecommendData){
        data.discountVideoCallList?.let { list->
            discountVideoCallList = list
            notifyKvoEvent(KVO_UPDATE)
        }
    }

    companion object{
        const val KVO_UPDATE = "KVO_UPDATE"
    }
}
