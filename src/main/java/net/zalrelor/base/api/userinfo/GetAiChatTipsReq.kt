/*
 * Defines a proto3 request message holding one 64-bit id, to_uid in field 1, with unrecognised
 * tags kept as raw bytes, plus the ProtoAdapter that sizes, writes, reads and redacts it. Zero is
 * the default: it is never written to the wire, and decode yields it when field 1 is absent. As a
 * result, an explicit 0 and a missing field cannot be told apart. Both encode paths produce the
 * same bytes, and unknown tags survive a round trip.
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
import okio.ByteString

class GetAiChatTipsReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "toUid",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val to_uid: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetAiChatTipsReq, Nothing>(ADAPTER, unknownFields) {
    fun copy(to_uid: Long = this.to_uid, unknownFields: ByteString = this.unknownFields):
            GetAiChatTipsReq = GetAiChatTipsReq(to_uid, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetAiChatTipsReq) return false
        if (unknownFields != other.unknownFields) return false
        if (to_uid != other.to_uid) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Long.hashCode folds the high and low 32 bits together. For to_uid = 5 with empty
            // unknown bytes, the result is the empty ByteString's hash times 37, plus 5.
            result = result * 37 + to_uid.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Unlike the optional message fields in the other responses, to_uid is always printed, so
        // a default instance shows to_uid=0.
        result += "to_uid=$to_uid"
        return result.joinToString(prefix = "GetAiChatTipsReq{", separator = ", ", postfix = "}")
    }

    public override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GetAiChatTipsReq> = object : ProtoAdapter<GetAiChatTipsReq>(
            FieldEncoding.LENGTH_DELIMITED,
            GetAiChatTipsReq::class,
            "type.googleapis.com/net.zalrelor.base.api.userinfo.GetAiChatTipsReq",
            Syntax.PROTO_3,
            null,
            "/Users/developer/project/sample/server/go/protocols/proto-sample-base-api-userinfo/userinfo.proto"
        ) {
            public override fun encodedSize(value: GetAiChatTipsReq): Int {
                var size = value.unknownFields.size
                // INT64 is a plain varint. to_uid = 5 costs one tag byte plus one value byte, 2 in
                // all, while any negative id takes the full 10 varint bytes plus the tag, 11 in
                // all.
                if (value.to_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.to_uid)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: GetAiChatTipsReq) {
                if (value.to_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.to_uid)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, value: GetAiChatTipsReq) {
                // The reverse writer prepends, so the unknown bytes go in first in order to end up
                // after field 1.
                writer.writeBytes(value.unknownFields)
                if (value.to_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.to_uid)
            }

            public override fun decode(reader: ProtoReader): GetAiChatTipsReq {
                var to_uid: Long = 0L
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    // A repeated tag 1 overwrites the earlier value, so the last one wins.
                    1 -> to_uid = ProtoAdapter.INT64.decode(reader)
                    else -> reader.readUnknownField(tag)
                } }
                return GetAiChatTipsReq(
                    to_uid = to_uid,
                    unknownFields = unknownFields
                )
            }

            // to_uid is kept as it is, and only the unknown bytes are cleared.
            public override fun redact(value: GetAiChatTipsReq): GetAiChatTipsReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
