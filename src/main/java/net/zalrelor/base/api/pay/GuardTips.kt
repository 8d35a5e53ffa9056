/*
 * Holds a proto3 message of eight scalar fields (six strings, one boolean and one int) and
 * converts it to and from protobuf bytes through the Wire adapter in its companion. Decoding
 * starts every field at its default, overwrites each one whose tag appears, and builds an
 * immutable instance. Encoding writes a field only when it differs from its default, so a default
 * field costs no bytes and decodes back to the same default. Tags the adapter does not know are
 * kept as raw bytes in unknownFields, which are written back out, compared and hashed, and cleared
 * only by redact.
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

/**
 * Tags jump from 6 to 10, which needs no handling: a tag 7, 8 or 9 arriving on the wire falls to
 * the else branch of decode and is kept in unknownFields.
 */
class GuardTips(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val tips: String = "",
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val button: String = "",
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "bottomTips",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val bottom_tips: String = "",
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "jumpUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val jump_url: String = "",
  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "buttonVisible",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val button_visible: Boolean = false,
  @WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "centerTips",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  val center_tips: String = "",
  @WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6
  )
  val status: Int = 0,
  @WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "payButton",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7
  )
  val pay_button: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GuardTips, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws, and is hidden from Kotlin callers, so a changed instance has to be made with
  // copy.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Two instances with the same known fields but different unknownFields bytes are not equal,
  // because the raw unknown bytes are compared first.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GuardTips) return false
    if (unknownFields != other.unknownFields) return false
    if (tips != other.tips) return false
    if (button != other.button) return false
    if (bottom_tips != other.bottom_tips) return false
    if (jump_url != other.jump_url) return false
    if (button_visible != other.button_visible) return false
    if (center_tips != other.center_tips) return false
    if (status != other.status) return false
    if (pay_button != other.pay_button) return false
    return true
  }

  // Caches the result in the inherited hashCode field, where 0 means not yet computed. A result
  // that happens to be 0 is therefore recomputed on every call, which gives the same answer each
  // time. Each step multiplies by 37 before adding the next field, so the field order affects the
  // hash.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tips.hashCode()
      result = result * 37 + button.hashCode()
      result = result * 37 + bottom_tips.hashCode()
      result = result * 37 + jump_url.hashCode()
      result = result * 37 + button_visible.hashCode()
      result = result * 37 + center_tips.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + pay_button.hashCode()
      hashCode = result
    }
    return result
  }

  // Strings go through sanitize while the boolean and int are printed as they are. unknownFields
  // is left out of the text.
  override fun toString(): String = buildList {
    add("tips=${sanitize(tips)}")
    add("button=${sanitize(button)}")
    add("bottom_tips=${sanitize(bottom_tips)}")
    add("jump_url=${sanitize(jump_url)}")
    add("button_visible=$button_visible")
    add("center_tips=${sanitize(center_tips)}")
    add("status=$status")
    add("pay_button=${sanitize(pay_button)}")
  }.joinToString(prefix = "GuardTips{", separator = ", ", postfix = "}")

  // unknownFields is carried over unless a new value is passed, so a copy re-encodes any
  // unrecognised tags as well.
  fun copy(
    tips: String = this.tips,
    button: String = this.button,
    bottom_tips: String = this.bottom_tips,
    jump_url: String = this.jump_url,
    button_visible: Boolean = this.button_visible,
    center_tips: String = this.center_tips,
    status: Int = this.status,
    pay_button: String = this.pay_button,
    unknownFields: ByteString = this.unknownFields,
  ): GuardTips = GuardTips(tips, button, bottom_tips, jump_url, button_visible, center_tips, status,
      pay_button, unknownFields)

  companion object {
    // Exposes the adapter as a static field to Java callers, without a Companion accessor.
    @JvmField
    val ADAPTER: ProtoAdapter<GuardTips> = object : ProtoAdapter<GuardTips>(
      FieldEncoding.LENGTH_DELIMITED, 
      GuardTips::class, 
      "type.googleapis.com/net.zalrelor.base.api.pay.GuardTips", 
      Syntax.PROTO_3, 
      null, 
      "/Users/dev/project/example/server/go/protocols/proto-example-base-api-pay/pay.proto"
    ) {
      // Has to count exactly the bytes that encode writes. For example, status = 1 adds 2 bytes (a
      // one-byte key for tag 10 plus a one-byte varint), and tips = "ab" adds 4 (key, length and
      // two bytes). A negative status is written as a 10-byte varint, so status = -1 adds 11.
      override fun encodedSize(`value`: GuardTips): Int {
        var size = value.unknownFields.size
        if (value.tips != "") size += STRING.encodedSizeWithTag(1, value.tips)
        if (value.button != "") size += STRING.encodedSizeWithTag(2, value.button)
        if (value.bottom_tips != "") size += STRING.encodedSizeWithTag(3, value.bottom_tips)
        if (value.jump_url != "") size += STRING.encodedSizeWithTag(4, value.jump_url)
        if (value.button_visible != false) size += BOOL.encodedSizeWithTag(5, value.button_visible)
        if (value.center_tips != "") size += STRING.encodedSizeWithTag(6, value.center_tips)
        if (value.status != 0) size += INT32.encodedSizeWithTag(10, value.status)
        if (value.pay_button != "") size += STRING.encodedSizeWithTag(11, value.pay_button)
        return size
      }

      // Writes known fields in ascending tag order and appends the unknown bytes last. Each field
      // is written only when it differs from its default.
      override fun encode(writer: ProtoWriter, `value`: GuardTips) {
        if (value.tips != "") STRING.encodeWithTag(writer, 1, value.tips)
        if (value.button != "") STRING.encodeWithTag(writer, 2, value.button)
        if (value.bottom_tips != "") STRING.encodeWithTag(writer, 3, value.bottom_tips)
        if (value.jump_url != "") STRING.encodeWithTag(writer, 4, value.jump_url)
        if (value.button_visible != false) BOOL.encodeWithTag(writer, 5, value.button_visible)
        if (value.center_tips != "") STRING.encodeWithTag(writer, 6, value.center_tips)
        if (value.status != 0) INT32.encodeWithTag(writer, 10, value.status)
        if (value.pay_button != "") STRING.encodeWithTag(writer, 11, value.pay_button)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end toward the front, so the steps run in the
      // opposite order to the forward encoder. Both produce the same byte layout, with the unknown
      // bytes at the end.
      override fun encode(writer: ReverseProtoWriter, `value`: GuardTips) {
        writer.writeBytes(value.unknownFields)
        if (value.pay_button != "") STRING.encodeWithTag(writer, 11, value.pay_button)
        if (value.status != 0) INT32.encodeWithTag(writer, 10, value.status)
        if (value.center_tips != "") STRING.encodeWithTag(writer, 6, value.center_tips)
        if (value.button_visible != false) BOOL.encodeWithTag(writer, 5, value.button_visible)
        if (value.jump_url != "") STRING.encodeWithTag(writer, 4, value.jump_url)
        if (value.bottom_tips != "") STRING.encodeWithTag(writer, 3, value.bottom_tips)
        if (value.button != "") STRING.encodeWithTag(writer, 2, value.button)
        if (value.tips != "") STRING.encodeWithTag(writer, 1, value.tips)
      }

      override fun decode(reader: ProtoReader): GuardTips {
        var tips: String = ""
        var button: String = ""
        var bottom_tips: String = ""
        var jump_url: String = ""
        var button_visible: Boolean = false
        var center_tips: String = ""
        var status: Int = 0
        var pay_button: String = ""
        // forEachTag hands back the bytes of every tag sent to readUnknownField. If a known tag
        // appears more than once, each read overwrites the local, so the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> tips = STRING.decode(reader)
            2 -> button = STRING.decode(reader)
            3 -> bottom_tips = STRING.decode(reader)
            4 -> jump_url = STRING.decode(reader)
            5 -> button_visible = BOOL.decode(reader)
            6 -> center_tips = STRING.decode(reader)
            10 -> status = INT32.decode(reader)
            11 -> pay_button = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields whose tags never appeared keep the defaults set above, which matches what encode
        // omits.
        return GuardTips(
          tips = tips,
          button = button,
          bottom_tips = bottom_tips,
          jump_url = jump_url,
          button_visible = button_visible,
          center_tips = center_tips,
          status = status,
          pay_button = pay_button,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared, because none of the known fields is marked as redacted.
      // Every string, including jump_url, passes through unchanged.
      override fun redact(`value`: GuardTips): GuardTips = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed at 0, so serialized instances stay compatible even when the class body changes.
    private const val serialVersionUID: Long = 0L
  }
}
