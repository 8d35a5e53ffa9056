/*
 * Models a proto3 response holding one optional nested `result` message at tag 1 and round-trips
 * it through the Wire ProtoAdapter in its companion object. Decoding sets `result` only when tag 1
 * is present and leaves it null otherwise. All other tags go into `unknownFields`, so re-encoding
 * reproduces them. Instances are immutable: changes go through `copy`, and equality, hashing and
 * redaction cover `result` together with the unknown bytes.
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

class ReplyExchangeWechatRsp(
  @field:WireField(
    tag = 1,
    adapter = "common.Result#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val result: Result? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReplyExchangeWechatRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; build instances with the constructor or `copy`.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(result: Result? = this.result, unknownFields: ByteString = this.unknownFields):
      ReplyExchangeWechatRsp = ReplyExchangeWechatRsp(result, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReplyExchangeWechatRsp) return false
    return unknownFields == other.unknownFields
        && result == other.result
  }

  override fun hashCode(): Int {
    // Cached in the base class, where a stored 0 means not yet computed, so the fields are hashed
    // once and the value is reused afterward.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null `result` contributes 0, so the hash is then `unknownFields.hashCode() * 37`.
      result = result * 37 + (this.result?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (this.result != null) result += """result=${this.result}"""
    return result.joinToString(prefix = "ReplyExchangeWechatRsp{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReplyExchangeWechatRsp> = object : ProtoAdapter<ReplyExchangeWechatRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReplyExchangeWechatRsp::class, 
      "type.googleapis.com/net.zalrelor.base.api.userinfo.ReplyExchangeWechatRsp", 
      Syntax.PROTO_3, 
      null, 
      "/Users/devuser/project/sampleapp/server/go/protocols/proto-zalrelor-base-api-userinfo/userinfo.proto"
    ) {
      override fun encodedSize(value: ReplyExchangeWechatRsp): Int {
        var size = value.unknownFields.size
        // A null `result` is skipped entirely, so a message with no result and no unknown fields
        // encodes to zero bytes.
        size += if (value.result != null) Result.ADAPTER.encodedSizeWithTag(1, value.result) else 0
        return size
      }

      override fun encode(writer: ProtoWriter, value: ReplyExchangeWechatRsp) {
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ReplyExchangeWechatRsp) {
        // Unknown bytes are written first because this writer builds its output back to front, so
        // they end up after tag 1.
        writer.writeBytes(value.unknownFields)
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
      }

      override fun decode(reader: ProtoReader): ReplyExchangeWechatRsp {
        var result: Result? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> result = Result.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReplyExchangeWechatRsp(
          result = result,
          unknownFields = unknownFields
        )
      }

      // Redaction clears the unknown bytes and passes the nested value to its own adapter's
      // `redact`; a null value stays null.
      override fun redact(value: ReplyExchangeWechatRsp): ReplyExchangeWechatRsp = value.copy(
        result = value.result?.let(Result.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
