/*
 * Represents one protobuf message that pairs a numeric idx with a text name, and converts it to
 * and from proto3 wire bytes through the companion ADAPTER. Fields left at their defaults are
 * never written, and decode starts from those same defaults, so such values read back unchanged.
 * Tags the adapter does not recognise are kept in unknownFields, written back on encode, and
 * compared by equals and hashCode.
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

public class AvailableDate(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val idx: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AvailableDate, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws an AssertionError, so new values come from the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AvailableDate) return false
    if (unknownFields != other.unknownFields) return false
    if (idx != other.idx) return false
    if (name != other.name) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 marks it as not yet computed, so a
   * combination equal to 0 is recomputed on each call. The running total is multiplied by 37
   * before each field's hash is added.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + idx.hashCode()
      result = result * 37 + name.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are always listed, even at their defaults, and name is passed through sanitize.
    result += """idx=$idx"""
    result += """name=${sanitize(name)}"""
    return result.joinToString(prefix = "AvailableDate{", separator = ", ", postfix = "}")
  }

  public fun copy(
    idx: Long = this.idx,
    name: String = this.name,
    unknownFields: ByteString = this.unknownFields,
  ): AvailableDate = AvailableDate(idx, name, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AvailableDate> = object :
        ProtoAdapter<AvailableDate>(
      FieldEncoding.LENGTH_DELIMITED, 
      AvailableDate::class, 
      "type.googleapis.com/net.zalrelor.base.api.invite.AvailableDate", 
      PROTO_3, 
      null, 
      "/Users/developer/project/sample/server/go/protocols/proto-base-api-invite/invite.proto"
    ) {
      public override fun encodedSize(`value`: AvailableDate): Int {
        var size = value.unknownFields.size
        // An idx of 0 is left out. Any other value costs one key byte plus its varint, so idx 5
        // takes 2 bytes, while a negative idx such as -1 takes 11, because int64 varints for
        // negative numbers use ten bytes.
        if (value.idx != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.idx)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: AvailableDate) {
        if (value.idx != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.idx)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in reverse order because this writer prepends, which gives the same
      // final layout as the forward encode: idx, then name, then unknown fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: AvailableDate) {
        writer.writeBytes(value.unknownFields)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.idx != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.idx)
      }

      public override fun decode(reader: ProtoReader): AvailableDate {
        var idx: Long = 0L
        var name: String = ""
        // A tag seen more than once keeps its last value. Unrecognised tags are collected into the
        // unknown-field bytes passed to the new instance.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> idx = ProtoAdapter.INT64.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AvailableDate(
          idx = idx,
          name = name,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped, and idx and name are kept as they are.
      public override fun redact(`value`: AvailableDate): AvailableDate = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
