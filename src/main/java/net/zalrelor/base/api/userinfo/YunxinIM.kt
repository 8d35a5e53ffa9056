/*
 * Carries an int64 account number and a token string as an immutable proto3 message, and the
 * companion ADAPTER converts it to and from wire bytes. A field at 0 or the empty string is never
 * written. Unrecognized tags are kept in unknownFields and written back after the known ones.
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

/**
 * 云信IM
 */
class YunxinIM(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val account: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val token: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<YunxinIM, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; use copy to derive a changed message.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unspecified arguments keep the current values, including the unknown bytes.
   */
  fun copy(
    account: Long = this.account,
    token: String = this.token,
    unknownFields: ByteString = this.unknownFields,
  ): YunxinIM = YunxinIM(account, token, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is YunxinIM) return false
    if (unknownFields != other.unknownFields) return false
    if (account != other.account) return false
    if (token != other.token) return false
    return true
  }

  /**
   * Caches the combined hash in the inherited hashCode field. The hash is built from the unknown
   * bytes, then account, then token, multiplying by 37 at each step.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + account.hashCode()
      result = result * 37 + token.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Prints account as a plain number and token through sanitize.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """account=$account"""
    result += """token=${sanitize(token)}"""
    return result.joinToString(prefix = "YunxinIM{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<YunxinIM> = object : ProtoAdapter<YunxinIM>(
      FieldEncoding.LENGTH_DELIMITED, 
      YunxinIM::class, 
      "type.googleapis.com/net.zalrelor.base.api.userinfo.YunxinIM",
      Syntax.PROTO_3, 
      null, 
      "/Users/dev/project/app/server/go/protocols/proto-base-api-userinfo/userinfo.proto"
    ) {
      // account uses varint encoding, so its size depends on the value. An account of 300 adds 3
      // bytes (one key byte and two varint bytes), while any negative account adds 11, because a
      // negative int64 always takes ten varint bytes.
      override fun encodedSize(value: YunxinIM): Int {
        var size = value.unknownFields.size
        if (value.account != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.account)
        if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.token)
        return size
      }

      // Tags go out in ascending order, then the preserved unknown bytes; this total must match
      // encodedSize.
      override fun encode(writer: ProtoWriter, value: YunxinIM) {
        if (value.account != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.account)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.token)
        writer.writeBytes(value.unknownFields)
      }

      // This writer prepends, so the order is the reverse of the forward encoder: unknown bytes,
      // then tag 2, then tag 1.
      override fun encode(writer: ReverseProtoWriter, value: YunxinIM) {
        writer.writeBytes(value.unknownFields)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.token)
        if (value.account != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.account)
      }

      // Both locals start at their defaults, so a missing tag leaves 0L or the empty string.
      override fun decode(reader: ProtoReader): YunxinIM {
        var account = 0L
        var token = ""
        // Unrecognized tags are gathered into the returned bytes; a repeated tag keeps its last
        // value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> account = ProtoAdapter.INT64.decode(reader)
            2 -> token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return YunxinIM(
          account = account,
          token = token,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes; account and token are kept as they are.
      override fun redact(value: YunxinIM): YunxinIM = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
