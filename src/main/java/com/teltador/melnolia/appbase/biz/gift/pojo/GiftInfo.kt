/*
 * Holds one gift's data, read through Gson with the @SerializedName keys, along with view state.
 * The view-state fields are marked @Transient, which leaves them out of Java serialization and
 * Gson. Selection lives in a KvoObject field registered under KVO_SELECTED, and updateSelect
 * changes it through setValue. equals and hashCode are written by hand with matching rules, so
 * selection and the other transient state never affect equality.
 */
package com.teltador.melnolia.appbase.biz.gift.pojo

import com.teltador.baseutil.event.kvo.KvoFieldAnnotation
import app.kvo.KvoObject
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Gift definition; the @SerializedName names are the serialized keys. Only constructor properties take part in
 * equals and hashCode.
 */
data class GiftInfo(
    @SerializedName("gift_id") val id: Long = 0,
    @SerializedName("gift_logo") val icon: String? = "",
    @SerializedName("gift_name") val name: String? = "",
    @SerializedName("gift_detail") val detail: String? = "",
    @SerializedName("gift_coin") val price: Float = 0f,
    @SerializedName("category") val category: Int = 0,
    @SerializedName("gift_width") val width: Int = 0,
    @SerializedName("gift_height") val height: Int = 0,
    @SerializedName("gift_type_res") val resType: String = "img",
    @SerializedName("gift_type_anim") val animType: Int = 0, // 动画类型
    @SerializedName("duration") val duration: Int = 0, // 动画时长
    @SerializedName("gift_category_id") val categoryId: Int = 0,
    @SerializedName("gift_intimacy") val intimacy: Float = 0f,
    @SerializedName("gift_source") val resUrl: String? = null,
    @SerializedName("top_right_tag_icon") val tagIcon: String? = null,
    @SerializedName("top_right_tag_icon_width") val tagIconWidth: Int = 0,
    @SerializedName("top_right_tag_icon_height") val tagIconHeight: Int = 0,
    @SerializedName("activity_banner") val activityBanner: String? = null,
    @SerializedName("activity_banner_jump_url") val activityBannerJumpUrl: String? = null,
    @SerializedName("hide_luck_val") val hideLuckyVal: Int = 0, // 是否隐藏幸运值活动，0-显示
    @SerializedName("min_version") val minVersion: Int = 0, // 最小版本
    @SerializedName("limit_tips") val limitTips: String? = null,
    @SerializedName("is_limit") val isLimit: Int = 0,
    @SerializedName("gift_num") val num: Float = 0f,
    @SerializedName("gift_list_type") val giftListType: Int = 1, //礼物在礼物面板的列表类型
) : KvoObject(), Serializable {

    // The annotation binds this field to the KVO_SELECTED key that updateSelect passes to
    // setValue.
    @Transient
    @field:KvoFieldAnnotation(name = KVO_SELECTED)
    var selected = false

    @Transient
    var isSendBySelf = false

    /**
     * 预览动画展示
     * */
    @Transient
    var preview: Boolean = false

    // Only the value 1 counts as limited; any other value of isLimit, including 0, does not.
    fun isLimited(): Boolean {
        return isLimit == 1
    }

    @Transient
    var luckyGift: GiftInfo? = null

    // Returns early when the value is unchanged, so setValue runs only for a real change. It
    // writes through setValue rather than assigning selected, so the change goes through KvoObject
    // under KVO_SELECTED.
    fun updateSelect(value: Boolean) {
        if (value == selected) {
            return
        }
        setValue(KVO_SELECTED, value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftInfo) return false

        if (id != other.id) return false
        if (icon != other.icon) return false
        if (name != other.name) return false
        if (detail != other.detail) return false
        // Floats are compared with compareTo rather than ==, which treats NaN as equal to NaN and
        // 0.0 as different from -0.0. This matches Float.hashCode, so equal objects keep equal
        // hashes.
        if (price.compareTo(other.price) != 0) return false
        if (category != other.category) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (resType != other.resType) return false
        if (animType != other.animType) return false
        if (duration != other.duration) return false
        if (categoryId != other.categoryId) return false
        if (intimacy.compareTo(other.intimacy) != 0) return false
        if (resUrl != other.resUrl) return false
        if (tagIcon != other.tagIcon) return false
        if (tagIconWidth != other.tagIconWidth) return false
        if (tagIconHeight != other.tagIconHeight) return false
        if (activityBanner != other.activityBanner) return false
        if (activityBannerJumpUrl != other.activityBannerJumpUrl) return false
        if (hideLuckyVal != other.hideLuckyVal) return false
        if (minVersion != other.minVersion) return false
        if (limitTips != other.limitTips) return false
        if (isLimit != other.isLimit) return false
        if (num.compareTo(other.num) != 0) return false
        if (giftListType != other.giftListType) return false

        return true
    }

    // Each step multiplies the running result by 31 and adds the next property's hash, with Int
    // properties adding their raw value. Nullable strings give 0 when null; icon, name and detail
    // call hashCode directly, which in Kotlin also gives 0 for null.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + detail.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + category
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + resType.hashCode()
        result = 31 * result + animType
        result = 31 * result + duration
        result = 31 * result + categoryId
        result = 31 * result + intimacy.hashCode()
        result = 31 * result + (resUrl?.hashCode() ?: 0)
        result = 31 * result + (tagIcon?.hashCode() ?: 0)
        result = 31 * result + tagIconWidth
        result = 31 * result + tagIconHeight
        result = 31 * result + (activityBanner?.hashCode() ?: 0)
        result = 31 * result + (activityBannerJumpUrl?.hashCode() ?: 0)
        result = 31 * result + hideLuckyVal
        result = 31 * result + minVersion
        result = 31 * result + (limitTips?.hashCode() ?: 0)
        result = 31 * result + isLimit
        result = 31 * result + num.hashCode()
        result = 31 * result + giftListType
        return result
    }

    companion object {
        /**
         * The four list positions are distinct powers of two (1, 2, 4, 8), so they can be combined
         * with bitwise OR without overlapping.
         */
        const val GIFT_LIST_POSITION_COMMON = 1
        const val GIFT_LIST_POSITION_CHAT = 2
        const val GIFT_LIST_POSITION_VIDEO_CALL = 4
        const val GIFT_LIST_POSITION_AUDIO_CALL = 8

        const val GIFT_CATEGORY_NORMAL = 1
        const val GIFT_CATEGORY_LUCKY = 2

        /**
         * The field annotation on selected and updateSelect must both use this same key string.
         */
        const val KVO_SELECTED = "kvo_selected"
    }

    // Any nonzero hideLuckyVal hides the activity.
    fun showLuckyValueActivity(): Boolean {
        /**
         * 未隐藏幸运值活动时显示
         * */
        return hideLuckyVal == 0
    }

    // Every other animType, including the default 0, returns false.
    fun showQuickSendViewAfterAnimEnd(): Boolean {
        /**
         * 动画类型为 1 时显示
         * */
        return animType == 1
    }
}
