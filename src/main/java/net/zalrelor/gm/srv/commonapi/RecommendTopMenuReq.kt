/*
 * Represents a request with no fields of its own: all it holds are the raw bytes of unrecognised
 * tags, which ADAPTER reads, measures and writes back unchanged. Two instances are equal when
 * those bytes are equal, so any two built with defaults compare equal and print as
 * RecommendTopMenuReq{}.
 */
package net.zalrelor.gm.srv.commonapi

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class RecommendTopMenuReq(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RecommendTopMenuReq, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RecommendTopMenuReq) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Computed on each call from the unknown bytes alone, without using the cached hashCode slot
   * that the field-bearing messages use.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "RecommendTopMenuReq{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): RecommendTopMenuReq =
      RecommendTopMenuReq(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RecommendTopMenuReq> = object :
        ProtoAdapter<RecommendTopMenuReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      RecommendTopMenuReq::class, 
      "type.googleapis.com/net.zalrelor.gm.srv.commonapi.RecommendTopMenuReq", 
      Syntax.PROTO_3, 
      null, 
      "/Users/developer/project/app/server/go/protocols/proto-gm-srv-commonapi/commonapi.proto"
    ) {
      public override fun encodedSize(`value`: RecommendTopMenuReq): Int {
        // With no known fields, the encoded size is exactly the length of the unknown bytes, so a
        // default request encodes to 0 bytes.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RecommendTopMenuReq) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: RecommendTopMenuReq) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): RecommendTopMenuReq {
        // Every tag, whatever its number, is stored as an unknown field.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return RecommendTopMenuReq(
          unknownFields = unknownFields
        )
      }

      // Redaction empties the unknown bytes, leaving an instance equal to a default one.
      public override fun redact(`value`: RecommendTopMenuReq): RecommendTopMenuReq =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
