/*
 * Carries a response made of an optional Result in field 1 and a tips string in field 10, and
 * converts it to and from protobuf through the companion ADAPTER. Both fields follow proto3
 * identity rules: a null result or an empty tips string is left off the wire. Decode starts from
 * those same defaults, so an omitted field reads back as null or empty. Tags it does not read are
 * kept as unknown bytes and written after the known fields, while copy, equals, hashCode and
 * toString work over result, tips and those bytes.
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
import com.squareup.wire.internal.sanitize
import common.Result
import okio.ByteString

class GetVoiceCardTipsRsp(
    @WireField(tag = 1, adapter = "common.Result#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0) val result: Result? = null,
    @WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1) val tips: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetVoiceCardTipsRsp, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetVoiceCardTipsRsp) return false
        if (unknownFields != other.unknownFields) return false
        if (result != other.result) return false
        if (tips != other.tips) return false
        return true
    }

    /**
     * Cached in the inherited field the same way as other messages with fields: unknown hash
     * first, then result (0 when null), then tips, multiplying by 37 before each addition.
     * Example: unknown hash 1, null result and tips hash 5 give (1*37+0)*37+5 = 1374.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (this.result?.hashCode() ?: 0)
            result = result * 37 + tips.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (this.result != null) result += """result=${this.result}"""
        // Unlike result, tips is always printed, even when empty, and it passes through sanitize
        // first.
        result += """tips=${sanitize(tips)}"""
        return result.joinToString(prefix = "GetVoiceCardTipsRsp{", separator = ", ", postfix = "}") 
    }

    fun copy(
        result: Result? = this.result,
        tips: String = this.tips,
        unknownFields: ByteString = this.unknownFields
    ): GetVoiceCardTipsRsp = GetVoiceCardTipsRsp(result, tips, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetVoiceCardTipsRsp> = object : ProtoAdapter<GetVoiceCardTipsRsp>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetVoiceCardTipsRsp::class, 
            "type.googleapis.com/net.zalrelor.base.api.userinfo.GetVoiceCardTipsRsp", 
            Syntax.PROTO_3, 
            null, 
            "/Users/dev/project/app/server/go/protocols/proto-base-api-userinfo/userinfo.proto"
        ) {
            override fun encodedSize(value: GetVoiceCardTipsRsp): Int {
                var size = value.unknownFields.size
                if (value.result != null) size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
                // An empty tips adds no bytes, matching the skip in both encode methods; a
                // non-empty string costs its tag, a length prefix and its UTF-8 bytes.
                if (value.tips != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.tips)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetVoiceCardTipsRsp) {
                if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
                if (value.tips != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.tips)
                writer.writeBytes(value.unknownFields)
            }

            // Written in reverse: unknown bytes, then tips, then result, so the finished buffer
            // reads result first, as the forward encode does.
            override fun encode(writer: ReverseProtoWriter, value: GetVoiceCardTipsRsp) {
                writer.writeBytes(value.unknownFields)
                if (value.tips != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.tips)
                if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
            }

            override fun decode(reader: ProtoReader): GetVoiceCardTipsRsp {
                var result: Result? = null
                var tips: String = ""
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    1 -> result = Result.ADAPTER.decode(reader)
                    // A repeated tag 10 overwrites tips, so the last occurrence wins.
                    10 -> tips = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                }
                return GetVoiceCardTipsRsp(
                    result = result,
                    tips = tips,
                    unknownFields = unknownFields
                )
            }

            // tips is kept as it is; only result is redacted, and unknown bytes are dropped.
            override fun redact(value: GetVoiceCardTipsRsp): GetVoiceCardTipsRsp = value.copy(
                result = value.result?.let(Result.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
