/*
 * Defines an immutable proto3 message holding three strings and one flag, with a Wire adapter that
 * turns it into protobuf bytes and back. Encoding skips any field left at its default (empty
 * string or false), so a default value and an absent field decode to the same thing. Decoding
 * keeps tags it does not recognise as raw bytes in unknownFields, and encoding writes them back
 * out, so they survive a round trip. equals, hashCode and copy all include those raw bytes, while
 * redact drops them.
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
import java.io.IOException
import okio.ByteString

/**
 * Each field's wire position comes from its tag (1, 2, 3 and 10), not from declaration order.
 * Changing a tag makes bytes written earlier decode into the wrong field.
 */
class CommonExt(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "successTitle",
    schemaIndex = 0,
  )
  val success_title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "successMessage",
    schemaIndex = 1,
  )
  val success_message: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "successButton",
    schemaIndex = 2,
  )
  val success_button: String = "",
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "canContinueCall",
    schemaIndex = 3,
  )
  val can_continue_call: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CommonExt, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Kotlin cannot call this because of the hidden deprecation, and copy serves instead; a Java
   * caller gets an AssertionError every time.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CommonExt) return false
    // Retained unknown bytes count toward equality. Two messages with the same four fields but
    // different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (success_title != other.success_title) return false
    if (success_message != other.success_message) return false
    if (success_button != other.success_button) return false
    if (can_continue_call != other.can_continue_call) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, and 0 means "not computed yet". A
    // message whose real hash is 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + success_title.hashCode()
      result = result * 37 + success_message.hashCode()
      result = result * 37 + success_button.hashCode()
      result = result * 37 + can_continue_call.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings go through sanitize, while the flag is printed raw and unknownFields is not printed.
    // Output looks like CommonExt{success_title=..., success_message=..., success_button=...,
    // can_continue_call=false}.
    result += """success_title=${sanitize(success_title)}"""
    result += """success_message=${sanitize(success_message)}"""
    result += """success_button=${sanitize(success_button)}"""
    result += """can_continue_call=$can_continue_call"""
    return result.joinToString(prefix = "CommonExt{", separator = ", ", postfix = "}")
  }

  /**
   * Parameters not passed keep the current values, including the retained unknown bytes.
   */
  fun copy(
    success_title: String = this.success_title,
    success_message: String = this.success_message,
    success_button: String = this.success_button,
    can_continue_call: Boolean = this.can_continue_call,
    unknownFields: ByteString = this.unknownFields,
  ): CommonExt = CommonExt(success_title, success_message, success_button, can_continue_call,
      unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    // The adapter uses LENGTH_DELIMITED because an embedded message is written as a length prefix
    // followed by its bytes.
    @JvmField
    val ADAPTER: ProtoAdapter<CommonExt> = object : ProtoAdapter<CommonExt>(
      FieldEncoding.LENGTH_DELIMITED, 
      CommonExt::class, 
      "type.googleapis.com/net.zalrelor.base.api.pay.CommonExt",
      Syntax.PROTO_3, 
      null, 
      "/Users/developer/project/example/server/go/protocols/proto-base-api-pay/pay.proto"
    ) {
      // This must agree byte for byte with encode, so it uses the same skip conditions. For
      // example, title "ok" costs 1 key byte + 1 length byte + 2 = 4 bytes. A true
      // can_continue_call costs 1 key byte (10<<3 = 80, still under 128) + 1 = 2 bytes. That gives
      // 6 plus the unknown bytes.
      override fun encodedSize(value: CommonExt): Int {
        var size = value.unknownFields.size
        if (value.success_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.success_title)
        if (value.success_message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.success_message)
        if (value.success_button != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.success_button)
        if (value.can_continue_call) size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.can_continue_call)
        return size
      }

      // Known fields are written in ascending tag order, and the retained unknown bytes go last.
      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: CommonExt) {
        if (value.success_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.success_title)
        if (value.success_message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.success_message)
        if (value.success_button != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.success_button)
        if (value.can_continue_call) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.can_continue_call)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end backwards, so the steps run in mirror
      // order: unknown bytes first and tag 1 last. The result has the same byte layout as the
      // forward encoder.
      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: CommonExt) {
        writer.writeBytes(value.unknownFields)
        if (value.can_continue_call) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.can_continue_call)
        if (value.success_button != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.success_button)
        if (value.success_message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.success_message)
        if (value.success_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.success_title)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): CommonExt {
        // Every field starts at its default, so any tag missing from the input leaves that default
        // in place.
        var success_title: String = ""
        var success_message: String = ""
        var success_button: String = ""
        var can_continue_call: Boolean = false
        // forEachTag reads tag after tag until the message ends and returns whatever
        // readUnknownField collected. If a known tag appears twice, the later assignment
        // overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> success_title = ProtoAdapter.STRING.decode(reader)
            2 -> success_message = ProtoAdapter.STRING.decode(reader)
            3 -> success_button = ProtoAdapter.STRING.decode(reader)
            10 -> can_continue_call = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CommonExt(
          success_title = success_title,
          success_message = success_message,
          success_button = success_button,
          can_continue_call = can_continue_call,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; the three strings and the flag are copied unchanged.
      override fun redact(value: CommonExt): CommonExt = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
