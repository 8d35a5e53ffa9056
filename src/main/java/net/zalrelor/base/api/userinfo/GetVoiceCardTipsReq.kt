/*
 * Represents a request that declares no fields, so its whole content is whatever tags arrive, kept
 * as raw unknown bytes. The ADAPTER decodes by passing every tag to readUnknownField and encodes
 * by writing those bytes back unchanged, so a received message re-encodes to the same bytes.
 * equals and hashCode look only at these bytes.
 */
package net.zalrelor.base.api.userinfo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class GetVoiceCardTipsReq(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetVoiceCardTipsReq, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetVoiceCardTipsReq) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Not cached, unlike messages with fields; hashing the byte string is the whole cost.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Unknown bytes are never printed, so every instance shows the same text.
     */
    override fun toString(): String = "GetVoiceCardTipsReq{}"

    fun copy(unknownFields: ByteString = this.unknownFields): GetVoiceCardTipsReq = GetVoiceCardTipsReq(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetVoiceCardTipsReq> = object : ProtoAdapter<GetVoiceCardTipsReq>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetVoiceCardTipsReq::class, 
            "type.googleapis.com/net.zalrelor.base.api.userinfo.GetVoiceCardTipsReq", 
            Syntax.PROTO_3, 
            null, 
            "/Users/dev/project/app/server/go/protocols/proto-base-api-userinfo/userinfo.proto"
        ) {
            // Size is just the unknown byte count, so an instance built with defaults encodes to
            // zero bytes.
            override fun encodedSize(value: GetVoiceCardTipsReq): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetVoiceCardTipsReq) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GetVoiceCardTipsReq) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): GetVoiceCardTipsReq {
                // The when has only an else branch, so each tag, whatever its number, is kept as
                // unknown.
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    else -> reader.readUnknownField(tag)
                }
                }
                return GetVoiceCardTipsReq(
                    unknownFields = unknownFields
                )
            }

            // Once unknown bytes are cleared, the copy equals a default instance.
            override fun redact(value: GetVoiceCardTipsReq): GetVoiceCardTipsReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
