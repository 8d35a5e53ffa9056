/*
 * Carries a single auth_code string at tag 1 as a proto3 message, with unrecognized fields kept as
 * raw bytes so they survive a decode and re-encode. The companion ADAPTER sizes, writes and reads
 * it. All three steps skip auth_code when it is empty, so a default instance encodes to its
 * unknown bytes alone. Decoding input with no tag 1 yields an auth_code of "".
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class BindAliUserIDReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "authCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val auth_code: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BindAliUserIDReq, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BindAliUserIDReq) return false
    if (unknownFields != other.unknownFields) return false
    if (auth_code != other.auth_code) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // As with the other messages, the cached hashCode treats 0 as unset, so only a nonzero
      // result is remembered.
      result = result * 37 + auth_code.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // auth_code is printed in full, escaped by sanitize, so its value appears wherever this
    // request is logged.
    result += """auth_code=${sanitize(auth_code)}"""
    return result.joinToString(prefix = "BindAliUserIDReq{", separator = ", ", postfix = "}")
  }

  fun copy(
    auth_code: String = this.auth_code,
    unknownFields: ByteString = this.unknownFields,
  ): BindAliUserIDReq = BindAliUserIDReq(auth_code, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BindAliUserIDReq> = object : ProtoAdapter<BindAliUserIDReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      BindAliUserIDReq::class, 
      "type.googleapis.com/net.zalrelor.base.api.pay.BindAliUserIDReq", 
      Syntax.PROTO_3, 
      null, 
      "/Users/dev/project/app/server/go/protocols/proto-base-api-pay/pay.proto"
    ) {
      override fun encodedSize(value: BindAliUserIDReq): Int {
        var size = value.unknownFields.size
        // For auth_code "xyz" this adds 1 key byte, 1 length byte and 3 data bytes, 5 in all. The
        // empty string adds nothing.
        if (value.auth_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.auth_code)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BindAliUserIDReq) {
        if (value.auth_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.auth_code)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: BindAliUserIDReq) {
        // Unknown bytes are written first because the reverse writer prepends, which leaves them
        // last in the output, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.auth_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.auth_code)
      }

      override fun decode(reader: ProtoReader): BindAliUserIDReq {
        var auth_code: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 1 in the input overwrites the first. Every other tag goes through
            // readUnknownField into the bytes forEachTag returns.
            1 -> auth_code = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BindAliUserIDReq(
          auth_code = auth_code,
          unknownFields = unknownFields
        )
      }

      // Redaction only clears unknown fields. auth_code has no redaction step and is copied as is.
      override fun redact(value: BindAliUserIDReq): BindAliUserIDReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
