/*
 * Maps order states to proto3 enum numbers 0 and 1, with an adapter that looks wire numbers up
 * through fromValue. STATUS_NOT_PAY is the default.
 */
package net.zalrelor.base.api.pay

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class EOrderStatus(
  override val value: Int
) : WireEnum {
  /**
   * 未支付
   */
  STATUS_NOT_PAY(0),

  STATUS_SUCCESS(1),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EOrderStatus> = object : EnumAdapter<EOrderStatus>(
      EOrderStatus::class,
      Syntax.PROTO_3,
      STATUS_NOT_PAY
    ) {
      override fun fromValue(value: Int): EOrderStatus? = EOrderStatus.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): EOrderStatus? = when (value) {
      0 -> STATUS_NOT_PAY
      1 -> STATUS_SUCCESS
      else -> null
    }
  }
}
