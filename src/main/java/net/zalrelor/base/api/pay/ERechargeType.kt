/*
 * Maps recharge kinds to proto3 enum numbers 0 to 2, with an adapter that resolves wire numbers
 * through fromValue. RT_COIN, number 0, serves as the default.
 */
package net.zalrelor.base.api.pay

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ERechargeType(
  override val value: Int
) : WireEnum {
  /**
   * 云币充值
   */
  RT_COIN(0),

  /**
   * 守护充值
   */
  RT_GUARD_ANGLE(1),

  /**
   * VIP充值
   */
  RT_VIP(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ERechargeType> = object : EnumAdapter<ERechargeType>(
      ERechargeType::class,
      Syntax.PROTO_3,
      RT_COIN
    ) {
      override fun fromValue(value: Int): ERechargeType? = ERechargeType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): ERechargeType? = when (value) {
      0 -> RT_COIN
      1 -> RT_GUARD_ANGLE
      2 -> RT_VIP
      else -> null
    }
  }
}
