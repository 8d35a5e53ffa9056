/*
 * Represents a proto3 request with no declared fields, so its only content is unknownFields. The
 * companion ADAPTER collects those bytes on decode and writes them back unchanged on encode, so
 * anything a sender includes survives a round trip.
 */
package net.zalrelor.base.api.pay

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class GetIntimacyPrivilegeReq(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetIntimacyPrivilegeReq, Nothing>(ADAPTER, unknownFields) {

  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetIntimacyPrivilegeReq) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the classes with fields, this hash is not cached and is computed from the unknown bytes
   * on every call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The output is fixed and never shows any retained unknown bytes.
   */
  override fun toString(): String = "GetIntimacyPrivilegeReq{}"

  fun copy(unknownFields: ByteString = this.unknownFields): GetIntimacyPrivilegeReq =
      GetIntimacyPrivilegeReq(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetIntimacyPrivilegeReq> = object : ProtoAdapter<GetIntimacyPrivilegeReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetIntimacyPrivilegeReq::class, 
      "type.googleapis.com/net.zalrelor.base.api.pay.GetIntimacyPrivilegeReq", 
      Syntax.PROTO_3, 
      null, 
      "/Users/developer/project/example-app/server/go/protocols/proto-zalrelor-base-api-pay/pay.proto"
    ) {
      // The size is just the unknown byte count, so a default instance encodes to zero bytes.
      override fun encodedSize(value: GetIntimacyPrivilegeReq): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetIntimacyPrivilegeReq) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetIntimacyPrivilegeReq) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetIntimacyPrivilegeReq {
        // Every tag is passed to readUnknownField, because the message declares none of its own.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetIntimacyPrivilegeReq(
          unknownFields = unknownFields
        )
      }

      // Redaction yields a message equal to a default GetIntimacyPrivilegeReq().
      override fun redact(value: GetIntimacyPrivilegeReq): GetIntimacyPrivilegeReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
    
    private const val serialVersionUID: Long = 0L
  }
}
