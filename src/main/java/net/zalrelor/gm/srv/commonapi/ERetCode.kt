/*
 * Maps return codes to their protobuf integer values and back in proto3 form. The values are not
 * contiguous, so fromValue matches each one explicitly and returns null for anything else, such as
 * 1 or 9999.
 */
package net.zalrelor.gm.srv.commonapi

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * 返回码
 */
public enum class ERetCode(
  override val `value`: Int,
) : WireEnum {
  RET_OK(0),
  RET_CURRENT_IS_LATEST(10000),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ERetCode> = object :
        EnumAdapter<ERetCode>(ERetCode::class, Syntax.PROTO_3, RET_OK) {
      override fun fromValue(`value`: Int): ERetCode? = ERetCode.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ERetCode? = when (`value`) {
      0 -> RET_OK
      10000 -> RET_CURRENT_IS_LATEST
      else -> null
    }
  }
}
