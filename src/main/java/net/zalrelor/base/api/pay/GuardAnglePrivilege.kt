/*
 * Holds a proto3 message that pairs a repeated list of PrivilegeInfo entries with a detail string,
 * and supplies the Wire ProtoAdapter that sizes, encodes, decodes and redacts it. Every instance
 * passes the companion's ADAPTER to the Message base. decode, copy and redact each build a new
 * instance rather than changing one. Unrecognised tags are kept as unknownFields bytes, which
 * count in equality and hashing and are written back out on encode.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class GuardAnglePrivilege(
  list: List<PrivilegeInfo> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val detail: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GuardAnglePrivilege, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "net.zalrelor.base.api.pay.PrivilegeInfo#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Stored as an immutable copy of the argument. An empty list is the default and adds no bytes
   * when encoded.
   */
  val list: List<PrivilegeInfo> = immutableCopyOf("list", list)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GuardAnglePrivilege) return false
    if (unknownFields != other.unknownFields) return false
    if (list != other.list) return false
    if (detail != other.detail) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base-class field, and zero means not yet computed. A message whose
    // computed hash is itself 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + list.hashCode()
      result = result * 37 + detail.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (list.isNotEmpty()) result += """list=$list"""
    // detail is always printed, even when empty, while an empty list is left out.
    result += """detail=${sanitize(detail)}"""
    return result.joinToString(prefix = "GuardAnglePrivilege{", separator = ", ", postfix = "}")
  }

  fun copy(
    list: List<PrivilegeInfo> = this.list,
    detail: String = this.detail,
    unknownFields: ByteString = this.unknownFields,
  ): GuardAnglePrivilege = GuardAnglePrivilege(list, detail, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GuardAnglePrivilege> = object :
        ProtoAdapter<GuardAnglePrivilege>(
      FieldEncoding.LENGTH_DELIMITED, 
      GuardAnglePrivilege::class, 
      "type.googleapis.com/net.zalrelor.base.api.pay.GuardAnglePrivilege", 
      PROTO_3, 
      null, 
      "/Users/developer/project/sample/server/go/protocols/proto-sample-base-api-pay/pay.proto"
    ) {
      // Adds up the bytes encode will write. For example, an empty list with detail "ab" gives 0
      // for the list plus one key byte, one length byte and two data bytes, so the size is 4 plus
      // any unknown-field bytes.
      override fun encodedSize(value: GuardAnglePrivilege): Int {
        var size = value.unknownFields.size
        size += PrivilegeInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
        if (value.detail != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.detail)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GuardAnglePrivilege) {
        PrivilegeInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
        if (value.detail != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.detail)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so the steps run opposite to the forward encode:
      // unknown fields, then tag 2, then tag 1. The final bytes come out in the same order as the
      // forward writer's.
      override fun encode(writer: ReverseProtoWriter, value: GuardAnglePrivilege) {
        writer.writeBytes(value.unknownFields)
        if (value.detail != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.detail)
        PrivilegeInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
      }

      override fun decode(reader: ProtoReader): GuardAnglePrivilege {
        val list = mutableListOf<PrivilegeInfo>()
        var detail: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 occurrence appends one element, so the list keeps wire order. A repeated
            // tag 2 overwrites instead, so the last detail read wins.
            1 -> list.add(PrivilegeInfo.ADAPTER.decode(reader))
            2 -> detail = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GuardAnglePrivilege(
          list = list,
          detail = detail,
          unknownFields = unknownFields
        )
      }

      // Keeps detail unchanged, redacts each list element through PrivilegeInfo's adapter and
      // drops the unknown-field bytes.
      override fun redact(value: GuardAnglePrivilege): GuardAnglePrivilege = value.copy(
        list = value.list.redactElements(PrivilegeInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
