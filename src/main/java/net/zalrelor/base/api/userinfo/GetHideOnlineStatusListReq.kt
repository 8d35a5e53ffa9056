/*
 * Defines a proto3 request message with no declared fields, so its only content is whatever
 * unrecognised tags it was decoded with, plus the ProtoAdapter that handles it. decode hands every
 * tag to readUnknownField, and both encode paths write those bytes back verbatim. A freshly built
 * instance therefore encodes to zero bytes, and a round trip keeps any extra fields. Equality and
 * hashing rest on the unknown bytes alone.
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

class GetHideOnlineStatusListReq(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetHideOnlineStatusListReq, Nothing>(ADAPTER, unknownFields) {
    fun copy(unknownFields: ByteString = this.unknownFields): GetHideOnlineStatusListReq =
            GetHideOnlineStatusListReq(unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetHideOnlineStatusListReq) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * With no fields there is nothing to cache, so the hash is taken straight from the unknown
     * bytes on each call.
     */
    public override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The unknown bytes are not shown here, so two unequal instances can print the same text.
     */
    public override fun toString(): String = "GetHideOnlineStatusListReq{}"

    public override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GetHideOnlineStatusListReq> = object :
                ProtoAdapter<GetHideOnlineStatusListReq>(
                    FieldEncoding.LENGTH_DELIMITED,
                    GetHideOnlineStatusListReq::class,
                    "type.googleapis.com/net.zalrelor.base.api.userinfo.GetHideOnlineStatusListReq",
                    Syntax.PROTO_3,
                    null,
                    "/Users/developer/project/sample/server/go/protocols/proto-sample-base-api-userinfo/userinfo.proto"
                ) {
            public override fun encodedSize(value: GetHideOnlineStatusListReq): Int {
                // The size is just the unknown bytes, which is 0 for a freshly built instance.
                val size = value.unknownFields.size
                return size
            }

            public override fun encode(writer: ProtoWriter, value: GetHideOnlineStatusListReq) {
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, value: GetHideOnlineStatusListReq) {
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): GetHideOnlineStatusListReq {
                // forEachTag returns the bytes of every tag read by readUnknownField, which here
                // means all of them.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return GetHideOnlineStatusListReq(
                    unknownFields = unknownFields
                )
            }

            // Redaction leaves an empty instance, equal to GetHideOnlineStatusListReq().
            public override fun redact(value: GetHideOnlineStatusListReq): GetHideOnlineStatusListReq =
                    value.copy(
                        unknownFields = ByteString.EMPTY
                    )
        }

        private const val serialVersionUID: Long = 0L
    }
}
