/*
 * Represents a request type that declares no fields, so every tag it reads is kept as raw unknown
 * bytes. Its ADAPTER decodes by collecting all tags into those bytes and encodes by writing them
 * back unchanged, so a received message can be sent on without loss. Equality and hashing depend
 * only on those bytes, and redaction removes them.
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

class GetWechatInfoReq(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetWechatInfoReq, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetWechatInfoReq) return false
        // Two requests are equal only when their unknown bytes match, so a default instance
        // differs from one that carries extra tags.
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Always the same text, because unknown bytes are not shown.
     */
    override fun toString(): String = "GetWechatInfoReq{}"

    fun copy(unknownFields: ByteString = this.unknownFields): GetWechatInfoReq = GetWechatInfoReq(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetWechatInfoReq> = object : ProtoAdapter<GetWechatInfoReq>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetWechatInfoReq::class, 
            "type.googleapis.com/net.zalrelor.base.api.userinfo.GetWechatInfoReq", 
            Syntax.PROTO_3, 
            null, 
            "/Users/dev/project/app/server/go/protocols/proto-base-api-userinfo/userinfo.proto"
        ) {
            // A default instance has size 0 and encodes to nothing.
            override fun encodedSize(value: GetWechatInfoReq): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetWechatInfoReq) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GetWechatInfoReq) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): GetWechatInfoReq {
                // Every tag reaches readUnknownField, and forEachTag returns the bytes those calls
                // collected.
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    else -> reader.readUnknownField(tag)
                }
                }
                return GetWechatInfoReq(
                    unknownFields = unknownFields
                )
            }

            // The result equals a default instance, since unknown bytes are this message's only
            // content.
            override fun redact(value: GetWechatInfoReq): GetWechatInfoReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
