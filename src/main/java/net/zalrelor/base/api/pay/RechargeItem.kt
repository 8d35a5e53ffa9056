/*
 * Holds one recharge option as an immutable proto3 message: goods id, cash and coin amounts, tips
 * and tag text, a default flag and an optional nested ExtraRewardInfo. Its companion ADAPTER
 * sizes, encodes, decodes and redacts it. Each encode path skips a field still at its proto3
 * default (empty string, 0, false, null), so that field takes no bytes and decodes back to the
 * same default. Tags the decoder does not know are kept as raw bytes in unknownFields and written
 * again on encode, so they survive a round trip.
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

// Source: pay.proto
class RechargeItem(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "goodsId",
    schemaIndex = 0
  )
  val goods_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val cash: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val coins: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val tips: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val tag: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isDefault",
    schemaIndex = 5
  )
  val is_default: Boolean = false,
  @field:WireField(
    tag = 10,
    adapter = "net.zalrelor.base.api.pay.ExtraRewardInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "extraReward",
    schemaIndex = 6
  )
  val extra_reward: ExtraRewardInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RechargeItem, Nothing>(ADAPTER, unknownFields) {
  // This always throws. Derive changed instances with copy instead.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields is compared first, so two items with equal declared fields but different
  // preserved unknown bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RechargeItem) return false
    if (unknownFields != other.unknownFields) return false
    if (goods_id != other.goods_id) return false
    if (cash != other.cash) return false
    if (coins != other.coins) return false
    if (tips != other.tips) return false
    if (tag != other.tag) return false
    if (is_default != other.is_default) return false
    if (extra_reward != other.extra_reward) return false
    return true
  }

  // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
  // hash that works out to exactly 0 is recomputed on every call. A null extra_reward adds 0 to
  // the sum, because Kotlin's hashCode on null returns 0.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + goods_id.hashCode()
      result = result * 37 + cash.hashCode()
      result = result * 37 + coins.hashCode()
      result = result * 37 + tips.hashCode()
      result = result * 37 + tag.hashCode()
      result = result * 37 + is_default.hashCode()
      result = result * 37 + extra_reward.hashCode()
      hashCode = result
    }
    return result
  }

  // The three string fields go through sanitize. extra_reward appears only when non-null, and
  // unknownFields never appears.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """goods_id=${sanitize(goods_id)}"""
    result += """cash=$cash"""
    result += """coins=$coins"""
    result += """tips=${sanitize(tips)}"""
    result += """tag=${sanitize(tag)}"""
    result += """is_default=$is_default"""
    if (extra_reward != null) result += """extra_reward=$extra_reward"""
    return result.joinToString(prefix = "RechargeItem{", separator = ", ", postfix = "}")
  }

  // unknownFields is carried over unless it is passed explicitly, so a copy re-encodes the same
  // unrecognised bytes.
  fun copy(
    goods_id: String = this.goods_id,
    cash: Long = this.cash,
    coins: Long = this.coins,
    tips: String = this.tips,
    tag: String = this.tag,
    is_default: Boolean = this.is_default,
    extra_reward: ExtraRewardInfo? = this.extra_reward,
    unknownFields: ByteString = this.unknownFields
  ): RechargeItem = RechargeItem(goods_id, cash, coins, tips, tag, is_default, extra_reward, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    // This one adapter instance is handed to the Message superclass and reused for every instance.
    // @JvmField exposes it to Java as a static field.
    @JvmField
    val ADAPTER: ProtoAdapter<RechargeItem> = object : ProtoAdapter<RechargeItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      RechargeItem::class, 
      "type.googleapis.com/net.zalrelor.base.api.pay.RechargeItem", 
      Syntax.PROTO_3, 
      null, 
      "/Users/dev/project/app/server/go/protocols/proto-base-api-pay/pay.proto"
    ) {
      // This must match encode byte for byte, so it uses the same skip conditions. For example, an
      // item with only cash = 5 set costs 2 bytes: a 1-byte key for tag 2 plus a 1-byte varint.
      override fun encodedSize(value: RechargeItem): Int {
        var size = value.unknownFields.size
        if (value.goods_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.goods_id)
        if (value.cash != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.cash)
        if (value.coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.coins)
        if (value.tips != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.tips)
        if (value.tag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.tag)
        if (value.is_default != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.is_default)
        if (value.extra_reward != null) size += ExtraRewardInfo.ADAPTER.encodedSizeWithTag(10, value.extra_reward)
        return size
      }

      // Fields are written in ascending tag order, and the preserved unknown bytes are appended
      // last.
      override fun encode(writer: ProtoWriter, value: RechargeItem) {
        if (value.goods_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.goods_id)
        if (value.cash != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.cash)
        if (value.coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.coins)
        if (value.tips != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.tips)
        if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tag)
        if (value.is_default != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_default)
        if (value.extra_reward != null) ExtraRewardInfo.ADAPTER.encodeWithTag(writer, 10, value.extra_reward)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run backwards: unknown
      // bytes first, then tag 10 down to tag 1. The finished bytes come out in the same order as
      // the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: RechargeItem) {
        writer.writeBytes(value.unknownFields)
        if (value.extra_reward != null) ExtraRewardInfo.ADAPTER.encodeWithTag(writer, 10, value.extra_reward)
        if (value.is_default != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_default)
        if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tag)
        if (value.tips != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.tips)
        if (value.coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.coins)
        if (value.cash != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.cash)
        if (value.goods_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.goods_id)
      }

      // The locals start at proto3 defaults, so any field missing from the input keeps its
      // default. If a tag occurs more than once, each later value overwrites the earlier one, so
      // the last occurrence wins. For tag 10 the earlier sub-message is replaced, not merged.
      // forEachTag returns the bytes collected by readUnknownField.
      override fun decode(reader: ProtoReader): RechargeItem {
        var goods_id: String = ""
        var cash: Long = 0L
        var coins: Long = 0L
        var tips: String = ""
        var tag: String = ""
        var is_default: Boolean = false
        var extra_reward: ExtraRewardInfo? = null
        val unknownFields = reader.forEachTag { nextTag ->
          when (nextTag) {
            1 -> goods_id = ProtoAdapter.STRING.decode(reader)
            2 -> cash = ProtoAdapter.INT64.decode(reader)
            3 -> coins = ProtoAdapter.INT64.decode(reader)
            4 -> tips = ProtoAdapter.STRING.decode(reader)
            5 -> tag = ProtoAdapter.STRING.decode(reader)
            6 -> is_default = ProtoAdapter.BOOL.decode(reader)
            // This reads one length-delimited ExtraRewardInfo through that type's own adapter.
            10 -> extra_reward = ExtraRewardInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(nextTag)
          }
        }
        return RechargeItem(
          goods_id = goods_id,
          cash = cash,
          coins = coins,
          tips = tips,
          tag = tag,
          is_default = is_default,
          extra_reward = extra_reward,
          unknownFields = unknownFields
        )
      }

      // Scalar and string fields are kept as they are. The nested reward is redacted by its own
      // adapter, and unknown bytes are dropped because their contents cannot be inspected.
      override fun redact(value: RechargeItem): RechargeItem = value.copy(
        extra_reward = value.extra_reward?.let(ExtraRewardInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
