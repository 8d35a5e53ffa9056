/*
 * Holds a recharge configuration reply: an optional Result under tag 1, a list of RechargeItem
 * entries under tag 10, and the raw bytes of any tags this class does not know. The nested ADAPTER
 * turns instances into wire bytes and back. encodedSize and both encode methods must agree on
 * which fields they write. decode rebuilds an instance through the constructor, so the list passes
 * through immutableCopyOf again. equals, hashCode and toString all read the same three values, and
 * the hash is cached after it is first computed.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import common.Result
import okio.ByteString

class GetRechargeConfigRsp(
  @field:WireField(
    tag = 1,
    adapter = "common.Result#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val result: Result? = null,
  info: List<RechargeItem> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetRechargeConfigRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 10 is repeated: each entry is its own tag-10 record on the wire, and an empty list writes
   * nothing.
   */
  @field:WireField(
    tag = 10,
    adapter = "net.zalrelor.base.api.pay.RechargeItem#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1
  )
  val info: List<RechargeItem> = immutableCopyOf("info", info)

  /**
   * Always throws, so copy is the way to get a changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    result: Result? = this.result,
    info: List<RechargeItem> = this.info,
    unknownFields: ByteString = this.unknownFields
  ): GetRechargeConfigRsp = GetRechargeConfigRsp(result, info, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetRechargeConfigRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    if (info != other.info) return false
    return true
  }

  /**
   * The hash is cached in the base class field, where 0 means not yet computed, so a message whose
   * hash is really 0 is recomputed on every call. this.result.hashCode() gives 0 when result is
   * null.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + this.result.hashCode()
      result = result * 37 + info.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * A null result and an empty info are left out, so a default instance prints as
   * GetRechargeConfigRsp{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (this.result != null) result += """result=${this.result}"""
    if (info.isNotEmpty()) result += """info=$info"""
    return result.joinToString(prefix = "GetRechargeConfigRsp{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetRechargeConfigRsp> = object : ProtoAdapter<GetRechargeConfigRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetRechargeConfigRsp::class, 
      "type.googleapis.com/net.zalrelor.base.api.pay.GetRechargeConfigRsp", 
      Syntax.PROTO_3, 
      null, 
      "/Users/dev/project/sample/server/go/protocols/proto-base-api-pay/pay.proto"
    ) {
      // This must equal what encode writes, or a length prefix taken from it will be wrong. It
      // counts the unknown bytes, the result only when it is present, and each info entry with its
      // own tag and length.
      override fun encodedSize(value: GetRechargeConfigRsp): Int {
        var size = value.unknownFields.size
        if (value.result != null) size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
        size += RechargeItem.ADAPTER.asRepeated().encodedSizeWithTag(10, value.info)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetRechargeConfigRsp) {
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
        RechargeItem.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.info)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so these steps run in the opposite order
      // to the forward encode and give the same bytes.
      override fun encode(writer: ReverseProtoWriter, value: GetRechargeConfigRsp) {
        writer.writeBytes(value.unknownFields)
        RechargeItem.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.info)
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
      }

      override fun decode(reader: ProtoReader): GetRechargeConfigRsp {
        var result: Result? = null
        val info = mutableListOf<RechargeItem>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears twice, the later value replaces the earlier one.
            1 -> result = Result.ADAPTER.decode(reader)
            // Each tag-10 record appends one item, so wire order is kept.
            10 -> info.add(RechargeItem.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetRechargeConfigRsp(
          result = result,
          info = info,
          unknownFields = unknownFields
        )
      }

      // Drops the unknown bytes and redacts the nested result and every item, so the list keeps
      // its length.
      override fun redact(value: GetRechargeConfigRsp): GetRechargeConfigRsp = value.copy(
        result = value.result?.let(Result.ADAPTER::redact),
        info = value.info.redactElements(RechargeItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
