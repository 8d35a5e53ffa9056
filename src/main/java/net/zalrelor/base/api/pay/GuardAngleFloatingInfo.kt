/*
 * Carries two proto3 string fields, avatar under tag 1 and msg under tag 2, plus any unknown
 * fields, through the companion ADAPTER. Empty strings are the default and are never written, so a
 * field sent as "" and a field left out both decode to "". equals, hashCode and copy cover all
 * three values, and redact clears only the unknown bytes.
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

public class GuardAngleFloatingInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val avatar: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val msg: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GuardAngleFloatingInfo, Nothing>(ADAPTER, unknownFields) {
  override public fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override public fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GuardAngleFloatingInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (avatar != other.avatar) return false
    if (msg != other.msg) return false
    return true
  }

  override public fun hashCode(): Int {
    // The hash is cached in super.hashCode, where 0 means "not computed", so the fold below runs
    // at most once unless its result is 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + avatar.hashCode()
      result = result * 37 + msg.hashCode()
      super.hashCode = result
    }
    return result
  }

  override public fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are always listed, even when empty, and each is passed through sanitize first.
    result += """avatar=${sanitize(avatar)}"""
    result += """msg=${sanitize(msg)}"""
    return result.joinToString(prefix = "GuardAngleFloatingInfo{", separator = ", ", postfix = "}")
  }

  public fun copy(
    avatar: String = this.avatar,
    msg: String = this.msg,
    unknownFields: ByteString = this.unknownFields
  ): GuardAngleFloatingInfo = GuardAngleFloatingInfo(avatar, msg, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GuardAngleFloatingInfo> = object :
        ProtoAdapter<GuardAngleFloatingInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      GuardAngleFloatingInfo::class, 
      "type.googleapis.com/net.zalrelor.base.api.pay.GuardAngleFloatingInfo", 
      Syntax.PROTO_3, 
      null, 
      "/Users/developer/project/sampleapp/server/go/protocols/proto-sample-base-api-pay/pay.proto"
    ) {
      override fun encodedSize(value: GuardAngleFloatingInfo): Int {
        var size = value.unknownFields.size
        // Example: with avatar "" and msg "hi" and no unknown bytes, only msg counts. That is one
        // key byte, one length byte and 2 content bytes, so the size is 4.
        if (value.avatar != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.avatar)
        if (value.msg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.msg)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GuardAngleFloatingInfo) {
        if (value.avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.avatar)
        if (value.msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg)
        writer.writeBytes(value.unknownFields)
      }

      // The fields are written in reverse tag order because this writer builds its output back to
      // front. The resulting bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GuardAngleFloatingInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg)
        if (value.avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.avatar)
      }

      override fun decode(reader: ProtoReader): GuardAngleFloatingInfo {
        // Both fields start as "", so a missing tag leaves that field empty. A repeated tag keeps
        // the last value read.
        var avatar: String = ""
        var msg: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> avatar = ProtoAdapter.STRING.decode(reader)
            2 -> msg = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GuardAngleFloatingInfo(
          avatar = avatar,
          msg = msg,
          unknownFields = unknownFields
        )
      }

      // avatar and msg are kept as they are; only the unknown bytes are removed.
      override fun redact(value: GuardAngleFloatingInfo): GuardAngleFloatingInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
