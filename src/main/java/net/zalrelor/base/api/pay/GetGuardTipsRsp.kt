/*
 * Represents a proto3 response with two optional nested messages: a Result under tag 1 and a
 * GuardList under tag 10. The companion ADAPTER serializes it by handing each field to that type's
 * own ADAPTER. A null field means the field is absent: encodedSize, both encoders and toString
 * skip it, and decode leaves it null when its tag never appears. Unrecognised tags are kept in
 * unknownFields and written again on encode. Redaction recurses into both nested messages through
 * their adapters.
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
import common.Result
import okio.ByteString

class GetGuardTipsRsp(
  @field:WireField(
    tag = 1,
    adapter = "common.Result#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val result: Result? = null,
  @field:WireField(
    tag = 10,
    adapter = "net.zalrelor.base.api.pay.GuardList#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val tips: GuardList? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetGuardTipsRsp, Nothing>(ADAPTER, unknownFields) {

  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality covers the retained unknown bytes as well as both nested messages, and relies on
   * their own equals methods.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetGuardTipsRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    if (tips != other.tips) return false
    return true
  }

  /**
   * The local variable named result shadows the property, which is why the property is read as
   * this.result. The hash is cached in the inherited field, and a null field adds 0 before the
   * next multiply by 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (this.result?.hashCode() ?: 0)
    result = result * 37 + (tips?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  /**
   * Null fields are left out, so a response with neither field set prints as GetGuardTipsRsp{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (this.result != null) result += """result=${this.result}"""
    if (tips != null) result += """tips=$tips"""
    return result.joinToString(prefix = "GetGuardTipsRsp{", separator = ", ", postfix = "}")
  }

  fun copy(
    result: Result? = this.result,
    tips: GuardList? = this.tips,
    unknownFields: ByteString = this.unknownFields
  ): GetGuardTipsRsp = GetGuardTipsRsp(result, tips, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetGuardTipsRsp> = object : ProtoAdapter<GetGuardTipsRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetGuardTipsRsp::class, 
      "type.googleapis.com/net.zalrelor.base.api.pay.GetGuardTipsRsp", 
      Syntax.PROTO_3, 
      null, 
      "/Users/developer/project/example-app/server/go/protocols/proto-zalrelor-base-api-pay/pay.proto"
    ) {
      // The size counts each nested message with its tag and length prefix only when the message
      // is non-null, which mirrors encode.
      override fun encodedSize(value: GetGuardTipsRsp): Int {
        var size = value.unknownFields.size
        if (value.result != null) size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
        if (value.tips != null) size += GuardList.ADAPTER.encodedSizeWithTag(10, value.tips)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetGuardTipsRsp) {
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
        if (value.tips != null) GuardList.ADAPTER.encodeWithTag(writer, 10, value.tips)
        writer.writeBytes(value.unknownFields)
      }

      // The fields are written in reverse (unknown bytes, then tag 10, then tag 1) because this
      // writer prepends, so the final bytes match the forward encoder's order of 1, 10, unknown.
      override fun encode(writer: ReverseProtoWriter, value: GetGuardTipsRsp) {
        writer.writeBytes(value.unknownFields)
        if (value.tips != null) GuardList.ADAPTER.encodeWithTag(writer, 10, value.tips)
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
      }

      // If a tag occurs more than once, the later decoded message replaces the earlier one.
      override fun decode(reader: ProtoReader): GetGuardTipsRsp {
        var result: Result? = null
        var tips: GuardList? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> result = Result.ADAPTER.decode(reader)
            10 -> tips = GuardList.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetGuardTipsRsp(
          result = result,
          tips = tips,
          unknownFields = unknownFields
        )
      }

      // The nested messages are redacted by their own adapters, and the unknown bytes are cleared.
      override fun redact(value: GetGuardTipsRsp): GetGuardTipsRsp = value.copy(
        result = value.result?.let(Result.ADAPTER::redact),
        tips = value.tips?.let(GuardList.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
    
    private const val serialVersionUID: Long = 0L
  }
}
