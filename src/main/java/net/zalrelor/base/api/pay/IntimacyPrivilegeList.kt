/*
 * Holds one intimacy privilege tier as a protobuf message: four text fields, a repeated list of
 * PrivilegeInfo entries, and any unrecognised wire bytes kept in unknownFields. The companion
 * ADAPTER does all wire work. decode builds an instance from a ProtoReader, encodedSize and the
 * two encode overloads write it back, and redact makes a copy for logging. copy, equals, hashCode
 * and toString treat instances as immutable values, so a new field must be added to each of them
 * and to every adapter method together.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every string defaults to empty, and with OMIT_IDENTITY an empty string is the proto3 default, so
 * it is never written and cannot be told apart from an absent field after decoding.
 */
class IntimacyPrivilegeList(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "intimacyRange",
    schemaIndex = 0,
  )
  val intimacy_range: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val name: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val desc: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val icon: String = "",
  info: List<PrivilegeInfo> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IntimacyPrivilegeList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 10,
    adapter = "net.zalrelor.base.api.pay.PrivilegeInfo#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  /**
   * The constructor argument is stored as an immutable copy, so later changes to the caller's
   * list, or to the mutable list built in decode, never reach this message.
   */
  val info: List<PrivilegeInfo> = immutableCopyOf("info", info)

  public fun copy(
    intimacy_range: String = this.intimacy_range,
    name: String = this.name,
    desc: String = this.desc,
    icon: String = this.icon,
    info: List<PrivilegeInfo> = this.info,
    unknownFields: ByteString = this.unknownFields,
  ): IntimacyPrivilegeList = IntimacyPrivilegeList(intimacy_range, name, desc, icon, info,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IntimacyPrivilegeList) return false
    // unknownFields are compared first, so two messages with identical known fields but different
    // unrecognised bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (intimacy_range != other.intimacy_range) return false
    if (name != other.name) return false
    if (desc != other.desc) return false
    if (icon != other.icon) return false
    if (info != other.info) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed, so a message whose
    // combined hash is exactly 0 is recomputed on every call; each field folds in by multiplying
    // by 37 and adding.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + intimacy_range.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + desc.hashCode()
      result = result * 37 + icon.hashCode()
      result = result * 37 + info.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The four strings are always printed, even when empty, while info appears only when it has
    // elements.
    result += """intimacy_range=${sanitize(intimacy_range)}"""
    result += """name=${sanitize(name)}"""
    result += """desc=${sanitize(desc)}"""
    result += """icon=${sanitize(icon)}"""
    if (info.isNotEmpty()) result += """info=$info"""
    return result.joinToString(prefix = "IntimacyPrivilegeList{", separator = ", ", postfix = "}")
  }

  @Deprecated(message =
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  /**
   * Always throws, so callers must use copy to derive a changed message.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    private const val serialVersionUID: Long = 0L

    public val ADAPTER: ProtoAdapter<IntimacyPrivilegeList> = object :
        ProtoAdapter<IntimacyPrivilegeList>(
      FieldEncoding.LENGTH_DELIMITED, 
      IntimacyPrivilegeList::class, 
      "type.googleapis.com/net.zalrelor.base.api.pay.IntimacyPrivilegeList", 
      Syntax.PROTO_3, 
      null, 
      "/Users/developer/project/app/server/go/protocols/proto-base-api-pay/pay.proto"
    ) {
      // This must match what encode writes: each non-empty string costs a one-byte key, a varint
      // length and its UTF-8 bytes, e.g. name = "ab" adds 1 + 1 + 2 = 4; the list adds one tagged,
      // length-prefixed entry per element and nothing when empty.
      override fun encodedSize(value: IntimacyPrivilegeList): Int {
        var size = value.unknownFields.size
        if (value.intimacy_range != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.intimacy_range)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        if (value.desc != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.desc)
        if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.icon)
        size += PrivilegeInfo.ADAPTER.asRepeated().encodedSizeWithTag(10, value.info)
        return size
      }

      override fun encode(writer: ProtoWriter, value: IntimacyPrivilegeList) {
        if (value.intimacy_range != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.intimacy_range)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.desc != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.desc)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.icon)
        PrivilegeInfo.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.info)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: IntimacyPrivilegeList) {
        // ReverseProtoWriter fills its buffer from the end, so fields go in reverse order to yield
        // the same bytes as the forward encode; unknown bytes written first land last.
        writer.writeBytes(value.unknownFields)
        PrivilegeInfo.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.info)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.icon)
        if (value.desc != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.desc)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.intimacy_range != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.intimacy_range)
      }

      override fun decode(reader: ProtoReader): IntimacyPrivilegeList {
        var intimacy_range: String = ""
        var name: String = ""
        var desc: String = ""
        var icon: String = ""
        val info = mutableListOf<PrivilegeInfo>()
        // Fields may arrive in any order: a repeated tag 1 to 4 overwrites the earlier value, each
        // tag 10 appends one element, and any other tag is kept in the returned unknownFields so
        // re-encoding preserves it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> intimacy_range = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> desc = ProtoAdapter.STRING.decode(reader)
            4 -> icon = ProtoAdapter.STRING.decode(reader)
            10 -> info.add(PrivilegeInfo.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return IntimacyPrivilegeList(
          intimacy_range = intimacy_range,
          name = name,
          desc = desc,
          icon = icon,
          info = info,
          unknownFields = unknownFields
        )
      }

      // Strings are kept unchanged; only each info element goes through its own adapter's redact,
      // and the unknown bytes are dropped.
      override fun redact(value: IntimacyPrivilegeList): IntimacyPrivilegeList = value.copy(
        info = value.info.redactElements(PrivilegeInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
