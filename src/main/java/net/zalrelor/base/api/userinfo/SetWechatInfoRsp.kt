/*
 * Defines a proto3 response message that holds one optional nested Result under tag 1, plus
 * unrecognised bytes, together with its Wire adapter. An absent field is represented as null
 * rather than a default value, and the size, encode and toString paths all skip it when it is
 * null. Decoding preserves unknown tags so they can be written back out, and redaction reaches
 * into the nested Result through that type's own adapter.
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

class SetWechatInfoRsp(
    @field:WireField(
        tag = 1,
        adapter = "common.Result#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val result: Result? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SetWechatInfoRsp, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so use the constructor or copy to create instances.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SetWechatInfoRsp) return false
        return unknownFields == other.unknownFields
            && result == other.result
    }

    override fun hashCode(): Int {
        // The local named result shadows the property, which is why the property is read below as
        // this.result; the cached value of zero means it has not been computed yet.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // When result is null, Kotlin's hashCode on a nullable value returns 0, so an absent
            // Result still gives a stable hash.
            result = result * 37 + this.result.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only a non-null result is listed, so an empty message prints as SetWechatInfoRsp{}.
        if (this.result != null) result += """result=${this.result}"""
        return result.joinToString(prefix = "SetWechatInfoRsp{", separator = ", ", postfix = "}")
    }

    fun copy(result: Result? = this.result, unknownFields: ByteString = this.unknownFields):
        SetWechatInfoRsp = SetWechatInfoRsp(result, unknownFields)

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<SetWechatInfoRsp> = object : ProtoAdapter<SetWechatInfoRsp>(
            FieldEncoding.LENGTH_DELIMITED,
            SetWechatInfoRsp::class,
            "type.googleapis.com/net.zalrelor.base.api.userinfo.SetWechatInfoRsp",
            Syntax.PROTO_3,
            null,
            "/Users/developer/project/app/server/go/protocols/proto-base-api-userinfo/userinfo.proto"
        ) {
            override fun encodedSize(value: SetWechatInfoRsp): Int {
                var size = value.unknownFields.size
                // The nested message is length-delimited, so its size covers the tag, the length
                // prefix and the bytes that Result.ADAPTER reports.
                if (value.result != null) size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SetWechatInfoRsp) {
                if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: SetWechatInfoRsp) {
                // The unknown bytes are written first because the reverse writer prepends, which
                // places them after field 1 in the final output.
                writer.writeBytes(value.unknownFields)
                if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
            }

            override fun decode(reader: ProtoReader): SetWechatInfoRsp {
                var result: Result? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 occurs more than once, each newly decoded Result replaces the
                        // previous one.
                        1 -> result = Result.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SetWechatInfoRsp(
                    result = result,
                    unknownFields = unknownFields
                )
            }

            // Keeps a null result as null, redacts a present one through Result.ADAPTER, and drops
            // unknownFields.
            override fun redact(value: SetWechatInfoRsp): SetWechatInfoRsp = value.copy(
                result = value.result?.let(Result.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
