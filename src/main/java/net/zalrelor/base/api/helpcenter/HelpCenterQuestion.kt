/*
 * An immutable proto3 message with two string fields, title under tag 1 and description under tag
 * 2, that also keeps any fields it does not recognise as raw unknown bytes. The companion ADAPTER
 * does all the wire work: encodedSize, the two encode overloads, decode and redact. The message
 * base class is handed this adapter, and equals, hashCode and copy all follow the same rule: the
 * unknown bytes count as part of the value. Empty strings are the defaults and are never written
 * to the wire.
 */
package net.zalrelor.base.api.helpcenter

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

class HelpCenterQuestion(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val description: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HelpCenterQuestion, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws an AssertionError, so copy is the only way to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes take part in equality, so two questions with the same title and description but
   * different retained unknown fields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HelpCenterQuestion) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (description != other.description) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means "not computed yet". A hash
   * that really works out to 0 is therefore recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + description.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are always listed, even when empty, and each string goes through sanitize before
    // it is printed.
    result += """title=${sanitize(title)}"""
    result += """description=${sanitize(description)}"""
    return result.joinToString(prefix = "HelpCenterQuestion{", separator = ", ", postfix = "}")
  }

  /**
   * By default the unknown bytes carry over, so a copy re-encodes them just as the source would.
   */
  fun copy(
    title: String = this.title,
    description: String = this.description,
    unknownFields: ByteString = this.unknownFields
  ): HelpCenterQuestion = HelpCenterQuestion(title, description, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HelpCenterQuestion> = object : ProtoAdapter<HelpCenterQuestion>(
      FieldEncoding.LENGTH_DELIMITED, 
      HelpCenterQuestion::class, 
      "type.googleapis.com/net.zalrelor.base.api.helpcenter.HelpCenterQuestion", 
      Syntax.PROTO_3, 
      null, 
      "/Users/dev/project/app/server/go/protocols/proto-base-api-helpcenter/helpcenter.proto"
    ) {
      // This must agree byte for byte with encode, so empty strings are skipped here too. A
      // question with both fields "" and no unknown bytes has size 0.
      override fun encodedSize(value: HelpCenterQuestion): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.description)
        return size
      }

      // The forward writer emits tag 1, then tag 2, then the retained unknown bytes.
      override fun encode(writer: ProtoWriter, value: HelpCenterQuestion) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output back to front. Writing unknown bytes first and title
      // last therefore gives the same final order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: HelpCenterQuestion) {
        writer.writeBytes(value.unknownFields)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.description)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // A field that is absent keeps its "" default. If a tag is repeated, the later value
      // replaces the earlier one.
      override fun decode(reader: ProtoReader): HelpCenterQuestion {
        var title: String = ""
        var description: String = ""
        // forEachTag returns the bytes collected by readUnknownField for every tag other than 1
        // and 2.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> description = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HelpCenterQuestion(
          title = title,
          description = description,
          unknownFields = unknownFields
        )
      }

      // Title and description are kept as they are; only the unknown bytes are removed.
      override fun redact(value: HelpCenterQuestion): HelpCenterQuestion = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
