/*
 * Maps each recommended-menu kind to its protobuf integer value and back for the proto3 format.
 * ADAPTER decodes through fromValue, and fromValue returns null for any integer outside 0–4.
 */
package net.zalrelor.gm.srv.commonapi

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * 推荐菜单类型
 */
public enum class ERecommendMenu(
  override val `value`: Int,
) : WireEnum {
  FAST_CALL_PAIR(0),
  WELFARE(1),
  CUSTOM_SERVICE(2),
  INVITE_REWARD(3),
  COIN_RECHARGE(4),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ERecommendMenu> = object :
        EnumAdapter<ERecommendMenu>(ERecommendMenu::class, Syntax.PROTO_3, FAST_CALL_PAIR) {
      override fun fromValue(`value`: Int): ERecommendMenu? = ERecommendMenu.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ERecommendMenu? = when (`value`) {
      0 -> FAST_CALL_PAIR
      1 -> WELFARE
      2 -> CUSTOM_SERVICE
      3 -> INVITE_REWARD
      4 -> COIN_RECHARGE
      else -> null
    }
  }
}
