/*
 * Maps the result-code integers 0, 10001 and 10002 to enum constants and back for protobuf use.
 * The adapter uses RET_OK as its proto3 default value.
 */
package net.zalrelor.base.api.userguide

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ERetCode(
    override val value: Int
) : WireEnum {
    RET_OK(0),
    RET_ACCOUNT_NOT_EXISTS(10001),
    RET_INVALID_PASSWORD(10002),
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

        /**
         * Any integer outside the three listed codes, such as 10003, yields null rather than
         * throwing.
         */
        @JvmStatic
        fun fromValue(value: Int): ERetCode? = when (value) {
            0 -> RET_OK
            10001 -> RET_ACCOUNT_NOT_EXISTS
            10002 -> RET_INVALID_PASSWORD
            else -> null
        }
    }
}
