/*
 * Models a sign-contract lookup request whose only field is the int32 tp under tag 1. The ADAPTER
 * writes tp only when it is non-zero and reads a missing tag back as 0. A request with tp = 0 and
 * one sent with no field at all therefore decode to equal objects. Unknown tags are kept as raw
 * bytes and written back after tp.
 */
package net.zalrelor.base.api.pay

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class GetUserSignContractReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val tp: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetUserSignContractReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so use copy to change tp.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(tp: Int = this.tp, unknownFields: ByteString = this.unknownFields):
      GetUserSignContractReq = GetUserSignContractReq(tp, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetUserSignContractReq) return false
    if (unknownFields != other.unknownFields) return false
    if (tp != other.tp) return false
    return true
  }

  /**
   * The value is cached in the base class only once it is non-zero, so a hash of 0 is recomputed
   * on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tp.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * tp is printed even when it is 0, for example GetUserSignContractReq{tp=0}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """tp=$tp"""
    return result.joinToString(prefix = "GetUserSignContractReq{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetUserSignContractReq> = object :
        ProtoAdapter<GetUserSignContractReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetUserSignContractReq::class, 
      "type.googleapis.com/net.zalrelor.base.api.pay.GetUserSignContractReq", 
      Syntax.PROTO_3, 
      null, 
      "/Users/dev/project/sample/server/go/protocols/proto-base-api-pay/pay.proto"
    ) {
      // With tp = 5 the field costs 2 bytes: one tag byte and one varint byte. A negative tp takes
      // a 10-byte varint, 11 bytes in all. tp = 0 adds nothing.
      override fun encodedSize(value: GetUserSignContractReq): Int {
        var size = value.unknownFields.size
        if (value.tp != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.tp)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetUserSignContractReq) {
        if (value.tp != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.tp)
        writer.writeBytes(value.unknownFields)
      }

      // The unknown bytes are written first because the reverse writer builds output from the end,
      // which places them after tp, as the forward encode does.
      override fun encode(writer: ReverseProtoWriter, value: GetUserSignContractReq) {
        writer.writeBytes(value.unknownFields)
        if (value.tp != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.tp)
      }

      override fun decode(reader: ProtoReader): GetUserSignContractReq {
        var tp = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 repeats, the last value read is kept.
            1 -> tp = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetUserSignContractReq(
          tp = tp,
          unknownFields = unknownFields
        )
      }

      // tp is kept as it is, and only the unknown bytes are dropped.
      override fun redact(value: GetUserSignContractReq): GetUserSignContractReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
