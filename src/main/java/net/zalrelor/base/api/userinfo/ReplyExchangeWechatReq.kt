/*
 * Models a proto3 request with a boolean `is_agree` at tag 1 and a string `exchange_id` at tag 2,
 * plus unknown fields, and encodes, decodes and redacts it through the Wire ProtoAdapter in its
 * companion. Both fields follow proto3 identity omission: `false` and the empty string are never
 * written, and decoding an absent tag leaves that default. As a result, a default value and a
 * missing field cannot be told apart on the wire. Tags other than 1 and 2 are kept as raw bytes
 * and written back on encode.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ReplyExchangeWechatReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isAgree",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val is_agree: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "exchangeId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val exchange_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReplyExchangeWechatReq, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    is_agree: Boolean = this.is_agree,
    exchange_id: String = this.exchange_id,
    unknownFields: ByteString = this.unknownFields
  ): ReplyExchangeWechatReq = ReplyExchangeWechatReq(is_agree, exchange_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReplyExchangeWechatReq) return false
    return unknownFields == other.unknownFields
        && is_agree == other.is_agree
        && exchange_id == other.exchange_id
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // On the JVM, `Boolean.hashCode()` gives 1231 for true and 1237 for false, so the flag
      // always changes the hash.
      result = result * 37 + is_agree.hashCode()
      result = result * 37 + exchange_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are printed even at their defaults, unlike `result` in the response messages,
    // which is skipped when null.
    result += """is_agree=$is_agree"""
    result += """exchange_id=${sanitize(exchange_id)}"""
    return result.joinToString(prefix = "ReplyExchangeWechatReq{", separator = ", ", postfix =
        "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReplyExchangeWechatReq> = object : ProtoAdapter<ReplyExchangeWechatReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReplyExchangeWechatReq::class, 
      "type.googleapis.com/net.zalrelor.base.api.userinfo.ReplyExchangeWechatReq", 
      Syntax.PROTO_3, 
      null, 
      "/Users/devuser/project/sampleapp/server/go/protocols/proto-zalrelor-base-api-userinfo/userinfo.proto"
    ) {
      // Worked size: with is_agree = true and exchange_id = "ab", tag 1 takes 2 bytes (key plus a
      // one-byte bool) and tag 2 takes 4 (key, length byte, two UTF-8 bytes). That totals 6, plus
      // any unknown bytes.
      override fun encodedSize(value: ReplyExchangeWechatReq): Int {
        var size = value.unknownFields.size
        size += if (value.is_agree != false) BOOL.encodedSizeWithTag(1, value.is_agree) else 0
        size += if (value.exchange_id != "") STRING.encodedSizeWithTag(2, value.exchange_id) else 0
        return size
      }

      override fun encode(writer: ProtoWriter, value: ReplyExchangeWechatReq) {
        if (value.is_agree != false) BOOL.encodeWithTag(writer, 1, value.is_agree)
        if (value.exchange_id != "") STRING.encodeWithTag(writer, 2, value.exchange_id)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written last tag first because the reverse writer prepends. The final bytes
      // therefore read tag 1, tag 2, then the unknown fields, just as the forward encoder produces
      // them.
      override fun encode(writer: ReverseProtoWriter, value: ReplyExchangeWechatReq) {
        writer.writeBytes(value.unknownFields)
        if (value.exchange_id != "") STRING.encodeWithTag(writer, 2, value.exchange_id)
        if (value.is_agree != false) BOOL.encodeWithTag(writer, 1, value.is_agree)
      }

      override fun decode(reader: ProtoReader): ReplyExchangeWechatReq {
        var is_agree: Boolean = false
        var exchange_id: String = ""
        // Repeated tags overwrite earlier values, so the last occurrence wins. Unmatched tags are
        // buffered by `readUnknownField` and returned here as `unknownFields`.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> is_agree = BOOL.decode(reader)
            2 -> exchange_id = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReplyExchangeWechatReq(
          is_agree = is_agree,
          exchange_id = exchange_id,
          unknownFields = unknownFields
        )
      }

      // Neither field is marked redacted, so both are kept and only the unknown bytes are dropped.
      override fun redact(value: ReplyExchangeWechatReq): ReplyExchangeWechatReq =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
