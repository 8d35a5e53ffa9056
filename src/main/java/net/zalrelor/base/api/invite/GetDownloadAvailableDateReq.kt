/*
 * Defines a request message with no declared fields: every value carries only the unknown-field
 * bytes it was decoded with, and its ADAPTER sizes, writes and reads those bytes and builds new
 * instances from them. Two instances are equal exactly when those bytes match, so a default-built
 * instance equals any decoded one that had no unrecognized fields.
 */
package net.zalrelor.base.api.invite

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class GetDownloadAvailableDateReq(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetDownloadAvailableDateReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so callers must use copy or the constructor instead of a builder.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(unknownFields: ByteString = this.unknownFields): GetDownloadAvailableDateReq =
        GetDownloadAvailableDateReq(unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetDownloadAvailableDateReq) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "GetDownloadAvailableDateReq{}"

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetDownloadAvailableDateReq> = object :
            ProtoAdapter<GetDownloadAvailableDateReq>(
                FieldEncoding.LENGTH_DELIMITED, 
                GetDownloadAvailableDateReq::class, 
                "type.googleapis.com/net.zalrelor.base.api.invite.GetDownloadAvailableDateReq", 
                Syntax.PROTO_3, 
                null, 
                "/Users/dev/project/app/server/go/protocols/proto-base-api-invite/invite.proto"
            ) {
            // With no declared fields the encoded size is just the length of the retained unknown
            // bytes, so a default instance encodes to zero bytes.
            override fun encodedSize(value: GetDownloadAvailableDateReq): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetDownloadAvailableDateReq) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GetDownloadAvailableDateReq) {
                writer.writeBytes(value.unknownFields)
            }

            // Every tag read before the end marker (-1) is unknown here, so each is skipped into
            // the reader's unknown-field buffer, which endMessageAndGetUnknownFields then hands to
            // the new instance.
            override fun decode(reader: ProtoReader): GetDownloadAvailableDateReq {
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetDownloadAvailableDateReq(
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction drops the unknown bytes, leaving an instance equal to a default one.
            override fun redact(value: GetDownloadAvailableDateReq): GetDownloadAvailableDateReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
