/*
 * Holds one top-menu entry, made of an integer type and two strings, and converts it to and from
 * protobuf bytes through the companion ADAPTER. A field left at its default (0 or the empty
 * string) is never written, and an absent field decodes back to that default, so an all-default
 * entry and a missing one look the same on the wire. Tags the decoder does not know are kept in
 * unknownFields and written back after the known fields. The class is immutable, and changed
 * values are made with copy, since newBuilder always throws.
 */
package net.zalrelor.gm.srv.commonapi

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * 顶部菜单信息
 */
public class RecommendTopMenu(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val type: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val icon: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "jumpUrl",
    schemaIndex = 2,
  )
  public val jump_url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RecommendTopMenu, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields take part in equality, so two entries with the same type, icon and jump_url
   * still differ if one was decoded with extra tags.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RecommendTopMenu) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (icon != other.icon) return false
    if (jump_url != other.jump_url) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode here is the cached slot kept by Message, and 0 means not yet computed, so a message
    // whose hash really is 0 recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + icon.hashCode()
      result = result * 37 + jump_url.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    result += """icon=${sanitize(icon)}"""
    result += """jump_url=${sanitize(jump_url)}"""
    return result.joinToString(prefix = "RecommendTopMenu{", separator = ", ", postfix = "}")
  }

  public fun copy(
    type: Int = this.type,
    icon: String = this.icon,
    jump_url: String = this.jump_url,
    unknownFields: ByteString = this.unknownFields,
  ): RecommendTopMenu = RecommendTopMenu(type, icon, jump_url, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RecommendTopMenu> = object :
        ProtoAdapter<RecommendTopMenu>(
      FieldEncoding.LENGTH_DELIMITED, 
      RecommendTopMenu::class, 
      "type.googleapis.com/net.zalrelor.gm.srv.commonapi.RecommendTopMenu", 
      Syntax.PROTO_3, 
      null, 
      "/Users/developer/project/app/server/go/protocols/proto-gm-srv-commonapi/commonapi.proto"
    ) {
      // Each non-default field adds its tag plus payload size. For example, type = 3 costs 2 bytes
      // (one tag byte, one varint byte), while type = -1 costs 11, because negative int32 values
      // are written as 10-byte varints.
      public override fun encodedSize(`value`: RecommendTopMenu): Int {
        var size = value.unknownFields.size
        if (value.type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.type)
        if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.icon)
        if (value.jump_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.jump_url)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RecommendTopMenu) {
        if (value.type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.type)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
        if (value.jump_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.jump_url)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields are written in the opposite
      // order to produce the same bytes as the forward encode, with unknown fields still last.
      public override fun encode(writer: ReverseProtoWriter, `value`: RecommendTopMenu) {
        writer.writeBytes(value.unknownFields)
        if (value.jump_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.jump_url)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
        if (value.type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.type)
      }

      public override fun decode(reader: ProtoReader): RecommendTopMenu {
        var type: Int = 0
        var icon: String = ""
        var jumpUrl: String = ""
        // If a tag appears more than once, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> type = ProtoAdapter.INT32.decode(reader)
            2 -> icon = ProtoAdapter.STRING.decode(reader)
            3 -> jumpUrl = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RecommendTopMenu(
          type = type,
          icon = icon,
          jump_url = jumpUrl,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped, and type, icon and jump_url are kept as they are.
      public override fun redact(`value`: RecommendTopMenu): RecommendTopMenu = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
