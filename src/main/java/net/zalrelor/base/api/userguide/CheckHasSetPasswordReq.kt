/*
 * Defines a request message with no declared fields, so its protobuf encoding holds only the
 * unknown fields it was decoded with. ADAPTER decodes by routing every tag into unknownFields and
 * encodes by writing those bytes back unchanged. This lets fields sent by a peer with a larger
 * schema survive a decode and re-encode. Equality and hashing depend on unknownFields alone.
 */
package net.zalrelor.base.api.userguide

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * 查询用户密码是否设置
 */
class CheckHasSetPasswordReq(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CheckHasSetPasswordReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so new instances come from the constructor or from copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Two instances are equal only when their kept unknown bytes match, since there are no other
     * fields to compare.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckHasSetPasswordReq) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        return unknownFields.hashCode()
    }

    override fun toString(): String = "CheckHasSetPasswordReq{}"

    fun copy(unknownFields: ByteString = this.unknownFields): CheckHasSetPasswordReq = CheckHasSetPasswordReq(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CheckHasSetPasswordReq> = object : ProtoAdapter<CheckHasSetPasswordReq>(
            FieldEncoding.LENGTH_DELIMITED,
            CheckHasSetPasswordReq::class,
            "type.googleapis.com/net.zalrelor.base.api.userguide.CheckHasSetPasswordReq",
            Syntax.PROTO_3,
            null,
            "/Users/developer/project/example/server/go/protocols/proto-example-base-api-userguide/userguide.proto"
        ) {
            // The size is just the kept unknown bytes, for example 0 for an instance built with
            // the default argument.
            override fun encodedSize(value: CheckHasSetPasswordReq): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: CheckHasSetPasswordReq) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: CheckHasSetPasswordReq) {
                writer.writeBytes(value.unknownFields)
            }

            // Every tag read is kept as an unknown field, and none is interpreted.
            override fun decode(reader: ProtoReader): CheckHasSetPasswordReq {
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CheckHasSetPasswordReq(
                    unknownFields = unknownFields
                )
            }

            // Redaction leaves an empty message, because unknown fields are its only content.
            override fun redact(value: CheckHasSetPasswordReq): CheckHasSetPasswordReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
