/*
 * Holds a record with a string goods_id, two Long amounts and a string tag, and converts it to and
 * from protobuf wire bytes in proto3 form. Instances are immutable, and copy derives changed ones
 * because newBuilder always throws. The companion ADAPTER sizes, encodes and decodes tags 1, 2, 3
 * and 5, skipping any field still at "" or 0L. Every other tag read from the wire is kept in
 * unknownFields and written back after the known tags. equals, hashCode and toString read the same
 * four fields plus unknownFields, so they have to change together with the adapter.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The tags jump from 3 to 5, so a value that arrives with tag 4 is not a named field. decode keeps
 * it in unknownFields and encode writes it back unchanged.
 */
class WithdrawGoodsInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "goodsId",
    schemaIndex = 0,
  )
  val goods_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cashAmount",
    schemaIndex = 1,
  )
  val cash_amount: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deductPoints",
    schemaIndex = 2,
  )
  val deduct_points: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val tag: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WithdrawGoodsInfo, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    goods_id: String = this.goods_id,
    cash_amount: Long = this.cash_amount,
    deduct_points: Long = this.deduct_points,
    tag: String = this.tag,
    unknownFields: ByteString = this.unknownFields,
  ): WithdrawGoodsInfo = WithdrawGoodsInfo(goods_id, cash_amount, deduct_points, tag, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WithdrawGoodsInfo) return false
    // Comparing unknownFields first makes instances with equal fields but different unrecognized
    // bytes unequal.
    if (unknownFields != other.unknownFields) return false
    if (goods_id != other.goods_id) return false
    if (cash_amount != other.cash_amount) return false
    if (deduct_points != other.deduct_points) return false
    if (tag != other.tag) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode property, and 0 marks it as not computed, so a
    // real hash of 0 is recomputed each time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + goods_id.hashCode()
      result = result * 37 + cash_amount.hashCode()
      result = result * 37 + deduct_points.hashCode()
      result = result * 37 + tag.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """goods_id=${sanitize(goods_id)}"""
    // Long amounts are printed raw, and only the string fields go through sanitize.
    result += """cash_amount=$cash_amount"""
    result += """deduct_points=$deduct_points"""
    result += """tag=${sanitize(tag)}"""
    return result.joinToString(prefix = "WithdrawGoodsInfo{", separator = ", ", postfix = "}")
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<WithdrawGoodsInfo> = object : ProtoAdapter<WithdrawGoodsInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      WithdrawGoodsInfo::class, 
      "type.googleapis.com/net.zalrelor.base.api.pay.WithdrawGoodsInfo", 
      Syntax.PROTO_3, 
      null, 
      "/Users/dev/project/app/server/go/protocols/proto-base-api-pay/pay.proto"
    ) {
      override fun encodedSize(value: WithdrawGoodsInfo): Int {
        var size = value.unknownFields.size
        if (value.goods_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.goods_id)
        // Must match the check in encode. cash_amount = 300 needs a two-byte varint because it is
        // above 127, so encodedSizeWithTag(2, 300) is 1 + 2 = 3. A zero amount adds nothing.
        if (value.cash_amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.cash_amount)
        if (value.deduct_points != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.deduct_points)
        if (value.tag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.tag)
        return size
      }

      override fun encode(writer: ProtoWriter, value: WithdrawGoodsInfo) {
        if (value.goods_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.goods_id)
        if (value.cash_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.cash_amount)
        if (value.deduct_points != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.deduct_points)
        if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tag)
        // Unknown bytes come last, after tags 1, 2, 3 and 5 in ascending order.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output from the end backward, so unknownFields go first and tags
      // run 5, 3, 2, 1 to give the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: WithdrawGoodsInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tag)
        if (value.deduct_points != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.deduct_points)
        if (value.cash_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.cash_amount)
        if (value.goods_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.goods_id)
      }

      override fun decode(reader: ProtoReader): WithdrawGoodsInfo {
        var goods_id: String = ""
        var cash_amount: Long = 0L
        var deduct_points: Long = 0L
        var tag: String = ""
        // forEachTag calls the lambda per tag and returns whatever readUnknownField collected,
        // including any tag 4. A repeated tag keeps its last value, and an absent one keeps the
        // default.
        val unknownFields = reader.forEachTag { tag2 ->
          when (tag2) {
            1 -> goods_id = ProtoAdapter.STRING.decode(reader)
            2 -> cash_amount = ProtoAdapter.INT64.decode(reader)
            3 -> deduct_points = ProtoAdapter.INT64.decode(reader)
            5 -> tag = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag2)
          }
        }
        return WithdrawGoodsInfo(
          goods_id = goods_id,
          cash_amount = cash_amount,
          deduct_points = deduct_points,
          tag = tag,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so the result equals the input minus its unknownFields.
      override fun redact(value: WithdrawGoodsInfo): WithdrawGoodsInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
