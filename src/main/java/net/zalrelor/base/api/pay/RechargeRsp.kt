/*
 * Immutable protobuf message that pairs an optional Result (tag 1) with an optional PayParams (tag
 * 10), plus a companion ADAPTER that sizes, writes, reads and redacts it. To serialize,
 * encodedSize and encode skip null fields and append unknownFields, so bytes for tags this class
 * does not know survive a decode and re-encode. decode walks the tags, fills the two fields and
 * collects everything else into unknownFields. equals and hashCode cover both fields and
 * unknownFields, and the hash is cached in the Message base.
 */
package net.zalrelor.base.api.pay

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

class RechargeRsp (
    @field:WireField(
        tag = 1,
        adapter = "common.Result#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val result: Result? = null,
    @field:WireField(
        tag = 10,
        adapter = "net.zalrelor.base.api.pay.PayParams#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val params: PayParams? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RechargeRsp, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so a changed instance must be made with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        result: Result? = this.result,
        params: PayParams? = this.params,
        unknownFields: ByteString = this.unknownFields
    ): RechargeRsp = RechargeRsp(result, params, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RechargeRsp) return false
        // Retained unknown bytes count toward equality, so two messages with the same result and
        // params but different unknown fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (result != other.result) return false
        if (params != other.params) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the hash, with 0 meaning not yet computed, so a message whose hash
        // works out to 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // this.result is needed because the local result shadows the property, and a null
            // field contributes 0.
            result = result * 37 + this.result.hashCode()
            result = result * 37 + params.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a message with only params prints RechargeRsp{params=...}
        // and an empty one prints RechargeRsp{}.
        if (this.result != null) result += """result=${this.result}"""
        if (this.params != null) result += """params=$params"""
        return result.joinToString(prefix = "RechargeRsp{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RechargeRsp> = object : ProtoAdapter<RechargeRsp>(
            FieldEncoding.LENGTH_DELIMITED, 
            RechargeRsp::class, 
            "type.googleapis.com/net.zalrelor.base.api.pay.RechargeRsp",
            Syntax.PROTO_3, 
            null, 
            "/Users/developer/project/app/server/go/protocols/proto-base-api-pay/pay.proto"
        ) {
            // This must agree byte for byte with encode, because the writer uses this size as the
            // length prefix when the message is nested inside another.
            override fun encodedSize(value: RechargeRsp): Int {
                var size = value.unknownFields.size
                if (value.result != null) size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
                if (value.params != null) size += PayParams.ADAPTER.encodedSizeWithTag(10, value.params)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RechargeRsp) {
                if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
                if (value.params != null) PayParams.ADAPTER.encodeWithTag(writer, 10, value.params)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields go in reverse order with
            // unknownFields first, which gives the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: RechargeRsp) {
                writer.writeBytes(value.unknownFields)
                if (value.params != null) PayParams.ADAPTER.encodeWithTag(writer, 10, value.params)
                if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
            }

            override fun decode(reader: ProtoReader): RechargeRsp {
                var result: Result? = null
                var params: PayParams? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 replaces the earlier value rather than merging with it.
                        1 -> result = Result.ADAPTER.decode(reader)
                        10 -> params = PayParams.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RechargeRsp(
                    result = result,
                    params = params,
                    unknownFields = unknownFields
                )
            }

            // Nested messages are redacted through their own adapters, and unknown bytes are
            // dropped because their content cannot be checked.
            override fun redact(value: RechargeRsp): RechargeRsp = value.copy(
                result = value.result?.let(Result.ADAPTER::redact),
                params = value.params?.let(PayParams.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
