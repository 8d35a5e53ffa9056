/*
 * Holds one proto3 task entry: two int32 fields at tags 1 and 2, six string fields at tags 5 to 8,
 * 10 and 15, plus unrecognised bytes. ADAPTER converts it to and from the wire format. Every known
 * field uses implicit presence, so a 0 or empty value is never written and decodes back to the
 * same default. GetTaskListRsp keeps these entries in its daily and newbie lists and hands each
 * element to this ADAPTER. Instances are immutable: copy derives changed ones, and hashCode caches
 * its value in the Message base.
 */
package net.zalrelor.base.api.taskcenter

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
 * The defaults 0 and "" are the same values the encoder skips, so an all-default instance encodes
 * to just its unknownFields bytes. Tags 3, 4, 9 and 11 to 14 have no field here, and any data
 * under them ends up in unknownFields when decoded.
 */
public class TaskItem(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
  public val tp: Int = 0,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
  public val status: Int = 0,
  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
  public val title: String = "",
  @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
  public val detail: String = "",
  @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
  public val button: String = "",
  @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
  public val jump: String = "",
  @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6)
  public val icon: String = "",
  @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)
  public val tips: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TaskItem, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin; copy is the way to change fields.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared first, then each field in declaration order, with strings compared
   * by content.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TaskItem) return false
    if (unknownFields != other.unknownFields) return false
    if (tp != other.tp) return false
    if (status != other.status) return false
    if (title != other.title) return false
    if (detail != other.detail) return false
    if (button != other.button) return false
    if (jump != other.jump) return false
    if (icon != other.icon) return false
    if (tips != other.tips) return false
    return true
  }

  public override fun hashCode(): Int {
    // 0 marks an empty cache, so a hash that sums to 0 is recomputed on every call. Int arithmetic
    // wraps silently on overflow.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Example: with tp = 1 and every other field at its default, this gives h * 37 + 1, where h
      // is the unknownFields hash. Each later step multiplies by 37 and adds 0, because "" hashes
      // to 0.
      result = result * 37 + tp.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + detail.hashCode()
      result = result * 37 + button.hashCode()
      result = result * 37 + jump.hashCode()
      result = result * 37 + icon.hashCode()
      result = result * 37 + tips.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Unlike GetTaskListRsp, every field is printed, including defaults, so a default instance
   * starts TaskItem{tp=0, status=0, ... Strings are passed through sanitize before joining.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """tp=$tp"""
    result += """status=$status"""
    result += """title=${sanitize(title)}"""
    result += """detail=${sanitize(detail)}"""
    result += """button=${sanitize(button)}"""
    result += """jump=${sanitize(jump)}"""
    result += """icon=${sanitize(icon)}"""
    result += """tips=${sanitize(tips)}"""
    return result.joinToString(prefix = "TaskItem{", separator = ", ", postfix = "}")
  }

  /**
   * Defaults are the current values, so copy(status = 2) changes only status and keeps
   * unknownFields.
   */
  public fun copy(
    tp: Int = this.tp,
    status: Int = this.status,
    title: String = this.title,
    detail: String = this.detail,
    button: String = this.button,
    jump: String = this.jump,
    icon: String = this.icon,
    tips: String = this.tips,
    unknownFields: ByteString = this.unknownFields
  ): TaskItem = TaskItem(tp, status, title, detail, button, jump, icon, tips, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TaskItem> = object : ProtoAdapter<TaskItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      TaskItem::class, 
      "type.googleapis.com/net.zalrelor.base.api.taskcenter.TaskItem", 
      Syntax.PROTO_3, 
      null, 
      "/Users/dev/project/sample/server/go/protocols/proto-sample-base-api-taskcenter/taskcenter.proto"
    ) {
      // A field adds its tagged size only when it differs from its default, mirroring the checks
      // in both encode overloads. If one side changes without the other, the declared length will
      // not match the bytes written. Example: title = "ab" alone adds 4 bytes (1 key, 1 length, 2
      // content). A negative int32 such as status = -1 adds 11 bytes, because it is written as a
      // 10-byte varint after a 1-byte key.
      public override fun encodedSize(value: TaskItem): Int {
        var size = value.unknownFields.size
        if (value.tp != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.tp)
        if (value.status != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.status)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.title)
        if (value.detail != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.detail)
        if (value.button != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.button)
        if (value.jump != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.jump)
        if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.icon)
        if (value.tips != "") size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.tips)
        return size
      }

      // Writes the non-default fields in ascending tag order, then the retained unknown bytes.
      public override fun encode(writer: ProtoWriter, value: TaskItem): Unit {
        if (value.tp != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.tp)
        if (value.status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.status)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.title)
        if (value.detail != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.detail)
        if (value.button != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.button)
        if (value.jump != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.jump)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.icon)
        if (value.tips != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.tips)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the order here is the exact reverse
      // of the forward encoder: unknown bytes first, then tags 15 down to 1. This yields identical
      // output.
      public override fun encode(writer: ReverseProtoWriter, value: TaskItem): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.tips != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.tips)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.icon)
        if (value.jump != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.jump)
        if (value.button != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.button)
        if (value.detail != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.detail)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.title)
        if (value.status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.status)
        if (value.tp != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.tp)
      }

      // Each field starts at its default and is overwritten by every record with its tag, so if
      // tag 2 appears twice the second value is kept. An explicit 0 or "" on the wire decodes the
      // same as an absent field.
      public override fun decode(reader: ProtoReader): TaskItem {
        var tp: Int = 0
        var status: Int = 0
        var title: String = ""
        var detail: String = ""
        var button: String = ""
        var jump: String = ""
        var icon: String = ""
        var tips: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> tp = ProtoAdapter.INT32.decode(reader)
            2 -> status = ProtoAdapter.INT32.decode(reader)
            5 -> title = ProtoAdapter.STRING.decode(reader)
            6 -> detail = ProtoAdapter.STRING.decode(reader)
            7 -> button = ProtoAdapter.STRING.decode(reader)
            8 -> jump = ProtoAdapter.STRING.decode(reader)
            10 -> icon = ProtoAdapter.STRING.decode(reader)
            15 -> tips = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TaskItem(
          tp = tp,
          status = status,
          title = title,
          detail = detail,
          button = button,
          jump = jump,
          icon = icon,
          tips = tips,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared. No field carries a redacted marker in its WireField
      // annotation, so every known field, including each string, is kept as it is.
      public override fun redact(value: TaskItem): TaskItem = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
