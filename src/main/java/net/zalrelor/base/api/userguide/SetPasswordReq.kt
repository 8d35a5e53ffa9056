/*
 * Holds a single password string as a proto3 message and converts it to and from protobuf bytes
 * through the companion ADAPTER. An empty password is never written, so it and an absent field
 * both decode to "". Unrecognized tags are collected into unknownFields and written back after the
 * password. Instances are immutable and are changed only through copy.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class SetPasswordReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val password: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SetPasswordReq, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * This is the only way to get a changed instance, since newBuilder always throws.
   */
  public fun copy(password: String = this.password, unknownFields: ByteString =
      this.unknownFields): SetPasswordReq = SetPasswordReq(password, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetPasswordReq) return false
    if (unknownFields != other.unknownFields) return false
    if (password != other.password) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // The base class caches the hash, and 0 means not yet computed, so the hash is worked out once
    // per instance unless the total itself is 0.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + password.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """password=${sanitize(password)}"""
    return result.joinToString(prefix = "SetPasswordReq{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetPasswordReq> = object :
        ProtoAdapter<SetPasswordReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetPasswordReq::class, 
      "type.googleapis.com/net.zalrelor.base.api.userguide.SetPasswordReq", 
      Syntax.PROTO_3, 
      null, 
      "/Users/developer/project/app/server/go/protocols/proto-app-base-api-userguide/userguide.proto"
    ) {
      public override fun encodedSize(value: SetPasswordReq): Int {
        var size = value.unknownFields.size
        // Example: password "secret" gives 8 bytes, which is one byte for the tag-1 key, one for
        // the length and six for the text, plus the unknownFields size.
        if (value.password != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.password)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: SetPasswordReq): Unit {
        if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.password)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: SetPasswordReq): Unit {
        // Unknown fields come first because the reverse writer prepends, which puts them after the
        // password in the final bytes.
        writer.writeBytes(value.unknownFields)
        if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.password)
      }

      public override fun decode(reader: ProtoReader): SetPasswordReq {
        var password: String = ""
        // Each tag other than 1 is copied raw into the returned unknownFields; a repeated tag 1
        // keeps the last string.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> password = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetPasswordReq(
          password = password,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; the password string is kept in the copy.
      public override fun redact(value: SetPasswordReq): SetPasswordReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
