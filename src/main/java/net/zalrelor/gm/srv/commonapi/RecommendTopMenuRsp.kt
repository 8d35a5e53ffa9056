/*
 * Carries the reply to a top-menu request: an optional Result and an ordered list of
 * RecommendTopMenu entries. The companion ADAPTER converts it to and from protobuf, passing each
 * list element to RecommendTopMenu.ADAPTER and the result to Result.ADAPTER. A null result is
 * never written and decodes back as null, and an empty menu list writes nothing. Unknown tags are
 * kept and written back after the known fields.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import common.Result
import okio.ByteString

public class RecommendTopMenuRsp(
  @field:WireField(
    tag = 1,
    adapter = "common.Result#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val result: Result? = null,
  menus: List<RecommendTopMenu> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RecommendTopMenuRsp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "net.zalrelor.gm.srv.commonapi.RecommendTopMenu#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  public val menus: List<RecommendTopMenu> = immutableCopyOf("menus", menus)

  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RecommendTopMenuRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    // List equality compares elements in order, so the same menus in a different order make a
    // different message.
    if (menus != other.menus) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null result contributes 0 to the mix, and the finished value is cached in hashCode only
      // once it is non-zero.
      result = result * 37 + (this.result?.hashCode() ?: 0)
      result = result * 37 + menus.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null result and an empty menu list are left out, so a default response prints as
    // RecommendTopMenuRsp{}.
    if (this.result != null) result += """result=${this.result}"""
    if (menus.isNotEmpty()) result += """menus=$menus"""
    return result.joinToString(prefix = "RecommendTopMenuRsp{", separator = ", ", postfix = "}")
  }

  public fun copy(
    result: Result? = this.result,
    menus: List<RecommendTopMenu> = this.menus,
    unknownFields: ByteString = this.unknownFields,
  ): RecommendTopMenuRsp = RecommendTopMenuRsp(result, menus, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RecommendTopMenuRsp> = object :
        ProtoAdapter<RecommendTopMenuRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      RecommendTopMenuRsp::class, 
      "type.googleapis.com/net.zalrelor.gm.srv.commonapi.RecommendTopMenuRsp", 
      Syntax.PROTO_3, 
      null, 
      "/Users/developer/project/app/server/go/protocols/proto-gm-srv-commonapi/commonapi.proto"
    ) {
      public override fun encodedSize(`value`: RecommendTopMenuRsp): Int {
        var size = value.unknownFields.size
        if (value.result != null) size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
        // The repeated adapter emits one length-prefixed tag-2 record per entry, so an empty list
        // adds 0 bytes.
        size += RecommendTopMenu.ADAPTER.asRepeated().encodedSizeWithTag(2, value.menus)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RecommendTopMenuRsp) {
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
        RecommendTopMenu.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.menus)
        writer.writeBytes(value.unknownFields)
      }

      // Writes in the reverse of the forward encode's order, starting with the unknown bytes, into
      // the back-filled buffer, so both writers give the same byte sequence.
      public override fun encode(writer: ReverseProtoWriter, `value`: RecommendTopMenuRsp) {
        writer.writeBytes(value.unknownFields)
        RecommendTopMenu.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.menus)
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
      }

      public override fun decode(reader: ProtoReader): RecommendTopMenuRsp {
        var result: Result? = null
        // Each tag 2 appends one element, so menus keep their arrival order and may repeat, while
        // a repeated tag 1 replaces the earlier result.
        val menus = mutableListOf<RecommendTopMenu>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> result = Result.ADAPTER.decode(reader)
            2 -> menus.add(RecommendTopMenu.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return RecommendTopMenuRsp(
          result = result,
          menus = menus,
          unknownFields = unknownFields
        )
      }

      // Redaction goes down into the nested messages: the result through Result.ADAPTER and each
      // menu through RecommendTopMenu.ADAPTER, which strips that menu's unknown fields as well.
      public override fun redact(`value`: RecommendTopMenuRsp): RecommendTopMenuRsp = value.copy(
        result = value.result?.let(Result.ADAPTER::redact),
        menus = value.menus.redactElements(RecommendTopMenu.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
