/*
 * Carries a reply with an optional result at tag 1 and a visible flag at tag 10, converted to and
 * from proto3 bytes by the companion ADAPTER. Defaults (a null result and a false visible) are
 * left out of the encoded bytes. Decoding an empty message therefore yields those same defaults.
 * Unrecognized tags survive a decode and re-encode as unknownFields. copy backs redact, which
 * keeps visible, redacts the nested result and drops unknownFields.
 */
package net.zalrelor.base.api.userinfo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import common.Result

import okio.ByteString

class CheckExchangeWechatVisibleRsp(
    @field:WireField(
        tag = 1,
        adapter = "common.Result#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val result: Result? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val visible: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CheckExchangeWechatVisibleRsp, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Hidden from Kotlin callers and always throws, so new values come from the constructor or
     * copy.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        result: Result? = this.result,
        visible: Boolean = this.visible,
        unknownFields: ByteString = this.unknownFields
    ): CheckExchangeWechatVisibleRsp = CheckExchangeWechatVisibleRsp(result, visible, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckExchangeWechatVisibleRsp) return false
        // Extra tags are checked first, so messages with equal result and visible but different
        // unknown bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (result != other.result) return false
        if (visible != other.visible) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (this.result?.hashCode() ?: 0)
            // visible adds Boolean.hashCode, which is 1231 for true and 1237 for false. With a
            // null result and empty unknownFields whose hash is h, the hash is (h * 37 + 0) * 37 +
            // 1237.
            result = result * 37 + visible.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (this.result != null) result += """result=${this.result}"""
        // visible is always printed, while result appears only when it is non-null, so a default
        // reply prints as CheckExchangeWechatVisibleRsp{visible=false}.
        result += """visible=$visible"""
        return result.joinToString(prefix = "CheckExchangeWechatVisibleRsp{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<CheckExchangeWechatVisibleRsp> = object : ProtoAdapter<CheckExchangeWechatVisibleRsp>(
            FieldEncoding.LENGTH_DELIMITED,
            CheckExchangeWechatVisibleRsp::class,
            "type.googleapis.com/net.zalrelor.base.api.userinfo.CheckExchangeWechatVisibleRsp",
            Syntax.PROTO_3,
            null,
            "/Users/developer/project/app/server/go/protocols/proto-base-api-userinfo/userinfo.proto"
        ) {
            override fun encodedSize(value: CheckExchangeWechatVisibleRsp): Int {
                var size = value.unknownFields.size
                if (value.result != null) size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
                // Tag 10 still fits in a one-byte key because 10 << 3 = 80 is below 128, so a true
                // flag adds exactly 2 bytes.
                if (value.visible != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.visible)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CheckExchangeWechatVisibleRsp) {
                if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
                if (value.visible != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.visible)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: CheckExchangeWechatVisibleRsp) {
                writer.writeBytes(value.unknownFields)
                // Fields go in descending tag order because the reverse writer prepends. The
                // resulting bytes read tag 1, then tag 10, then unknownFields, as in the forward
                // encode.
                if (value.visible != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.visible)
                if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
            }

            override fun decode(reader: ProtoReader): CheckExchangeWechatVisibleRsp {
                var result: Result? = null
                var visible = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> result = Result.ADAPTER.decode(reader)
                        // A false value on the wire produces the same object as a missing tag 10,
                        // and a repeated tag keeps the last value read.
                        10 -> visible = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CheckExchangeWechatVisibleRsp(
                    result = result,
                    visible = visible,
                    unknownFields = unknownFields
                )
            }

            override fun redact(value: CheckExchangeWechatVisibleRsp): CheckExchangeWechatVisibleRsp = value.copy(
                result = value.result?.let(Result.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
