/*
 * Maps the integer review states 0, 1 and -1 to enum constants and back, and its EnumAdapter
 * encodes a constant as its value. fromValue returns null for any other integer, and ES_REVIEWING
 * is the adapter's identity value for zero.
 */
package net.zalrelor.base.api.userinfo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class EExamineStatus(
    override val `value`: Int,
) : WireEnum {
    ES_REVIEWING(0),
    ES_PASS(1),
    /**
     * A negative enum value is sign-extended on the wire, so -1 takes a 10-byte varint.
     */
    ES_REJECT(-1),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<EExamineStatus> = object : EnumAdapter<EExamineStatus>(
            EExamineStatus::class, 
            Syntax.PROTO_3, 
            ES_REVIEWING
        ) {
            public override fun fromValue(`value`: Int): EExamineStatus? = EExamineStatus.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): EExamineStatus? = when (value) {
            0 -> ES_REVIEWING
            1 -> ES_PASS
            -1 -> ES_REJECT
            else -> null
        }
    }
}
