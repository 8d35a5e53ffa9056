/*
 * Lists result codes as a proto3 enum: 0 for success and a contiguous block from 10000 to 10011
 * for failures. An adapter maps wire numbers to constants through fromValue, with RET_OK as its
 * default. A caller can therefore compare against RET_OK to tell success from any listed failure.
 */
package net.zalrelor.base.api.pay

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ERetCode(
  override val value: Int
) : WireEnum {
  RET_OK(0),

  /**
   * Failure codes start at 10000, so numbers 1 to 9999 match no constant.
   */
  RET_RATE_LIMIT(10000),

  RET_GOODS_NOT_EXISTS(10001),

  RET_SERVER_ERROR(10002),

  RET_USER_ID_ALREADY_BIND(10003),

  RET_INVALID_REQ(10004),

  RET_ALREADY_PROTECTED(10005),

  /**
   * 没有实名认证
   */
  RET_NOT_REAL_NAME_VERIFYED(10006),

  RET_NOT_SIGNED(10007),

  RET_ALREADY_SIGNED(10008),

  /**
   * 余额不足
   */
  RET_INSUFFICIENT_POINTS(10009),

  RET_NOT_BIND_BANK_CARD(10010),

  RET_FIRST_RECHARGE_ACT_LIMIT(10011),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ERetCode> = object : EnumAdapter<ERetCode>(
      ERetCode::class,
      Syntax.PROTO_3,
      RET_OK
    ) {
      override fun fromValue(value: Int): ERetCode? = ERetCode.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): ERetCode? = when (value) {
      0 -> RET_OK
      10000 -> RET_RATE_LIMIT
      10001 -> RET_GOODS_NOT_EXISTS
      10002 -> RET_SERVER_ERROR
      10003 -> RET_USER_ID_ALREADY_BIND
      10004 -> RET_INVALID_REQ
      10005 -> RET_ALREADY_PROTECTED
      10006 -> RET_NOT_REAL_NAME_VERIFYED
      10007 -> RET_NOT_SIGNED
      10008 -> RET_ALREADY_SIGNED
      10009 -> RET_INSUFFICIENT_POINTS
      10010 -> RET_NOT_BIND_BANK_CARD
      10011 -> RET_FIRST_RECHARGE_ACT_LIMIT
      else -> null
    }
  }
}
