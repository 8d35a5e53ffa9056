/*
 * Carries an old and a new password as a proto3 message and converts it to and from protobuf bytes
 * through the companion ADAPTER, which is handed to the Message base class. Encoding writes tag 1,
 * then tag 2, skipping empty strings, then appends unknownFields. Decode reads them back the same
 * way, so unrecognized tags survive a round trip.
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

/**
 * jsonName maps each snake_case property to its camelCase JSON key. OMIT_IDENTITY means an empty
 * string is not written, so an empty value and an absent field decode alike.
 */
public class ResetPasswordReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "oldPassword",
    schemaIndex = 0,
  )
  public val old_password: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "newPassword",
    schemaIndex = 1,
  )
  public val new_password: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ResetPasswordReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so copy is the way to get an instance with changed values.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    old_password: String = this.old_password,
    new_password: String = this.new_password,
    unknownFields: ByteString = this.unknownFields,
  ): ResetPasswordReq = ResetPasswordReq(old_password, new_password, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ResetPasswordReq) return false
    // unknownFields takes part in equality, so two messages with the same passwords but different
    // unrecognized bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (old_password != other.old_password) return false
    if (new_password != other.new_password) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, where 0 means not yet computed; each field is folded
    // in as result * 37 + its hash.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + old_password.hashCode()
      result = result * 37 + new_password.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """old_password=${sanitize(old_password)}"""
    result += """new_password=${sanitize(new_password)}"""
    return result.joinToString(prefix = "ResetPasswordReq{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ResetPasswordReq> = object :
        ProtoAdapter<ResetPasswordReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      ResetPasswordReq::class, 
      "type.googleapis.com/net.zalrelor.base.api.userguide.ResetPasswordReq", 
      Syntax.PROTO_3, 
      null, 
      "/Users/developer/project/app/server/go/protocols/proto-app-base-api-userguide/userguide.proto"
    ) {
      // Must match what encode writes. Example: old_password "abc", an empty new_password and no
      // unknown fields give 5, which is one key byte for tag 1, one length byte and three text
      // bytes.
      public override fun encodedSize(value: ResetPasswordReq): Int {
        var size = value.unknownFields.size
        if (value.old_password != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.old_password)
        if (value.new_password != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.new_password)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ResetPasswordReq): Unit {
        if (value.old_password != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.old_password)
        if (value.new_password != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.new_password)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: ResetPasswordReq): Unit {
        // ReverseProtoWriter builds its output from the end backward, so unknownFields go first
        // and tags run 2 then 1, giving the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.new_password != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.new_password)
        if (value.old_password != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.old_password)
      }

      public override fun decode(reader: ProtoReader): ResetPasswordReq {
        var old_password: String = ""
        var new_password: String = ""
        // forEachTag loops over every field and returns the bytes collected by readUnknownField. A
        // tag seen twice keeps its last value, and a missing tag leaves the empty-string default.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> old_password = ProtoAdapter.STRING.decode(reader)
            2 -> new_password = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ResetPasswordReq(
          old_password = old_password,
          new_password = new_password,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; both password strings are carried into the copy unchanged.
      public override fun redact(value: ResetPasswordReq): ResetPasswordReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
