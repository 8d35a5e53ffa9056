/*
 * Defines a proto3 request message with three fields: a string channel at tag 1, a 64-bit
 * channel_id at tag 2 and a string goods_id at tag 5, plus unrecognized bytes kept in
 * unknownFields. The companion ADAPTER does all wire work. encodedSize and both encode overloads
 * skip any field that holds its default value. decode starts from those same defaults and
 * overwrites whichever tags arrive, and redact clears only the unknown bytes. equals, hashCode and
 * toString all cover the three fields together with unknownFields, so instances act as immutable
 * values, and copy is how a changed one is derived.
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

class UserWithdrawReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val channel: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "channelId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val channel_id: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "goodsId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val goods_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserWithdrawReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so new instances come only from the constructor or from copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    channel: String = this.channel,
    channel_id: Long = this.channel_id,
    goods_id: String = this.goods_id,
    unknownFields: ByteString = this.unknownFields,
  ): UserWithdrawReq = UserWithdrawReq(channel, channel_id, goods_id, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserWithdrawReq) return false
    // Retained unknown bytes count toward equality, so two requests with identical known fields
    // but different unrecognized data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (channel != other.channel) return false
    if (channel_id != other.channel_id) return false
    if (goods_id != other.goods_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The cached hash is reused when it is nonzero; a hash that happens to compute to 0 is
    // recalculated on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + channel.hashCode()
      result = result * 37 + channel_id.hashCode()
      result = result * 37 + goods_id.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """channel=${sanitize(channel)}"""
    result += """channel_id=$channel_id"""
    result += """goods_id=${sanitize(goods_id)}"""
    return result.joinToString(prefix = "UserWithdrawReq{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserWithdrawReq> = object : ProtoAdapter<UserWithdrawReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserWithdrawReq::class, 
      "type.googleapis.com/net.zalrelor.base.api.pay.UserWithdrawReq", 
      Syntax.PROTO_3, 
      null, 
      "/Users/developer/project/example/server/go/protocols/proto-example-base-api-pay/pay.proto"
    ) {
      public override fun encodedSize(`value`: UserWithdrawReq): Int {
        var size = value.unknownFields.size
        // Each size check must match the condition in encode exactly, or the length computed for
        // this message would disagree with the bytes actually written.
        if (value.channel != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.channel)
        if (value.channel_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.channel_id)
        if (value.goods_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.goods_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UserWithdrawReq) {
        if (value.channel != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.channel)
        if (value.channel_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.channel_id)
        if (value.goods_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.goods_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so fields are emitted in the opposite order
      // (unknown bytes, then tags 5, 2, 1) to give the same layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: UserWithdrawReq) {
        writer.writeBytes(value.unknownFields)
        if (value.goods_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.goods_id)
        if (value.channel_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.channel_id)
        if (value.channel != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.channel)
      }

      public override fun decode(reader: ProtoReader): UserWithdrawReq {
        // These starting values equal the constructor defaults, so an omitted tag round-trips; for
        // example, a channel_id of 0 writes no tag 2 and decodes back to 0.
        var channel: String = ""
        var channel_id: Long = 0L
        var goods_id: String = ""
        // Tags other than 1, 2 and 5 (such as 3 or 4) are read as unknown and returned here to be
        // preserved. If a known tag repeats, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> channel = ProtoAdapter.STRING.decode(reader)
            2 -> channel_id = ProtoAdapter.INT64.decode(reader)
            5 -> goods_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserWithdrawReq(
          channel = channel,
          channel_id = channel_id,
          goods_id = goods_id,
          unknownFields = unknownFields
        )
      }

      // All three known fields are kept as they are; only the unknown bytes are dropped.
      public override fun redact(`value`: UserWithdrawReq): UserWithdrawReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
