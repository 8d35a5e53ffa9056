/*
 * Models a proto3 response message that carries a single optional nested `result` at tag 1,
 * serialized through the Wire ProtoAdapter in its companion. Decoding fills `result` from tag 1
 * and gathers every other tag into `unknownFields`. Both encoders write those bytes back, so
 * fields from newer senders survive a decode-encode round trip. Instances are immutable; `copy` is
 * the way to derive changed ones, and equality and hashing include the unknown bytes.
 */
package net.zalrelor.base.api.userinfo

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

class HideOnlineStatusRsp(
  @field:WireField(
    tag = 1,
    adapter = "common.Result#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val result: Result? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HideOnlineStatusRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so callers must use the constructor or `copy` instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(result: Result? = this.result, unknownFields: ByteString = this.unknownFields):
      HideOnlineStatusRsp = HideOnlineStatusRsp(result, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HideOnlineStatusRsp) return false
    return unknownFields == other.unknownFields
        && result == other.result
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed. A message whose
    // computed hash is 0 simply recomputes it on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (this.result?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null `result` is left out, so an empty message prints as `HideOnlineStatusRsp{}`.
    if (this.result != null) result += """result=${this.result}"""
    return result.joinToString(prefix = "HideOnlineStatusRsp{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HideOnlineStatusRsp> = object : ProtoAdapter<HideOnlineStatusRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      HideOnlineStatusRsp::class, 
      "type.googleapis.com/net.zalrelor.base.api.userinfo.HideOnlineStatusRsp", 
      Syntax.PROTO_3, 
      null, 
      "/Users/devuser/project/sampleapp/server/go/protocols/proto-zalrelor-base-api-userinfo/userinfo.proto"
    ) {
      // Must agree byte for byte with `encode`: a null `result` adds nothing, otherwise it adds
      // the tag, the length prefix and the nested size.
      override fun encodedSize(value: HideOnlineStatusRsp): Int {
        var size = value.unknownFields.size
        size += if (value.result != null) Result.ADAPTER.encodedSizeWithTag(1, value.result) else 0
        return size
      }

      override fun encode(writer: ProtoWriter, value: HideOnlineStatusRsp) {
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknown fields go in first to land
      // after tag 1, matching the forward encoder's layout.
      override fun encode(writer: ReverseProtoWriter, value: HideOnlineStatusRsp) {
        writer.writeBytes(value.unknownFields)
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
      }

      override fun decode(reader: ProtoReader): HideOnlineStatusRsp {
        var result: Result? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each occurrence replaces the previous value, so the
            // last one is kept.
            1 -> result = Result.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HideOnlineStatusRsp(
          result = result,
          unknownFields = unknownFields
        )
      }

      // Strips the unknown bytes and redacts the nested value with its own adapter; a null
      // `result` stays null.
      override fun redact(value: HideOnlineStatusRsp): HideOnlineStatusRsp = value.copy(
        result = value.result?.let(Result.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
