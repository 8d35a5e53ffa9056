/*
 * Defines a proto3 request message with no declared fields; its only state is the bytes of any
 * tags it receives. Its ADAPTER reads every incoming tag as unknown and writes those bytes back
 * unchanged, so a decode followed by an encode reproduces the input.
 */
package net.zalrelor.base.api.login

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class GetRegisterRandomReq(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetRegisterRandomReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; use copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields): GetRegisterRandomReq =
      GetRegisterRandomReq(unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetRegisterRandomReq) return false
    // Equality and hashing depend only on the kept bytes, and the hash is not cached.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The list is always empty, so the result is always "GetRegisterRandomReq{}".
    return result.joinToString(prefix = "GetRegisterRandomReq{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetRegisterRandomReq> = object :
        ProtoAdapter<GetRegisterRandomReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetRegisterRandomReq::class, 
      "type.googleapis.com/net.zalrelor.base.api.login.GetRegisterRandomReq", 
      Syntax.PROTO_3, 
      null, 
      "/Users/dev/projects/l4/go-server/protocols/proto-app-base-api-login/login.proto"
    ) {
      public override fun encodedSize(`value`: GetRegisterRandomReq): Int {
        // With no declared fields, the size equals the unknown byte count, so a default instance
        // encodes to zero bytes.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetRegisterRandomReq): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetRegisterRandomReq): Unit {
        // There is only one chunk to write, so reverse encoding matches forward encoding.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GetRegisterRandomReq {
        // Every tag goes to readUnknownField and is kept.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetRegisterRandomReq(
          unknownFields = unknownFields
        )
      }

      // Redaction clears the kept bytes, so the result equals GetRegisterRandomReq().
      public override fun redact(`value`: GetRegisterRandomReq): GetRegisterRandomReq =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
