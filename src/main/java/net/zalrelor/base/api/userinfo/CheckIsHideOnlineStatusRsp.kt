/*
 * Defines a proto3 response message with an optional nested common.Result at tag 1 and a hide flag
 * at tag 10, plus the adapter that sizes, encodes, decodes and redacts it. The adapter writes
 * result only when it is non-null and hide only when it is true, so hide = false and a missing tag
 * 10 decode the same way. Unrecognised tags are kept in unknownFields and written after the known
 * fields. Redaction passes the nested Result through its own adapter's redact, clears
 * unknownFields and leaves hide untouched.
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

/**
 * A null result means tag 1 was not present, and hide defaults to false.
 */
class CheckIsHideOnlineStatusRsp(
    @field:WireField(
        tag = 1,
        adapter = "common.Result#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val result: Result? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val hide: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CheckIsHideOnlineStatusRsp, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Fields not named keep their current values, including unknownFields.
     */
    public fun copy(
        result: Result? = this.result,
        hide: Boolean = this.hide,
        unknownFields: ByteString = this.unknownFields,
    ): CheckIsHideOnlineStatusRsp = CheckIsHideOnlineStatusRsp(result, hide, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckIsHideOnlineStatusRsp) return false
        if (unknownFields != other.unknownFields) return false
        // The nested Result is compared with its own equals, so two nulls count as equal.
        if (result != other.result) return false
        if (hide != other.hide) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null result adds 0 to the hash, and hide adds its Boolean hash.
            result = result * 37 + (this.result?.hashCode() ?: 0)
            result = result * 37 + hide.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // result is omitted from the text when it is null, but hide is always shown.
        if (this.result != null) result += """result=${this.result}"""
        result += """hide=$hide"""
        return result.joinToString(prefix = "CheckIsHideOnlineStatusRsp{", separator = ", ", postfix =
                "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CheckIsHideOnlineStatusRsp> = object :
                ProtoAdapter<CheckIsHideOnlineStatusRsp>(
            FieldEncoding.LENGTH_DELIMITED, 
            CheckIsHideOnlineStatusRsp::class, 
            "type.googleapis.com/net.zalrelor.base.api.userinfo.CheckIsHideOnlineStatusRsp", 
            Syntax.PROTO_3, 
            null, 
            "/Users/dev/project/app/server/go/protocols/proto-base-api-userinfo/userinfo.proto"
        ) {
            public override fun encodedSize(`value`: CheckIsHideOnlineStatusRsp): Int {
                var size = value.unknownFields.size
                // The nested message costs a key byte, a length prefix and its body, all computed
                // by Result.ADAPTER.
                if (value.result != null) size +=
                        Result.ADAPTER.encodedSizeWithTag(1, value.result)
                // Tag 10 with varint type fits one key byte (10 << 3 = 80, below 128), so true
                // adds 2 bytes and false adds none.
                if (value.hide != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.hide)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: CheckIsHideOnlineStatusRsp):
                    Unit {
                // Known fields go out in tag order (1, then 10), then the unknown bytes.
                if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
                if (value.hide != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.hide)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: CheckIsHideOnlineStatusRsp):
                    Unit {
                // The reverse writer's calls run opposite to the forward encoder, so the output
                // bytes come out in the same order.
                writer.writeBytes(value.unknownFields)
                if (value.hide != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.hide)
                if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
            }

            public override fun decode(reader: ProtoReader): CheckIsHideOnlineStatusRsp {
                var result: Result? = null
                var hide: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each occurrence of tag 1 replaces the previously decoded Result, so the
                        // last one wins.
                        1 -> result = Result.ADAPTER.decode(reader)
                        10 -> hide = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CheckIsHideOnlineStatusRsp(
                    result = result,
                    hide = hide,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into result only when it is non-null, so a null result stays
            // null.
            public override fun redact(`value`: CheckIsHideOnlineStatusRsp):
                    CheckIsHideOnlineStatusRsp = value.copy(
                result = value.result?.let(Result.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
