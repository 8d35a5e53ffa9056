/*
 * Holds app-wide settings read from JSON: each constructor property maps to a snake_case key
 * through @SerializedName, and each has a default. Most on/off switches are stored as Int and
 * compared against the companion's TRUE constant, so only the value 1 counts as enabled. A few
 * methods turn raw fields into ready-to-use values, such as the price tip text and the parsed
 * video display parameters. Durations here are in seconds.
 */
package com.teltador.melnolia.appbase.biz.config

import com.google.gson.annotations.SerializedName
import app.common.GsonUtil
import app.config2.VideoShowParam
import java.io.Serializable

/**
 * 普通配置
 */
data class AppConfigureData(
    @SerializedName("price_setting_male")
    val priceSettingMale: Int = 0,
    @SerializedName("price_setting_female")
    val priceSettingFemale: Int = 0,
    /** 推荐列表刷新间隔时间 */
    @SerializedName("recommend_list_refresh_period")
    val listRefreshPeriod: Int = LIST_REFRESH_PERIOD,
    // 最大提现次数
    @SerializedName("withdraw_times")
    val withdrawMax: Int? = null,
    // 提现费率
    @SerializedName("withdraw_rate")
    val withdrawRate: String? = null,
    /** 用户账号绑定冷却时间 */
    @SerializedName("user_bind_cool_time")
    val userBindCoolTime: Int = USER_BIND_COOL_TIME,
    /** 聊天消息可撤回时间 */
    @SerializedName("im_message_revoke_time")
    val imMessageRevokeTime: Int = IM_MESSAGE_REVOKE_TIME,
    /** 是否显示关注免费聊天提示 */
    @SerializedName("show_follow_free_chat_tips")
    val showFollowFreeChatTips: Int = TRUE,
    /** 亲密度特权是否开启 */
    @SerializedName("intimacy_privilege_enable")
    val intimacyPrivilegeEnable: Int = TRUE,
    /** 通话拒接后冷却时间 */
    @SerializedName("call_reject_cooling_time")
    val callRejectCoolingTime: Int = 10,
    /** 通话拒接后冷却阈值 */
    @SerializedName("call_reject_cooling_threshold")
    val callRejectCoolingThreshold: Int = 3,
    // 是否在聊天中接收视频通话配对
    @SerializedName("receive_video_pair_in_chat")
    val receiveVideoPairInChat: Int = FALSE,
    // 聊天价格提示模板，其中的 $price 会被替换为价格
    @SerializedName("chat_price_tips")
    val chatPriceTips: String? = "",
    // 通话是否使用服务端时间
    @SerializedName("call_use_server_time")
    val callUseServerTime: Int = 0,
    /** 4个页面停留时间阈值 */
    @SerializedName("threshold_4_page_stay_time")
    val threshold4PageStayTime: Int = 0,
    // 全屏通话时是否显示陌生人浮层消息
    @SerializedName("show_stranger_float_msg_in_full_call")
    val showStrangerFloatMsgInFullCall: Int = 0,
    // 礼物栏是否可见
    @SerializedName("xm_gift_visibility")
    val xmGiftVisibility: Int = TRUE,
    // 背包礼物栏是否可见
    @SerializedName("backpack_gift_visibility")
    val backpackGiftVisibility: Int = TRUE,
    // IM消息保留时长配置
    @SerializedName("im_retention_period")
    val imRetentionPeriod: Int = 0,
    // IM消息保留条数配置
    @SerializedName("im_retention_num")
    val imRetentionNum: Int = 0,
    // 聊天页面温馨提示配置
    @SerializedName("chat_warm_tips_jb")
    val chatWarmTipsJb: String? = "",
    // 充值页协议是否默认勾选
    @SerializedName("recharge_agreement_checked_by_default")
    val rechargeAgreementCheckedByDefault: Int = TRUE,
    // 批量打招呼配置
    @SerializedName("batch_say_hi")
    val batchSayHi: Int = TRUE,
    // 视频展示配置（JSON）
    @SerializedName("video_show")
    val videoShow: String = "",
    // 视频tab快速通话按钮
    @SerializedName("video_tab_fast_call_button")
    val videoTabFastCallButton: Int = 0,
    // 推荐tab快速拨打新样式
    @SerializedName("recommend_tab_fast_call_new_style")
    val recommendTabFastCallNewStyle: Int = 0,

    // 男用户历史消息折叠亲密度阈值
    @SerializedName("male_history_msg_folding_intimacy_threshold")
    val maleHistoryMsgFoldingIntimacyThreshold: Float = 1.5f,
    @SerializedName("male_history_msg_folding_time_limit")
    val maleHistoryMsgFoldingTimeLimit: Int = 6 * 60 * 60,      // 男用户历史消息折叠时限，单位s，默认6小时
    // 女用户历史消息折叠亲密度阈值
    @SerializedName("female_history_msg_folding_intimacy_threshold")
    val femaleHistoryMsgFoldingIntimacyThreshold: Float = 0f,
    @SerializedName("female_history_msg_folding_time_limit")
    val femaleHistoryMsgFoldingTimeLimit: Int = 24 * 60 * 60,   // 女用户历史消息折叠时限，单位s，默认24小时
    // 历史消息清除倒计时
    @SerializedName("history_msg_clear_countdown")
    val historyMsgClearCountdown: Int = 12 * 60 * 60,               // 默认12小时
    @SerializedName("female_user_say_hi_msg_clear_countdown")
    val femaleUserSayHiMsgClearCountdown: Int = 12 * 60 * 60        // 女用户打招呼消息清除倒计时，默认12小时
) : Serializable {

    companion object {
        /**
         * Flag fields use these two integers instead of Boolean. The helper methods test only for
         * equality with TRUE, so an unexpected value such as 2 reads as disabled.
         */
        const val FALSE: Int = 0
        const val TRUE: Int = 1
        //推荐列表刷新默认间隔5分钟
        const val LIST_REFRESH_PERIOD: Int = 300

        // 绑定账号冷却时间（秒）默认3天
        const val USER_BIND_COOL_TIME: Int = 3 * 24 * 60 * 60

        // 聊天消息可撤回时间（秒）默认10分钟
        const val IM_MESSAGE_REVOKE_TIME: Int = 600
    }

    // Builds the chat price hint by filling the chatPriceTips template with the given price text.
    fun getChatPriceTips(price: String): String {
        // An empty price gives an empty hint even when a template exists, so callers never see a
        // tip without a number.
        if (price.isEmpty()) {
            return ""
        }
        // A null or empty template also gives an empty string. Because the property is a val, the
        // null check smart-casts chatPriceTips to non-null for the replace below.
        return if (chatPriceTips.isNullOrEmpty()) {
            ""
        } else {
            // The backslash stops Kotlin from treating $price as a string template, so the literal
            // text "$price" is matched. Every occurrence is replaced, e.g. "每条 $price 金币" with
            // "20" becomes "每条 20 金币".
            chatPriceTips.replace("\$price", price)
        }
    }

    fun callUseServerTime(): Boolean = false

    // Parses the videoShow JSON again on each call, with no caching. When GsonUtil.fromJson yields
    // null, a default-constructed VideoShowParam is returned, so callers always get a non-null
    // object.
    fun getVideoShowParam(): VideoShowParam = GsonUtil.fromJson(videoShow, VideoShowParam::class.java) ?: VideoShowParam()

    // True only when the raw value equals TRUE (1). The defaults for this and the gift bar below
    // are TRUE, so they start as visible.
    fun isBackpackGiftVisible() = backpackGiftVisibility == TRUE

    fun isIntimacyPrivilegeEnable() = intimacyPrivilegeEnable == TRUE

    // The default is FALSE, so this stays off unless the server sends 1.
    fun receiveVideoPairInChat() = receiveVideoPairInChat == TRUE

    fun showGift() = xmGiftVisibility == TRUE

    // The default is 0, so the stranger float message is hidden during full-screen calls unless it
    // is set to 1.
    fun showStrangerFloatMsgInFullCall() = showStrangerFloatMsgInFullCall == TRUE
}
