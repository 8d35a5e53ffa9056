/*
 * Maps the account types to proto3 enum numbers 0 to 3, with an adapter that turns a wire number
 * into a constant through fromValue.
 */
package net.zalrelor.base.api.pay

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class EAccountType(
  override val value: Int
) : WireEnum {
  AT_NONE(0),

  AT_CLOUD_ACCOUNT(1),

  AT_DING_KANG(2),

  AT_YUN_QIAN_DOU(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EAccountType> = object : EnumAdapter<EAccountType>(
      EAccountType::class,
      Syntax.PROTO_3,
      AT_NONE
    ) {
      // The adapter delegates to the companion lookup, and AT_NONE is given as its default
      // constant.
      override fun fromValue(value: Int): EAccountType? = EAccountType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): EAccountType? = when (value) {
      0 -> AT_NONE
      1 -> AT_CLOUD_ACCOUNT
      2 -> AT_DING_KANG
      3 -> AT_YUN_QIAN_DOU
      else -> null
    }
  }
}
