/*
 * Holds an immutable two-field proto3 request, a Long user id and a Boolean flag, with the
 * companion ADAPTER that sizes, writes and reads it in protobuf wire format. Tags 1 and 2 are
 * decoded into the fields, and anything else is kept in unknownFields, which equality, hashing,
 * copy and both encoders preserve. A field at 0L or false is never written, so it reads back as
 * that same default.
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

import okio.ByteString

/**
 * 对指定用户隐藏在线状态
 */
public class HideOnlineStatusReq(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "toUid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val to_uid: Long = 0L,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val hide: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<HideOnlineStatusReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a changed request has to be made with copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HideOnlineStatusReq) return false
    if (unknownFields != other.unknownFields) return false
    if (to_uid != other.to_uid) return false
    if (hide != other.hide) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Long.hashCode folds the high and low 32 bits together, and Boolean.hashCode yields 1231 or
      // 1237.
      result = result * 37 + to_uid.hashCode()
      result = result * 37 + hide.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are always printed, even at their defaults.
    result += """to_uid=$to_uid"""
    result += """hide=$hide"""
    return result.joinToString(prefix = "HideOnlineStatusReq{", separator = ", ", postfix = "}")
  }

  public fun copy(
    to_uid: Long = this.to_uid,
    hide: Boolean = this.hide,
    unknownFields: ByteString = this.unknownFields,
  ): HideOnlineStatusReq = HideOnlineStatusReq(to_uid, hide, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<HideOnlineStatusReq> = object : ProtoAdapter<HideOnlineStatusReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      HideOnlineStatusReq::class, 
      "type.googleapis.com/net.zalrelor.base.api.userinfo.HideOnlineStatusReq", 
      Syntax.PROTO_3, 
      null, 
      "/Users/dev/project/app/server/go/protocols/proto-base-api-userinfo/userinfo.proto"
    ) {
      public override fun encodedSize(value: HideOnlineStatusReq): Int {
        var size = value.unknownFields.size
        // For example, to_uid 300 takes one key byte plus a two-byte varint, which is 3, and hide
        // true adds 2, giving a total of 5. A negative to_uid is written as a ten-byte varint, so
        // it takes 11.
        if (value.to_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.to_uid)
        if (value.hide != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.hide)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: HideOnlineStatusReq) {
        if (value.to_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.to_uid)
        if (value.hide != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.hide)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front, so the field order is reversed to produce the same bytes as the
      // forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: HideOnlineStatusReq) {
        writer.writeBytes(value.unknownFields)
        if (value.hide != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.hide)
        if (value.to_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.to_uid)
      }

      public override fun decode(reader: ProtoReader): HideOnlineStatusReq {
        // Fields missing from the input keep these defaults. A repeated tag leaves its last value.
        var to_uid: Long = 0L
        var hide: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> to_uid = ProtoAdapter.INT64.decode(reader)
            2 -> hide = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HideOnlineStatusReq(
          to_uid = to_uid,
          hide = hide,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are removed, because neither declared field is altered here.
      public override fun redact(value: HideOnlineStatusReq): HideOnlineStatusReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
