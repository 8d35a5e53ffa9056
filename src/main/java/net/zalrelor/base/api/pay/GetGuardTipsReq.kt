/*
 * Represents a proto3 request that carries one 64-bit id, to_uid, and turns it into wire bytes and
 * back through the companion ADAPTER, which is passed to the Message base class on construction.
 * Encoding leaves out to_uid when it is 0, so an explicit 0 and a missing field both decode to 0.
 * Any tags the decoder doesn't recognise are kept as raw unknownFields bytes and written back on
 * encode, so a decode and re-encode keeps them. Each instance is immutable, and changes are made
 * through copy.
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
import okio.ByteString

class GetGuardTipsReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "toUid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val to_uid: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetGuardTipsReq, Nothing>(ADAPTER, unknownFields) {

  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two messages with the same to_uid but different retained unknown bytes are not equal, because
   * unknownFields is compared too.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetGuardTipsReq) return false
    if (unknownFields != other.unknownFields) return false
    if (to_uid != other.to_uid) return false
    return true
  }

  /**
   * The result is stored in the inherited hashCode field, where 0 means not yet computed, so a
   * hash that truly comes out as 0 is recomputed on every call. For example, if the unknown bytes
   * hash to h and to_uid is 5, the result is h*37 + 5.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + to_uid.hashCode()
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """to_uid=$to_uid"""
    return result.joinToString(prefix = "GetGuardTipsReq{", separator = ", ", postfix = "}")
  }

  fun copy(to_uid: Long = this.to_uid, unknownFields: ByteString = this.unknownFields):
      GetGuardTipsReq = GetGuardTipsReq(to_uid, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetGuardTipsReq> = object : ProtoAdapter<GetGuardTipsReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetGuardTipsReq::class, 
      "type.googleapis.com/net.zalrelor.base.api.pay.GetGuardTipsReq", 
      Syntax.PROTO_3, 
      null, 
      "/Users/developer/project/example-app/server/go/protocols/proto-zalrelor-base-api-pay/pay.proto"
    ) {
      // This size must match exactly what encode writes: the unknown bytes, plus the tag and
      // varint for to_uid only when it is nonzero.
      override fun encodedSize(value: GetGuardTipsReq): Int {
        var size = value.unknownFields.size
        if (value.to_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.to_uid)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetGuardTipsReq) {
        if (value.to_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.to_uid)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order
      // to the forward encoder and still give the same byte layout.
      override fun encode(writer: ReverseProtoWriter, value: GetGuardTipsReq) {
        writer.writeBytes(value.unknownFields)
        if (value.to_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.to_uid)
      }

      // to_uid starts at 0, so a message with no tag 1 decodes to 0; if tag 1 appears more than
      // once, the last value wins.
      override fun decode(reader: ProtoReader): GetGuardTipsReq {
        var to_uid: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> to_uid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetGuardTipsReq(
          to_uid = to_uid,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown bytes and keeps to_uid, since the field carries no
      // redacted flag.
      override fun redact(value: GetGuardTipsReq): GetGuardTipsReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
    
    private const val serialVersionUID: Long = 0L
  }
}
