/*
 * Lists 26 task type constants numbered 0 to 25, each carrying the integer that is sent on the
 * wire. The companion adapter turns a number back into a constant by calling fromValue, which
 * holds one branch per constant. TT_NONE, whose value is 0, is the adapter's default value.
 */
package net.zalrelor.base.api.taskcenter

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

// 任务类型
enum class ETaskType(override val value: Int) : WireEnum {
  /**
   * Value 0 is the identity value given to the adapter below.
   */
  TT_NONE(0),

  TT_CHECKIN(1),

  // 上传用户头像
  TT_UPLOAD_AVATAR(2),

  // 用户头像审核
  TT_AVATAR_AUTH(3),

  TT_UPLOAD_ALBUM(4),

  TT_REAL_NAME_VERIFY(5),

  // 设置真心话
  TT_SET_SINCERE_WORDS(6),

  // 设置个性签名
  TT_SET_PERSONALIZED_SIGNATURE(7),

  // 完善资料
  TT_IMPROVEMENT_INFORMATION(8),

  TT_PICKING_UP(9),

  // 查看接听前的设置
  TT_VIEW_PICKING_UP_SETTING(10),

  // 查看价格设置
  TT_VIEW_PRICE_SETTING(11),

  // 成功接通
  TT_SUCCESS_ANSWER_CALL(12),

  // 提现
  TT_WITHDRAW(13),

  // 绑定手机号
  TT_BIND_PHONE(14),

  // 成功拨打
  TT_SUCCESS_CALL(15),

  TT_POST_MOMENT(16),

  // 接听
  TT_ANSWER_PICKING_UP(17),

  // 关注用户
  TT_FOLLOW_USER(18),

  // 进行评论
  TT_COMMENT(19),

  // 点赞动态
  TT_LIKE_MOMENT(20),

  // 接听3次
  TT_ANSWER_PICKING_UP_3(21),

  TT_PICKING_UP_10(22),

  TT_SEND_GIFT(23),

  TT_VIDEO_CALL_DURATION_3(24),

  TT_UPLOAD_VIDEO_SHOW(25),

  /**
   * The semicolon ends the constant list so that the companion object can follow.
   */
  ; companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ETaskType> = object : EnumAdapter<ETaskType>(
        ETaskType::class,
        Syntax.PROTO_3,
        TT_NONE
    ) {
      override fun fromValue(value: Int): ETaskType? = ETaskType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): ETaskType? = when (value) {
      0 -> TT_NONE
      1 -> TT_CHECKIN
      2 -> TT_UPLOAD_AVATAR
      3 -> TT_AVATAR_AUTH
      4 -> TT_UPLOAD_ALBUM
      5 -> TT_REAL_NAME_VERIFY
      6 -> TT_SET_SINCERE_WORDS
      7 -> TT_SET_PERSONALIZED_SIGNATURE
      8 -> TT_IMPROVEMENT_INFORMATION
      9 -> TT_PICKING_UP
      10 -> TT_VIEW_PICKING_UP_SETTING
      11 -> TT_VIEW_PRICE_SETTING
      12 -> TT_SUCCESS_ANSWER_CALL
      13 -> TT_WITHDRAW
      14 -> TT_BIND_PHONE
      15 -> TT_SUCCESS_CALL
      16 -> TT_POST_MOMENT
      17 -> TT_ANSWER_PICKING_UP
      18 -> TT_FOLLOW_USER
      19 -> TT_COMMENT
      20 -> TT_LIKE_MOMENT
      21 -> TT_ANSWER_PICKING_UP_3
      22 -> TT_PICKING_UP_10
      23 -> TT_SEND_GIFT
      24 -> TT_VIDEO_CALL_DURATION_3
      25 -> TT_UPLOAD_VIDEO_SHOW
      else -> null
    }
  }
}
