/*
 * Maps the wire integers 0 and 1 to PT_NONE and PT_RECOMMEND, and fromValue returns null for any
 * other integer. The adapter treats PT_NONE as the proto3 default.
 */
package net.zalrelor.base.api.userguide

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class EPageType(
    override val value: Int
) : WireEnum {
    PT_NONE(0),
    PT_RECOMMEND(1),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EPageType> = object : EnumAdapter<EPageType>(
            EPageType::class,
            Syntax.PROTO_3,
            PT_NONE
        ) {
            // Delegates to the companion lookup below, so both paths share one mapping.
            override fun fromValue(value: Int): EPageType? = EPageType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): EPageType? = when (value) {
            0 -> PT_NONE
            1 -> PT_RECOMMEND
            else -> null
        }
    }
}
