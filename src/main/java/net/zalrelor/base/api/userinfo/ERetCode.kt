/*
 * Lists the return codes as enum constants, with 0 for RET_OK and 10001–10009 and 10100 for the
 * named failures. fromValue maps a number back to its constant and returns null for any unlisted
 * number. The adapter delegates to fromValue, with RET_OK as its identity value.
 */
package net.zalrelor.base.api.userinfo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ERetCode(
    override val `value`: Int,
) : WireEnum {
    RET_OK(0),
    RET_TOO_LONG(10001),
    RET_SERVER_ERR(10002),
    RET_NOT_SETTING_WECHAT(10003),
    RET_NOT_ENOUGH_INTIMACY(10004),
    RET_EXCHANGE_DAILY_LIMIT(10005),
    RET_SETTING_MONTHLY_LIMIT(10006),
    RET_WECHAT_ILLEGAL(10007),
    RET_NEED_BIND_PHONE(10008),
    RET_WECHAT_REVIEWING(10009),
    /**
     * 10100 is not next to 10009, so fromValue names each code explicitly rather than checking a
     * range.
     */
    RET_ILLEGAL_REQ(10100),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ERetCode> = object : EnumAdapter<ERetCode>(
            ERetCode::class, 
            Syntax.PROTO_3, 
            RET_OK
        ) {
            // Decoding relies on the companion fromValue, so a new constant also needs its own
            // branch there, or its number maps to no constant.
            public override fun fromValue(`value`: Int): ERetCode? = ERetCode.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): ERetCode? = when (value) {
            0 -> RET_OK
            10001 -> RET_TOO_LONG
            10002 -> RET_SERVER_ERR
            10003 -> RET_NOT_SETTING_WECHAT
            10004 -> RET_NOT_ENOUGH_INTIMACY
            10005 -> RET_EXCHANGE_DAILY_LIMIT
            10006 -> RET_SETTING_MONTHLY_LIMIT
            10007 -> RET_WECHAT_ILLEGAL
            10008 -> RET_NEED_BIND_PHONE
            10009 -> RET_WECHAT_REVIEWING
            10100 -> RET_ILLEGAL_REQ
            else -> null
        }
    }
}
