/*
 * Represents a proto3 request message with a single 32-bit integer tp and converts it to and from
 * the wire format through the companion ADAPTER, which Message receives at construction. Unknown
 * tags read during decode are kept in unknownFields and written back on encode, and changed
 * instances come from copy because newBuilder always throws.
 */
package net.zalrelor.base.api.pay

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField

import okio.ByteString

/**
 * With OMIT_IDENTITY, a tp of 0 is never written, so a decoded 0 may mean the field was absent or
 * sent as 0.
 */
public class GetRechargeConfigReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val tp: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetRechargeConfigReq, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetRechargeConfigReq) return false
    if (unknownFields != other.unknownFields) return false
    if (tp != other.tp) return false
    return true
  }

  /**
   * Cached in the base class slot with 0 meaning not computed, so a hash that truly equals 0 is
   * recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tp.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * tp is always printed, so a default message reads GetRechargeConfigReq{tp=0}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """tp=$tp"""
    return result.joinToString(prefix = "GetRechargeConfigReq{", separator = ", ", postfix = "}")
  }

  public fun copy(tp: Int = this.tp, unknownFields: ByteString = this.unknownFields):
      GetRechargeConfigReq = GetRechargeConfigReq(tp, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetRechargeConfigReq> = object :
        ProtoAdapter<GetRechargeConfigReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetRechargeConfigReq::class, 
      "type.googleapis.com/net.zalrelor.base.api.pay.GetRechargeConfigReq", 
      PROTO_3, 
      null, 
      "/Users/dev/project/app/server/go/protocols/proto-zalrelor-base-api-pay/pay.proto"
    ) {
      public override fun encodedSize(`value`: GetRechargeConfigReq): Int {
        var size = value.unknownFields.size
        // For example, tp = 5 adds one key byte and one varint byte, 2 in all, while a negative tp
        // is written by INT32 as a ten-byte varint and adds 11.
        if (value.tp != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.tp)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetRechargeConfigReq) {
        if (value.tp != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.tp)
        writer.writeBytes(value.unknownFields)
      }

      // Writes the unknown bytes first because this writer builds output from the end, which
      // leaves tp ahead of them in the finished bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetRechargeConfigReq) {
        writer.writeBytes(value.unknownFields)
        if (value.tp != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.tp)
      }

      public override fun decode(reader: ProtoReader): GetRechargeConfigReq {
        var tp: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins.
            1 -> tp = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetRechargeConfigReq(
          tp = tp,
          unknownFields = unknownFields
        )
      }

      // tp is kept as it is, and only the preserved unknown bytes are dropped.
      public override fun redact(`value`: GetRechargeConfigReq): GetRechargeConfigReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
