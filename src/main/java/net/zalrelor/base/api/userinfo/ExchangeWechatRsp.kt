/*
 * Defines a proto3 response message that carries one optional Result in field 1, together with the
 * ProtoAdapter that sizes, writes, reads and redacts it. Any tags the message does not recognise
 * are kept as raw bytes. Instances are immutable, and copy builds a changed one. decode gathers
 * field 1 and keeps every other tag in unknownFields. Both encode paths write those bytes back
 * unchanged, so a decode and encode round trip does not lose them.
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
 * result stays null when tag 1 is absent from the input, and a null result is simply not written.
 */
class ExchangeWechatRsp(
    @field:WireField(
        tag = 1,
        adapter = "common.Result#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val result: Result? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ExchangeWechatRsp, Nothing>(ADAPTER, unknownFields) {
    fun copy(result: Result? = this.result, unknownFields: ByteString = this.unknownFields):
            ExchangeWechatRsp = ExchangeWechatRsp(result, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ExchangeWechatRsp) return false
        if (unknownFields != other.unknownFields) return false
        if (result != other.result) return false
        return true
    }

    public override fun hashCode(): Int {
        // hashCode is a cached field inherited from Message, where 0 means not yet computed. A
        // message whose real hash is 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (this.result?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (this.result != null) result += "result=${this.result}"
        return result.joinToString(prefix = "ExchangeWechatRsp{", separator = ", ", postfix = "}")
    }

    /**
     * Calling this always throws, so changed instances must be built with copy.
     */
    public override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ExchangeWechatRsp> = object : ProtoAdapter<ExchangeWechatRsp>(
            FieldEncoding.LENGTH_DELIMITED,
            ExchangeWechatRsp::class,
            "type.googleapis.com/net.zalrelor.base.api.userinfo.ExchangeWechatRsp",
            Syntax.PROTO_3,
            null,
            "/Users/developer/project/sample/server/go/protocols/proto-sample-base-api-userinfo/userinfo.proto"
        ) {
            public override fun encodedSize(value: ExchangeWechatRsp): Int {
                var size = value.unknownFields.size
                size += if (value.result != null) Result.ADAPTER.encodedSizeWithTag(1, value.result) else 0
                return size
            }

            public override fun encode(writer: ProtoWriter, value: ExchangeWechatRsp) {
                if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so these steps run in the reverse
            // of the forward encode. The bytes come out in the same order: field 1 first, unknown
            // bytes last.
            public override fun encode(writer: ReverseProtoWriter, value: ExchangeWechatRsp) {
                writer.writeBytes(value.unknownFields)
                if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
            }

            public override fun decode(reader: ProtoReader): ExchangeWechatRsp {
                var result: Result? = null
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    // If tag 1 appears more than once, each later value replaces the earlier one.
                    1 -> result = Result.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                } }
                return ExchangeWechatRsp(
                    result = result,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps result but passes it through Result's own redact, and it drops the
            // unknown bytes, since their content cannot be inspected field by field.
            public override fun redact(value: ExchangeWechatRsp): ExchangeWechatRsp = value.copy(
                result = value.result?.let(Result.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
