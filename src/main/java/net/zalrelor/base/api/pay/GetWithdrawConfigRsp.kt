/*
 * Models a response that holds an optional Result under tag 1, a repeated list of WithdrawItem
 * under tag 10, and any unknown fields. The companion ADAPTER sizes, encodes, decodes and redacts
 * it by passing each field to Result.ADAPTER or WithdrawItem.ADAPTER. equals, hashCode, toString
 * and copy all cover the same three pieces of state, so a copy with no arguments equals its
 * source.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import common.Result
import okio.ByteString

public class GetWithdrawConfigRsp(
  @field:WireField(
    tag = 1,
    adapter = "common.Result#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val result: Result? = null,
  items: List<WithdrawItem> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetWithdrawConfigRsp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 10,
    adapter = "net.zalrelor.base.api.pay.WithdrawItem#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  public val items: List<WithdrawItem> = immutableCopyOf("items", items)

  override public fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override public fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetWithdrawConfigRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    if (items != other.items) return false
    return true
  }

  override public fun hashCode(): Int {
    // The hash is cached in super.hashCode, where 0 means "not yet computed". A hash that really
    // comes out as 0 is therefore recomputed on each call, but the value returned is the same.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null result adds 0, so the value is unknownFields hash times 37, then times 37 again
      // plus the items hash.
      result = result * 37 + (this.result?.hashCode() ?: 0)
      result = result * 37 + items.hashCode()
      super.hashCode = result
    }
    return result
  }

  override public fun toString(): String {
    val result = mutableListOf<String>()
    // A null result and an empty items list are left out, so a default instance prints as
    // GetWithdrawConfigRsp{}.
    if (this.result != null) result += """result=${this.result}"""
    if (items.isNotEmpty()) result += """items=$items"""
    return result.joinToString(prefix = "GetWithdrawConfigRsp{", separator = ", ", postfix = "}")
  }

  public fun copy(
    result: Result? = this.result,
    items: List<WithdrawItem> = this.items,
    unknownFields: ByteString = this.unknownFields
  ): GetWithdrawConfigRsp = GetWithdrawConfigRsp(result, items, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetWithdrawConfigRsp> = object :
        ProtoAdapter<GetWithdrawConfigRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetWithdrawConfigRsp::class, 
      "type.googleapis.com/net.zalrelor.base.api.pay.GetWithdrawConfigRsp", 
      Syntax.PROTO_3, 
      null, 
      "/Users/developer/project/sampleapp/server/go/protocols/proto-sample-base-api-pay/pay.proto"
    ) {
      override fun encodedSize(value: GetWithdrawConfigRsp): Int {
        var size = value.unknownFields.size
        // A null result adds nothing and is never written, matching the OMIT_IDENTITY label.
        if (value.result != null) size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
        // The repeated adapter counts one tagged record per element, so an empty list adds 0.
        size += WithdrawItem.ADAPTER.asRepeated().encodedSizeWithTag(10, value.items)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetWithdrawConfigRsp) {
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
        WithdrawItem.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.items)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its output from the end, so fields are written here in the
      // opposite order to the forward encode. Both paths produce the same bytes: tag 1, then the
      // tag 10 records, then the unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: GetWithdrawConfigRsp) {
        writer.writeBytes(value.unknownFields)
        WithdrawItem.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.items)
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
      }

      override fun decode(reader: ProtoReader): GetWithdrawConfigRsp {
        var result: Result? = null
        val items = mutableListOf<WithdrawItem>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the later value replaces the earlier one.
            1 -> result = Result.ADAPTER.decode(reader)
            // Each tag 10 record appends one item, so the list keeps wire order and keeps
            // duplicates.
            10 -> items.add(WithdrawItem.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetWithdrawConfigRsp(
          result = result,
          items = items,
          unknownFields = unknownFields
        )
      }

      // Redaction is passed down into the nested result and into each item, and the unknown bytes
      // are cleared.
      override fun redact(value: GetWithdrawConfigRsp): GetWithdrawConfigRsp = value.copy(
        result = value.result?.let(Result.ADAPTER::redact),
        items = value.items.redactElements(WithdrawItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
