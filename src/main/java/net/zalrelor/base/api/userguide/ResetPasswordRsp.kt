/*
 * Wraps an optional Result message at tag 1 and converts it to and from protobuf bytes through the
 * companion ADAPTER. A null result is left out of the encoding and comes back as null on decode.
 * Unrecognized fields are kept in unknownFields and written after it. Equality, hashing and
 * toString all treat result as nullable.
 */
package net.zalrelor.base.api.userguide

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

public class ResetPasswordRsp(
  @field:WireField(
    tag = 1,
    adapter = "common.Result#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val result: Result? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ResetPasswordRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; build changed values with copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(result: Result? = this.result, unknownFields: ByteString = this.unknownFields):
      ResetPasswordRsp = ResetPasswordRsp(result, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ResetPasswordRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // this.result is needed because the local var named result shadows the property. On null,
      // Kotlin's Any?.hashCode() returns 0.
      result = result * 37 + this.result.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null result is left out, so an empty message prints as ResetPasswordRsp{}.
    if (this.result != null) result += """result=${this.result}"""
    return result.joinToString(prefix = "ResetPasswordRsp{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ResetPasswordRsp> = object :
        ProtoAdapter<ResetPasswordRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      ResetPasswordRsp::class, 
      "type.googleapis.com/net.zalrelor.base.api.userguide.ResetPasswordRsp", 
      Syntax.PROTO_3, 
      null, 
      "/Users/developer/project/app/server/go/protocols/proto-app-base-api-userguide/userguide.proto"
    ) {
      public override fun encodedSize(value: ResetPasswordRsp): Int {
        var size = value.unknownFields.size
        // Must return the exact byte count that encode writes; an absent result adds nothing
        // beyond the unknownFields size.
        if (value.result != null) size += Result.ADAPTER.encodedSizeWithTag(1,
            value.result)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ResetPasswordRsp): Unit {
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: ResetPasswordRsp): Unit {
        // The reverse writer fills from the end, so unknownFields are written first to land after
        // the result field in the final bytes.
        writer.writeBytes(value.unknownFields)
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
      }

      public override fun decode(reader: ProtoReader): ResetPasswordRsp {
        var result: Result? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last decoded Result replaces the earlier ones.
            1 -> result = Result.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ResetPasswordRsp(
          result = result,
          unknownFields = unknownFields
        )
      }

      // The nested Result is passed through its own adapter's redact rather than copied as it is,
      // and unknownFields are dropped.
      public override fun redact(value: ResetPasswordRsp): ResetPasswordRsp = value.copy(
        result = value.result?.let(Result.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
