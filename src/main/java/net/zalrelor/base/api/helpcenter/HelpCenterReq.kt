/*
 * A proto3 request message with no declared fields, so its whole content is whatever unknown bytes
 * were decoded or passed in. Equality, hashing, copying, sizing and encoding all reduce to those
 * bytes. A default instance encodes to zero bytes, and redact returns an instance in that same
 * empty state.
 */
package net.zalrelor.base.api.helpcenter

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class HelpCenterReq(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HelpCenterReq, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HelpCenterReq) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is not cached here; it is just the hash of the unknown bytes.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The output is always this constant text, even when unknown bytes are present.
   */
  override fun toString(): String = "HelpCenterReq{}"

  fun copy(unknownFields: ByteString = this.unknownFields): HelpCenterReq =
      HelpCenterReq(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HelpCenterReq> = object : ProtoAdapter<HelpCenterReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      HelpCenterReq::class, 
      "type.googleapis.com/net.zalrelor.base.api.helpcenter.HelpCenterReq", 
      Syntax.PROTO_3, 
      null, 
      "/Users/dev/project/app/server/go/protocols/proto-base-api-helpcenter/helpcenter.proto"
    ) {
      // With no declared fields, the size is just the retained unknown bytes. A default instance
      // has size 0.
      override fun encodedSize(value: HelpCenterReq): Int {
        var size = value.unknownFields.size
        return size
      }

      // Both writer kinds only copy the unknown bytes, so the two encode overloads give the same
      // output.
      override fun encode(writer: ProtoWriter, value: HelpCenterReq) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: HelpCenterReq) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): HelpCenterReq {
        // Every tag is treated as unknown, so fields sent under a newer schema are kept and
        // written again on encode.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return HelpCenterReq(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown bytes leaves nothing, so the redacted request always equals a default
      // HelpCenterReq().
      override fun redact(value: HelpCenterReq): HelpCenterReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
