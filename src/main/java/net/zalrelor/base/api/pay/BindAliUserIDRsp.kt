/*
 * Pairs an optional common Result at tag 1 with a user_id string at tag 10 in a proto3 message,
 * keeping unrecognized fields as raw bytes. Its ADAPTER handles both fields the same way in
 * sizing, in both encode paths and in decode. A null Result or an empty user_id is never written
 * and comes back as that default on decode. All nested Result handling, redaction included, goes
 * through Result.ADAPTER.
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
import common.Result
import okio.ByteString

class BindAliUserIDRsp(
  @field:WireField(
    tag = 1,
    adapter = "common.Result#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val result: Result? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "userId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val user_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BindAliUserIDRsp, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BindAliUserIDRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    if (user_id != other.user_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The local result shadows the property, which is why the Result field is read as this.result
    // below. A cached value of 0 means not yet computed.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (this.result?.hashCode() ?: 0)
      result = result * 37 + user_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // this.result reaches the property because result here is the list being built. A null Result
    // is left out, while user_id always appears.
    if (this.result != null) result += """result=${this.result}"""
    result += """user_id=${sanitize(user_id)}"""
    return result.joinToString(prefix = "BindAliUserIDRsp{", separator = ", ", postfix = "}")
  }

  fun copy(
    result: Result? = this.result,
    user_id: String = this.user_id,
    unknownFields: ByteString = this.unknownFields,
  ): BindAliUserIDRsp = BindAliUserIDRsp(result, user_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BindAliUserIDRsp> = object : ProtoAdapter<BindAliUserIDRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      BindAliUserIDRsp::class, 
      "type.googleapis.com/net.zalrelor.base.api.pay.BindAliUserIDRsp", 
      Syntax.PROTO_3, 
      null, 
      "/Users/dev/project/app/server/go/protocols/proto-base-api-pay/pay.proto"
    ) {
      override fun encodedSize(value: BindAliUserIDRsp): Int {
        var size = value.unknownFields.size
        if (value.result != null) size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
        // Tag 10 still fits a one-byte key (10 shifted left 3, ORed with wire type 2, gives 82),
        // so user_id "u1" adds 1 + 1 + 2 = 4 bytes.
        if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.user_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BindAliUserIDRsp) {
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.user_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: BindAliUserIDRsp) {
        // This runs in reverse of the forward encode because ReverseProtoWriter prepends. Both
        // paths produce tag 1, then tag 10, then the unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.user_id)
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
      }

      override fun decode(reader: ProtoReader): BindAliUserIDRsp {
        var result: Result? = null
        var user_id: String = ""
        // Tags are accepted in any order. A repeated tag replaces the earlier value, and every
        // other tag is gathered by readUnknownField into the returned bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> result = Result.ADAPTER.decode(reader)
            10 -> user_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BindAliUserIDRsp(
          result = result,
          user_id = user_id,
          unknownFields = unknownFields
        )
      }

      // A present Result is redacted through its own adapter and unknown fields are dropped.
      // user_id is kept.
      override fun redact(value: BindAliUserIDRsp): BindAliUserIDRsp = value.copy(
        result = value.result?.let(Result.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
