/*
 * Defines a request message with no declared fields, sent and received through the companion
 * ADAPTER. Its only state is the unknownFields bytes: decode collects them, both encode paths
 * write them back unchanged, and redact drops them. Equality, hashing and copy all rest on those
 * bytes alone.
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

public class GetWithdrawConfigReq(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetWithdrawConfigReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a changed instance has to be made through copy or the constructor instead of
   * a builder.
   */
  override public fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override public fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetWithdrawConfigReq) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Hashes only unknownFields, which matches equals, so equal instances always hash alike.
   */
  override public fun hashCode(): Int = unknownFields.hashCode()

  override public fun toString(): String = "GetWithdrawConfigReq{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): GetWithdrawConfigReq =
      GetWithdrawConfigReq(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetWithdrawConfigReq> = object :
        ProtoAdapter<GetWithdrawConfigReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetWithdrawConfigReq::class, 
      "type.googleapis.com/net.zalrelor.base.api.pay.GetWithdrawConfigReq", 
      Syntax.PROTO_3, 
      null, 
      "/Users/developer/project/sampleapp/server/go/protocols/proto-sample-base-api-pay/pay.proto"
    ) {
      override fun encodedSize(value: GetWithdrawConfigReq): Int {
        // The encoded size is just the retained unknown bytes, so an instance with none encodes to
        // zero bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetWithdrawConfigReq) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetWithdrawConfigReq) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetWithdrawConfigReq {
        // Every tag read is treated as unknown and kept, so fields this class does not declare
        // survive a decode followed by an encode.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetWithdrawConfigReq(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown bytes makes the redacted copy equal to a default-constructed
      // instance.
      override fun redact(value: GetWithdrawConfigReq): GetWithdrawConfigReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
