/*
 * Represents a proto3 response message holding an optional Result, a repeated list of
 * IntimacyPrivilegeList entries and four text fields, and converts it to and from the protobuf
 * wire format. The companion ADAPTER does all sizing, encoding, decoding and redaction, and the
 * constructor hands it to Message so the base class can use it. Instances are immutable, and
 * changed values come from copy because newBuilder always throws. Tags the decoder does not know
 * are kept in unknownFields and written back on encode, so they survive a round trip.
 */
package net.zalrelor.base.api.pay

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

import common.Result

import okio.ByteString

/**
 * Every single-valued field is tagged OMIT_IDENTITY, so a null result or an empty string is never
 * written, and after decoding an absent field cannot be told apart from one sent with its default
 * value.
 */
public class GetIntimacyPrivilegeRsp(
  @field:WireField(
    tag = 1,
    adapter = "common.Result#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val result: Result? = null,
  list: List<IntimacyPrivilegeList> = emptyList(),
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val title: String = "",
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val rule: String = "",
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "antiButton",
    schemaIndex = 4,
  )
  public val anti_button: String = "",
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "antiUrl",
    schemaIndex = 5,
  )
  public val anti_url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetIntimacyPrivilegeRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Declared in the body rather than the constructor, so the property carries its own WireField
   * annotation while the constructor argument first passes through immutableCopyOf with the field
   * name.
   */
  @field:WireField(
    tag = 10,
    adapter = "net.zalrelor.base.api.pay.IntimacyPrivilegeList#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  public val list: List<IntimacyPrivilegeList> = immutableCopyOf("list", list)

  /**
   * Always throws, so code that needs an altered message must call copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields take part in the comparison, so two messages with equal known fields but
   * different preserved unknown bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetIntimacyPrivilegeRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    if (list != other.list) return false
    if (title != other.title) return false
    if (rule != other.rule) return false
    if (anti_button != other.anti_button) return false
    if (anti_url != other.anti_url) return false
    return true
  }

  /**
   * Cached in the base class's hashCode slot, with 0 meaning not yet computed, so a message whose
   * hash truly comes out as 0 is recomputed on each call. Each step multiplies by 37 before adding
   * the next field, so field order affects the value.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (this.result?.hashCode() ?: 0)
      result = result * 37 + list.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + rule.hashCode()
      result = result * 37 + anti_button.hashCode()
      result = result * 37 + anti_url.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * result and list appear only when set, but the four strings are always printed through
   * sanitize, even when empty.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (this.result != null) result += """result=${this.result}"""
    if (list.isNotEmpty()) result += """list=$list"""
    result += """title=${sanitize(title)}"""
    result += """rule=${sanitize(rule)}"""
    result += """anti_button=${sanitize(anti_button)}"""
    result += """anti_url=${sanitize(anti_url)}"""
    return result.joinToString(prefix = "GetIntimacyPrivilegeRsp{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, unknownFields included.
   */
  public fun copy(
    result: Result? = this.result,
    list: List<IntimacyPrivilegeList> = this.list,
    title: String = this.title,
    rule: String = this.rule,
    anti_button: String = this.anti_button,
    anti_url: String = this.anti_url,
    unknownFields: ByteString = this.unknownFields,
  ): GetIntimacyPrivilegeRsp = GetIntimacyPrivilegeRsp(result, list, title, rule, anti_button,
      anti_url, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetIntimacyPrivilegeRsp> = object :
        ProtoAdapter<GetIntimacyPrivilegeRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetIntimacyPrivilegeRsp::class, 
      "type.googleapis.com/net.zalrelor.base.api.pay.GetIntimacyPrivilegeRsp", 
      PROTO_3, 
      null, 
      "/Users/dev/project/app/server/go/protocols/proto-zalrelor-base-api-pay/pay.proto"
    ) {
      // Starts from the raw unknownFields length and adds each non-default field with its key; for
      // example a title of "ab" under tag 11 adds one key byte, one length byte and two data
      // bytes, 4 in all.
      override fun encodedSize(`value`: GetIntimacyPrivilegeRsp): Int {
        var size = value.unknownFields.size
        if (value.result != null) size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
        // No empty check is needed, because the repeated adapter writes one tagged entry per
        // element, so an empty list adds nothing.
        size += IntimacyPrivilegeList.ADAPTER.asRepeated().encodedSizeWithTag(10, value.list)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.title)
        if (value.rule != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.rule)
        if (value.anti_button != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(15, value.anti_button)
        if (value.anti_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.anti_url)
        return size
      }

      // Writes the known fields in ascending tag order and the unknown bytes last, using the same
      // default checks as encodedSize so the computed size matches what is written.
      override fun encode(writer: ProtoWriter, `value`: GetIntimacyPrivilegeRsp) {
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
        IntimacyPrivilegeList.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.list)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.title)
        if (value.rule != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.rule)
        if (value.anti_button != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.anti_button)
        if (value.anti_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 16, value.anti_url)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end, so the steps run in the reverse of the forward
      // encode, and the finished bytes still read with result first and the unknown bytes last.
      override fun encode(writer: ReverseProtoWriter, `value`: GetIntimacyPrivilegeRsp) {
        writer.writeBytes(value.unknownFields)
        if (value.anti_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 16, value.anti_url)
        if (value.anti_button != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.anti_button)
        if (value.rule != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.rule)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.title)
        IntimacyPrivilegeList.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.list)
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
      }

      override fun decode(reader: ProtoReader): GetIntimacyPrivilegeRsp {
        var result: Result? = null
        val list = mutableListOf<IntimacyPrivilegeList>()
        var title: String = ""
        var rule: String = ""
        var anti_button: String = ""
        var anti_url: String = ""
        // forEachTag runs the block once per field read and returns the bytes gathered by
        // readUnknownField for unlisted tags, while fields that never appear keep the defaults set
        // above.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> result = Result.ADAPTER.decode(reader)
            // Each occurrence of tag 10 decodes one entry and appends it, so three tag-10 records
            // give a list of three in input order, whereas a repeated single-valued tag keeps only
            // its last value.
            10 -> list.add(IntimacyPrivilegeList.ADAPTER.decode(reader))
            11 -> title = ProtoAdapter.STRING.decode(reader)
            12 -> rule = ProtoAdapter.STRING.decode(reader)
            15 -> anti_button = ProtoAdapter.STRING.decode(reader)
            16 -> anti_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetIntimacyPrivilegeRsp(
          result = result,
          list = list,
          title = title,
          rule = rule,
          anti_button = anti_button,
          anti_url = anti_url,
          unknownFields = unknownFields
        )
      }

      // Drops the unknown bytes and redacts result and each list entry through their own adapters,
      // while the four strings are kept unchanged.
      override fun redact(`value`: GetIntimacyPrivilegeRsp): GetIntimacyPrivilegeRsp = value.copy(
        result = value.result?.let(Result.ADAPTER::redact),
        list = value.list.redactElements(IntimacyPrivilegeList.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
