/*
 * Holds a withdrawal channel record with four string fields and one Long id, and converts it to
 * and from protobuf wire bytes in proto3 form. Instances are immutable, and copy is the way to
 * derive a changed one because newBuilder always throws. The companion ADAPTER does all the wire
 * work. encodedSize and both encode overloads skip any field still at its default ("" or 0L).
 * decode rebuilds an instance from tags 1 to 5 and keeps any other tag as unknownFields. equals,
 * hashCode and toString read the same five fields plus unknownFields, so a new constructor field
 * has to be added to each of them and to the adapter.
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
 * Tags 1 to 5 map in order to channel, icon, name, channel_id and tag, and only channel_id has a
 * separate JSON name.
 */
class WithdrawChannelInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val channel: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val icon: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val name: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "channelId",
    schemaIndex = 3,
  )
  val channel_id: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val tag: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WithdrawChannelInfo, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, so copy(name = "x") returns a new instance that
   * differs only in name and carries unknownFields over.
   */
  fun copy(
    channel: String = this.channel,
    icon: String = this.icon,
    name: String = this.name,
    channel_id: Long = this.channel_id,
    tag: String = this.tag,
    unknownFields: ByteString = this.unknownFields,
  ): WithdrawChannelInfo = WithdrawChannelInfo(channel, icon, name, channel_id, tag, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WithdrawChannelInfo) return false
    // Unknown bytes are compared first, so two decoded instances with equal fields but different
    // unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (channel != other.channel) return false
    if (icon != other.icon) return false
    if (name != other.name) return false
    if (channel_id != other.channel_id) return false
    if (tag != other.tag) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode property, where 0 means not yet computed. A
    // hash that really comes out as 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + channel.hashCode()
      result = result * 37 + icon.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + channel_id.hashCode()
      result = result * 37 + tag.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields pass through sanitize, channel_id is printed as is, and unknownFields are left
    // out of the text.
    result += """channel=${sanitize(channel)}"""
    result += """icon=${sanitize(icon)}"""
    result += """name=${sanitize(name)}"""
    result += """channel_id=$channel_id"""
    result += """tag=${sanitize(tag)}"""
    return result.joinToString(prefix = "WithdrawChannelInfo{", separator = ", ", postfix = "}")
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<WithdrawChannelInfo> = object : ProtoAdapter<WithdrawChannelInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      WithdrawChannelInfo::class, 
      "type.googleapis.com/net.zalrelor.base.api.pay.WithdrawChannelInfo", 
      Syntax.PROTO_3, 
      null, 
      "/Users/dev/project/app/server/go/protocols/proto-base-api-pay/pay.proto"
    ) {
      override fun encodedSize(value: WithdrawChannelInfo): Int {
        var size = value.unknownFields.size
        // Each check here must match one in encode. For channel = "ab", encodedSizeWithTag(1, ...)
        // counts one tag byte, one length byte and two data bytes, 4 in total, while an empty
        // channel counts nothing.
        if (value.channel != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.channel)
        if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.icon)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
        // INT64 is a plain varint, so a negative channel_id such as -1 costs 1 tag byte plus 10
        // value bytes, 11 in total.
        if (value.channel_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.channel_id)
        if (value.tag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.tag)
        return size
      }

      override fun encode(writer: ProtoWriter, value: WithdrawChannelInfo) {
        if (value.channel != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.channel)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
        if (value.channel_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.channel_id)
        if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tag)
        // Unknown fields go after the known tags, which are written in ascending order.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end backward, so writing unknownFields first and then
      // tags 5 down to 1 yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: WithdrawChannelInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tag)
        if (value.channel_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.channel_id)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
        if (value.channel != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.channel)
      }

      override fun decode(reader: ProtoReader): WithdrawChannelInfo {
        var channel: String = ""
        var icon: String = ""
        var name: String = ""
        var channel_id: Long = 0L
        var tag: String = ""
        // forEachTag runs the lambda once per tag read and returns the bytes gathered by
        // readUnknownField. A repeated tag overwrites the earlier value, and an absent tag leaves
        // its default.
        val unknownFields = reader.forEachTag { tag2 ->
          when (tag2) {
            1 -> channel = ProtoAdapter.STRING.decode(reader)
            2 -> icon = ProtoAdapter.STRING.decode(reader)
            3 -> name = ProtoAdapter.STRING.decode(reader)
            4 -> channel_id = ProtoAdapter.INT64.decode(reader)
            5 -> tag = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag2)
          }
        }
        return WithdrawChannelInfo(
          channel = channel,
          icon = icon,
          name = name,
          channel_id = channel_id,
          tag = tag,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so redaction only drops unknownFields and keeps all five
      // values.
      override fun redact(value: WithdrawChannelInfo): WithdrawChannelInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
