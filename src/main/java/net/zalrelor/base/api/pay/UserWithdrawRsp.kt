/*
 * Defines a proto3 response message carrying one optional nested Result at tag 1 plus retained
 * unrecognized bytes. The companion ADAPTER sizes, encodes and decodes that single field, treats
 * null as absent and hands the nested payload to Result.ADAPTER in every case. equals, hashCode
 * and toString cover result together with unknownFields. Because newBuilder always throws, copy is
 * how a modified instance is derived.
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

class UserWithdrawRsp(
  @field:WireField(
    tag = 1,
    adapter = "common.Result#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val result: Result? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserWithdrawRsp, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(result: Result? = this.result, unknownFields: ByteString = this.unknownFields):
      UserWithdrawRsp = UserWithdrawRsp(result, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserWithdrawRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null result contributes 0, so the hash then depends only on unknownFields.
      result = result * 37 + (this.result?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null result is left out entirely, so a response with no result prints as
    // UserWithdrawRsp{}.
    this.result?.let { result += """result=$it""" }
    return result.joinToString(prefix = "UserWithdrawRsp{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserWithdrawRsp> = object : ProtoAdapter<UserWithdrawRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserWithdrawRsp::class, 
      "type.googleapis.com/net.zalrelor.base.api.pay.UserWithdrawRsp", 
      Syntax.PROTO_3, 
      null, 
      "/Users/developer/project/example/server/go/protocols/proto-example-base-api-pay/pay.proto"
    ) {
      public override fun encodedSize(`value`: UserWithdrawRsp): Int {
        var size = value.unknownFields.size
        // Only null is skipped; a present Result is always written with tag 1, even when all of
        // its own fields are defaults.
        if (value.result != null) size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UserWithdrawRsp) {
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: UserWithdrawRsp) {
        writer.writeBytes(value.unknownFields)
        // With a single known field, the reverse order is simply the unknown bytes followed by tag
        // 1.
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
      }

      public override fun decode(reader: ProtoReader): UserWithdrawRsp {
        var result: Result? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each occurrence replaces the previously decoded
            // Result instead of merging with it.
            1 -> result = Result.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserWithdrawRsp(
          result = result,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested Result through its own adapter and also discards this
      // message's unknown bytes.
      public override fun redact(`value`: UserWithdrawRsp): UserWithdrawRsp = value.copy(
        result = value.result?.let(Result.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
