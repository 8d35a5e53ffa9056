/*
 * Holds one protobuf message made of a text name and a list of HelpCenterQuestion entries, and
 * converts it to and from proto3 wire bytes. The companion ADAPTER does all sizing, encoding,
 * decoding and redaction, and hands each list element to HelpCenterQuestion.ADAPTER. Bytes under
 * tags the adapter does not recognise are kept in unknownFields, so they survive a decode and
 * re-encode and also count in equals and hashCode.
 */
package net.zalrelor.base.api.helpcenter

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class HelpCenterTab(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val name: String = "",
  questionList: List<HelpCenterQuestion> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<HelpCenterTab, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "net.zalrelor.base.api.helpcenter.HelpCenterQuestion#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  public val questionList: List<HelpCenterQuestion> = immutableCopyOf("questionList", questionList)

  /**
   * Always throws an AssertionError, so changed instances must come from copy or the constructor.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HelpCenterTab) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (questionList != other.questionList) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a
   * combination that happens to equal 0 is recomputed on every call. Each step multiplies the
   * running total by 37 before adding the next field's hash.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + questionList.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """name=${sanitize(name)}"""
    // The name is always printed through sanitize, but the list is left out when it has no
    // questions.
    if (questionList.isNotEmpty()) result += """questionList=$questionList"""
    return result.joinToString(prefix = "HelpCenterTab{", separator = ", ", postfix = "}")
  }

  public fun copy(
    name: String = this.name,
    questionList: List<HelpCenterQuestion> = this.questionList,
    unknownFields: ByteString = this.unknownFields,
  ): HelpCenterTab = HelpCenterTab(name, questionList, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<HelpCenterTab> = object :
        ProtoAdapter<HelpCenterTab>(
      FieldEncoding.LENGTH_DELIMITED, 
      HelpCenterTab::class, 
      "type.googleapis.com/net.zalrelor.base.api.helpcenter.HelpCenterTab", 
      PROTO_3, 
      null, 
      "/Users/developer/project/sample/server/go/protocols/proto-base-api-helpcenter/helpcenter.proto"
    ) {
      public override fun encodedSize(`value`: HelpCenterTab): Int {
        var size = value.unknownFields.size
        // An empty name is skipped here just as in both encode methods, which keeps the size equal
        // to the bytes written. For example, name "ab" costs one key byte, one length byte and two
        // data bytes, 4 in all, and an empty question list adds nothing.
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        size += HelpCenterQuestion.ADAPTER.asRepeated().encodedSizeWithTag(2, value.questionList)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: HelpCenterTab) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        HelpCenterQuestion.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.questionList)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in last-first to give the
      // same layout as the forward encode: name, then questions, then unknown fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: HelpCenterTab) {
        writer.writeBytes(value.unknownFields)
        HelpCenterQuestion.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.questionList)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      public override fun decode(reader: ProtoReader): HelpCenterTab {
        var name: String = ""
        val questionList = mutableListOf<HelpCenterQuestion>()
        // Fields are taken in the order they arrive. A repeated tag 1 keeps its last value, each
        // tag 2 appends one more question, and any other tag is kept in the returned unknown-field
        // bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> questionList.add(HelpCenterQuestion.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return HelpCenterTab(
          name = name,
          questionList = questionList,
          unknownFields = unknownFields
        )
      }

      // Keeps the name, redacts each question through its own adapter and drops all unknown
      // fields.
      public override fun redact(`value`: HelpCenterTab): HelpCenterTab = value.copy(
        questionList = value.questionList.redactElements(HelpCenterQuestion.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
