/*
 * Wraps a single optional BuyParams in a proto3 request message, with a companion ADAPTER that
 * sizes, encodes, decodes and redacts it. When params is null, nothing is written except any
 * preserved unknown bytes. Unrecognised tags are kept in unknownFields and re-emitted on encode.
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

// Source: pay.proto
class RechargeReq(
  @field:WireField(
    tag = 1,
    adapter = "net.zalrelor.base.api.pay.BuyParams#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val params: BuyParams? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RechargeReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws. Use copy to derive a modified request.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two requests are equal only if both their unknownFields bytes and their params are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RechargeReq) return false
    if (unknownFields != other.unknownFields) return false
    if (params != other.params) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. A null
   * params contributes 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + params.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * When params is null, the output is just the prefix and postfix with nothing between them.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (params != null) result += """params=$params"""
    return result.joinToString(prefix = "RechargeReq{", separator = ", ", postfix = "}")
  }

  fun copy(
    params: BuyParams? = this.params,
    unknownFields: ByteString = this.unknownFields
  ): RechargeReq = RechargeReq(params, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<RechargeReq> = object : ProtoAdapter<RechargeReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      RechargeReq::class, 
      "type.googleapis.com/net.zalrelor.base.api.pay.RechargeReq", 
      Syntax.PROTO_3, 
      null, 
      "/Users/dev/project/app/server/go/protocols/proto-base-api-pay/pay.proto"
    ) {
      // The total is the unknown bytes plus, when params is present, the tag-1 key, the length
      // prefix and the nested message. This must agree with both encode methods.
      override fun encodedSize(value: RechargeReq): Int {
        var size = value.unknownFields.size
        if (value.params != null) size += BuyParams.ADAPTER.encodedSizeWithTag(1, value.params)
        return size
      }

      // params is written before the unknown bytes, matching the order of the forward encode used
      // elsewhere.
      override fun encode(writer: ProtoWriter, value: RechargeReq) {
        if (value.params != null) BuyParams.ADAPTER.encodeWithTag(writer, 1, value.params)
        writer.writeBytes(value.unknownFields)
      }

      // The steps are mirrored for the end-to-start writer, so the bytes come out in the same
      // order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: RechargeReq) {
        writer.writeBytes(value.unknownFields)
        if (value.params != null) BuyParams.ADAPTER.encodeWithTag(writer, 1, value.params)
      }

      // params stays null when tag 1 is absent. If tag 1 repeats, the last value replaces the
      // earlier one.
      override fun decode(reader: ProtoReader): RechargeReq {
        var params: BuyParams? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> params = BuyParams.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RechargeReq(
          params = params,
          unknownFields = unknownFields
        )
      }

      // The nested BuyParams is redacted by its own adapter, and unknownFields is cleared.
      override fun redact(value: RechargeReq): RechargeReq = value.copy(
        params = value.params?.let(BuyParams.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
