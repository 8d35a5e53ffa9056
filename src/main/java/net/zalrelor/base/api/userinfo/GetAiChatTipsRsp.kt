/*
 * Defines a proto3 response message with an optional Result in field 1 and a repeated list of
 * strings, tips, in field 10, with unrecognised tags kept as raw bytes. It also defines the
 * ProtoAdapter that sizes, writes, reads and redacts the message. decode collects every tag-10
 * entry, in arrival order, into a fresh list, and the constructor passes that list through
 * immutableCopyOf before storing it. Equality, hashing and toString all take in result, tips and
 * the unknown bytes. An empty tips list is neither printed nor written.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import common.Result
import okio.ByteString

/**
 * The field numbers jump from 1 to 10. decode and both encode paths use these exact tags, so
 * changing one tag means changing it in all three places.
 */
class GetAiChatTipsRsp(
    @field:WireField(
        tag = 1,
        adapter = "common.Result#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val result: Result? = null,
    tips: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetAiChatTipsRsp, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        label = WireField.Label.REPEATED,
    )
    /**
     * tips is declared in the body rather than as a constructor val so that the passed list can go
     * through immutableCopyOf first. The "tips" string is the name that helper reports.
     */
    val tips: List<String> = immutableCopyOf("tips", tips)

    fun copy(
        result: Result? = this.result,
        tips: List<String> = this.tips,
        unknownFields: ByteString = this.unknownFields,
    ): GetAiChatTipsRsp = GetAiChatTipsRsp(result, tips, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetAiChatTipsRsp) return false
        if (unknownFields != other.unknownFields) return false
        if (result != other.result) return false
        if (tips != other.tips) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (this.result?.hashCode() ?: 0)
            // A List's hashCode depends on order, so the same tips in another order give a
            // different hash, matching the order-sensitive equals.
            result = result * 37 + tips.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (this.result != null) result += "result=${this.result}"
        // sanitize formats the strings for output instead of printing them raw, and an empty list
        // is skipped entirely.
        if (tips.isNotEmpty()) result += "tips=${sanitize(tips)}"
        return result.joinToString(prefix = "GetAiChatTipsRsp{", separator = ", ", postfix = "}")
    }

    public override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GetAiChatTipsRsp> = object : ProtoAdapter<GetAiChatTipsRsp>(
            FieldEncoding.LENGTH_DELIMITED,
            GetAiChatTipsRsp::class,
            "type.googleapis.com/net.zalrelor.base.api.userinfo.GetAiChatTipsRsp",
            Syntax.PROTO_3,
            null,
            "/Users/developer/project/sample/server/go/protocols/proto-sample-base-api-userinfo/userinfo.proto"
        ) {
            public override fun encodedSize(value: GetAiChatTipsRsp): Int {
                var size = value.unknownFields.size
                size += if (value.result != null) Result.ADAPTER.encodedSizeWithTag(1, value.result) else 0
                // Each element adds its own tag and length prefix. For example, tips = ["ab"] adds
                // 1 + 1 + 2 = 4 bytes, and an empty list adds 0.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10, value.tips)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: GetAiChatTipsRsp) {
                if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.tips)
                writer.writeBytes(value.unknownFields)
            }

            // Because of reverse writing, this sequence mirrors the forward encode. The final
            // output is still result, then tips, then the unknown bytes.
            public override fun encode(writer: ReverseProtoWriter, value: GetAiChatTipsRsp) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.tips)
                if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
            }

            public override fun decode(reader: ProtoReader): GetAiChatTipsRsp {
                var result: Result? = null
                val tips = mutableListOf<String>()
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    1 -> result = Result.ADAPTER.decode(reader)
                    // Each tag-10 entry appends one string, so entries keep their wire order and
                    // duplicates are kept.
                    10 -> tips.add(ProtoAdapter.STRING.decode(reader))
                    else -> reader.readUnknownField(tag)
                } }
                return GetAiChatTipsRsp(
                    result = result,
                    tips = tips,
                    unknownFields = unknownFields
                )
            }

            // result goes through Result's redact, tips are carried over unchanged and the unknown
            // bytes are dropped.
            public override fun redact(value: GetAiChatTipsRsp): GetAiChatTipsRsp = value.copy(
                result = value.result?.let(Result.ADAPTER::redact),
                tips = value.tips,
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
