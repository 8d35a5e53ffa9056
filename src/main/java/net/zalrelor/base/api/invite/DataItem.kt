/*
 * Models a protobuf name and value pair of two strings and converts it to and from proto3 wire
 * bytes through the companion ADAPTER. The Kotlin property value_ holds the schema field declared
 * as "value" at tag 2, while name is tag 1. Either string is left out of the output when empty and
 * restored as empty on decode, so a round trip keeps both values. Any unknown-tag bytes are kept
 * too, and equals and hashCode compare them.
 */
package net.zalrelor.base.api.invite

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class DataItem(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    declaredName = "value",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val value_: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DataItem, Nothing>(ADAPTER, unknownFields) {
  /**
   * Throws on every call, so use copy to change a field.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown-field bytes are compared first, so two items with equal name and value_ but different
   * unrecognised data are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DataItem) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (value_ != other.value_) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, with 0 meaning not yet computed. Each field's hash is
   * added after the running total is multiplied by 37.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + value_.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Both strings are listed through sanitize, under the Kotlin name value_ rather than the schema
   * name.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """name=${sanitize(name)}"""
    result += """value_=${sanitize(value_)}"""
    return result.joinToString(prefix = "DataItem{", separator = ", ", postfix = "}")
  }

  public fun copy(
    name: String = this.name,
    value_: String = this.value_,
    unknownFields: ByteString = this.unknownFields,
  ): DataItem = DataItem(name, value_, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DataItem> = object :
        ProtoAdapter<DataItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      DataItem::class, 
      "type.googleapis.com/net.zalrelor.base.api.invite.DataItem", 
      PROTO_3, 
      null, 
      "/Users/developer/project/sample/server/go/protocols/proto-base-api-invite/invite.proto"
    ) {
      // Each non-empty string costs one key byte, a varint length and its UTF-8 bytes, so a 3-byte
      // value_ adds 5. This must agree with both encode methods, which skip the same empty fields.
      public override fun encodedSize(`value`: DataItem): Int {
        var size = value.unknownFields.size
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.value_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value_)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DataItem) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
        writer.writeBytes(value.unknownFields)
      }

      // Field order is reversed because this writer builds from the end, so the output still reads
      // name, then value_, then unknown fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: DataItem) {
        writer.writeBytes(value.unknownFields)
        if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      public override fun decode(reader: ProtoReader): DataItem {
        var name: String = ""
        var value_: String = ""
        // A later tag 1 or tag 2 overwrites an earlier one, and any other tag is kept in the
        // returned unknown-field bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> value_ = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DataItem(
          name = name,
          value_ = value_,
          unknownFields = unknownFields
        )
      }

      // Clears only unknownFields, so name and value_ stay visible in the redacted copy.
      public override fun redact(`value`: DataItem): DataItem = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
