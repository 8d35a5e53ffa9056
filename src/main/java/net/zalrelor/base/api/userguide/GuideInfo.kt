/*
 * Holds one guide entry as an immutable proto3 message: an int tp, the strings jump and icon, two
 * 64-bit icon sizes, and unrecognised fields kept as raw bytes. Every field has a zero or empty
 * default, and ADAPTER leaves a field off the wire whenever it holds that default, so decode
 * returns the default for anything missing. equals and hashCode cover all five values plus the
 * unknown bytes, and toString prints every field, defaults included.
 */
package net.zalrelor.base.api.userguide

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
 * icon_width and icon_height keep underscores in Kotlin but carry iconWidth and iconHeight as
 * their JSON names.
 */
class GuideInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val tp: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val jump: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val icon: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "iconWidth",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val icon_width: Long = 0L,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "iconHeight",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val icon_height: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GuideInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; use copy to change values.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GuideInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (tp != other.tp) return false
    if (jump != other.jump) return false
    if (icon != other.icon) return false
    if (icon_width != other.icon_width) return false
    if (icon_height != other.icon_height) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is built once from the unknown bytes and the five fields in schema order,
    // multiplying by 37 before each addition, and then cached; a result of 0 is not cached.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tp.hashCode()
      result = result * 37 + jump.hashCode()
      result = result * 37 + icon.hashCode()
      result = result * 37 + icon_width.hashCode()
      result = result * 37 + icon_height.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """tp=$tp"""
    // Both strings pass through the sanitize helper before being joined, so their text is escaped
    // rather than printed raw.
    result += """jump=${sanitize(jump)}"""
    result += """icon=${sanitize(icon)}"""
    result += """icon_width=$icon_width"""
    result += """icon_height=$icon_height"""
    return result.joinToString(prefix = "GuideInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Unknown bytes are kept unless replaced, so a derived value still re-encodes fields this code
   * does not know.
   */
  fun copy(
    tp: Int = this.tp,
    jump: String = this.jump,
    icon: String = this.icon,
    icon_width: Long = this.icon_width,
    icon_height: Long = this.icon_height,
    unknownFields: ByteString = this.unknownFields
  ): GuideInfo = GuideInfo(tp, jump, icon, icon_width, icon_height, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GuideInfo> = object : ProtoAdapter<GuideInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      GuideInfo::class, 
      "type.googleapis.com/net.zalrelor.base.api.userguide.GuideInfo", 
      Syntax.PROTO_3, 
      null, 
      "/Users/developer/project/app/server/go/protocols/proto-base-api-userguide/userguide.proto"
    ) {
      override fun encodedSize(`value`: GuideInfo): Int {
        var size = value.unknownFields.size
        // A nonzero int32 is a varint, so tp=1 costs 2 bytes (key 8, value 1), while a negative tp
        // is sign-extended to 64 bits and takes 10 value bytes.
        if (value.tp != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.tp)
        // A string costs its key, a length varint and its UTF-8 bytes; jump="ab" gives 1 + 1 + 2 =
        // 4 bytes.
        if (value.jump != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.jump)
        if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.icon)
        // The int64 sizes are plain varints, so icon_width=300 needs the key byte 56 plus two
        // value bytes.
        if (value.icon_width != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.icon_width)
        if (value.icon_height != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.icon_height)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GuideInfo) {
        if (value.tp != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.tp)
        if (value.jump != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.jump)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.icon)
        if (value.icon_width != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.icon_width)
        if (value.icon_height != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.icon_height)
        // Unknown bytes go last, after every known field in ascending tag order.
        writer.writeBytes(value.unknownFields)
      }

      // This mirrors the forward encode in reverse because this writer prepends, and the final
      // bytes match tag for tag.
      override fun encode(writer: ReverseProtoWriter, `value`: GuideInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.icon_height != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.icon_height)
        if (value.icon_width != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.icon_width)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.icon)
        if (value.jump != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.jump)
        if (value.tp != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.tp)
      }

      override fun decode(reader: ProtoReader): GuideInfo {
        // The locals start at the same defaults the encoder omits, so an empty input decodes to a
        // GuideInfo holding every default.
        var tp: Int = 0
        var jump: String = ""
        var icon: String = ""
        var icon_width: Long = 0L
        var icon_height: Long = 0L
        // Any tag other than 1, 5, 6, 7 or 8 is kept by readUnknownField and returned here; a tag
        // met twice leaves the later value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> tp = ProtoAdapter.INT32.decode(reader)
            5 -> jump = ProtoAdapter.STRING.decode(reader)
            6 -> icon = ProtoAdapter.STRING.decode(reader)
            7 -> icon_width = ProtoAdapter.INT64.decode(reader)
            8 -> icon_height = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GuideInfo(
          tp = tp,
          jump = jump,
          icon = icon,
          icon_width = icon_width,
          icon_height = icon_height,
          unknownFields = unknownFields
        )
      }

      // No known field is changed; redaction only clears the unknown bytes, so jump and icon pass
      // through unchanged.
      override fun redact(`value`: GuideInfo): GuideInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
