/*
 * Maps the recharge configuration kinds to proto3 enum numbers 0 to 2, with an adapter that
 * resolves wire numbers through fromValue. RCT_NORMAL is the default constant.
 */
package net.zalrelor.base.api.pay

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ERechargeConfigType(
  override val value: Int
) : WireEnum {
  RCT_NORMAL(0),

  RCT_FIRST(1),

  RCT_DAILY_FIRST(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ERechargeConfigType> = object : EnumAdapter<ERechargeConfigType>(
      ERechargeConfigType::class,
      Syntax.PROTO_3,
      RCT_NORMAL
    ) {
      override fun fromValue(value: Int): ERechargeConfigType? = ERechargeConfigType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): ERechargeConfigType? = when (value) {
      0 -> RCT_NORMAL
      1 -> RCT_FIRST
      2 -> RCT_DAILY_FIRST
      else -> null
    }
  }
}
