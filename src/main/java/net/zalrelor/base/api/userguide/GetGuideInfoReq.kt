/*
 * Defines a request message with a single 32-bit integer page_type under tag 1, plus unrecognised
 * fields, and converts it to and from protobuf bytes. ADAPTER omits page_type when it is 0, and
 * decode restores 0 when the tag is absent, so a 0 and a missing field cannot be told apart.
 * equals, hashCode, toString and copy all cover page_type and the unknown bytes.
 */
package net.zalrelor.base.api.userguide

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * page_type is a plain Int, so any 32-bit value is accepted and kept as it is.
 */
class GetGuideInfoReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "pageType",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
    )
    val page_type: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetGuideInfoReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so copy is used to change a field.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetGuideInfoReq) return false
        if (unknownFields != other.unknownFields) return false
        if (page_type != other.page_type) return false
        return true
    }

    /**
     * The hash is cached in the base class field after the first call. A computed value of 0
     * cannot be told apart from not yet computed, so it is recomputed each time.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + page_type.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """page_type=$page_type"""
        return result.joinToString(prefix = "GetGuideInfoReq{", separator = ", ", postfix = "}")
    }

    fun copy(page_type: Int = this.page_type, unknownFields: ByteString = this.unknownFields): GetGuideInfoReq = GetGuideInfoReq(
        page_type, unknownFields
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetGuideInfoReq> = object : ProtoAdapter<GetGuideInfoReq>(
            FieldEncoding.LENGTH_DELIMITED,
            GetGuideInfoReq::class,
            "type.googleapis.com/net.zalrelor.base.api.userguide.GetGuideInfoReq",
            Syntax.PROTO_3,
            null,
            "/Users/developer/project/example/server/go/protocols/proto-example-base-api-userguide/userguide.proto"
        ) {
            // A page_type of 1 costs 2 bytes: key byte 0x08 plus a one-byte varint. A negative
            // value such as -1 is sign-extended to a 10-byte varint, 11 bytes in total.
            override fun encodedSize(value: GetGuideInfoReq): Int {
                var size = value.unknownFields.size
                if (value.page_type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.page_type)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetGuideInfoReq) {
                if (value.page_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.page_type)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes are written first because the reverse writer prepends, which leaves
            // tag 1 ahead of them in the output.
            override fun encode(writer: ReverseProtoWriter, value: GetGuideInfoReq) {
                writer.writeBytes(value.unknownFields)
                if (value.page_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.page_type)
            }

            // If tag 1 appears more than once, the last value read is the one kept.
            override fun decode(reader: ProtoReader): GetGuideInfoReq {
                var page_type: Int = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> page_type = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetGuideInfoReq(
                    page_type = page_type,
                    unknownFields = unknownFields
                )
            }

            override fun redact(value: GetGuideInfoReq): GetGuideInfoReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
