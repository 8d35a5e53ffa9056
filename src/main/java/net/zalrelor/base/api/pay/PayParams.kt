/*
 * Carries payment parameters as a protobuf message with three optional nested messages: wechat,
 * ali and ext. The companion ADAPTER reads and writes it, skipping any null field, and keeps
 * unrecognised tags in unknownFields so they survive a decode and re-encode. copy, equals,
 * hashCode and toString treat null as absent, and each must change together with the adapter when
 * fields are added.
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
import okio.ByteString

/**
 * Null, not an empty message, marks a field as absent: a set but empty WechatPayload is still
 * written as tag 1 with length 0.
 */
class PayParams(
  @field:WireField(
    tag = 1,
    adapter = "net.zalrelor.base.api.pay.WechatPayload#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val wechat: WechatPayload? = null,
  @field:WireField(
    tag = 2,
    adapter = "net.zalrelor.base.api.pay.AliPayload#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val ali: AliPayload? = null,
  @field:WireField(
    tag = 10,
    adapter = "net.zalrelor.base.api.pay.CommonExt#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val ext: CommonExt? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PayParams, Nothing>(ADAPTER, unknownFields) {
  public fun copy(
    wechat: WechatPayload? = this.wechat,
    ali: AliPayload? = this.ali,
    ext: CommonExt? = this.ext,
    unknownFields: ByteString = this.unknownFields,
  ): PayParams = PayParams(wechat, ali, ext, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PayParams) return false
    // Nested messages are compared with their own equals, after the unknown bytes.
    if (unknownFields != other.unknownFields) return false
    if (wechat != other.wechat) return false
    if (ali != other.ali) return false
    if (ext != other.ext) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Absent fields contribute 0, so null and a nested message whose hash is 0 fold in the same
      // way; equals still tells them apart.
      result = result * 37 + (wechat?.hashCode() ?: 0)
      result = result * 37 + (ali?.hashCode() ?: 0)
      result = result * 37 + (ext?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only present fields are listed, so a message with nothing set prints PayParams{}.
    if (wechat != null) result += """wechat=$wechat"""
    if (ali != null) result += """ali=$ali"""
    if (ext != null) result += """ext=$ext"""
    return result.joinToString(prefix = "PayParams{", separator = ", ", postfix = "}")
  }

  @Deprecated(message =
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  /**
   * Always throws; use copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    private const val serialVersionUID: Long = 0L

    public val ADAPTER: ProtoAdapter<PayParams> = object : ProtoAdapter<PayParams>(
      FieldEncoding.LENGTH_DELIMITED, 
      PayParams::class, 
      "type.googleapis.com/net.zalrelor.base.api.pay.PayParams", 
      Syntax.PROTO_3, 
      null, 
      "/Users/developer/project/app/server/go/protocols/proto-base-api-pay/pay.proto"
    ) {
      // Each present field adds a one-byte key, a varint length and the nested message's size,
      // e.g. a WechatPayload of 3 encoded bytes adds 1 + 1 + 3 = 5; tag 10 still needs only one
      // key byte because (10 << 3) | 2 = 82 is below 128.
      override fun encodedSize(value: PayParams): Int {
        var size = value.unknownFields.size
        if (value.wechat != null) size += WechatPayload.ADAPTER.encodedSizeWithTag(1, value.wechat)
        if (value.ali != null) size += AliPayload.ADAPTER.encodedSizeWithTag(2, value.ali)
        if (value.ext != null) size += CommonExt.ADAPTER.encodedSizeWithTag(10, value.ext)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PayParams) {
        if (value.wechat != null) WechatPayload.ADAPTER.encodeWithTag(writer, 1, value.wechat)
        if (value.ali != null) AliPayload.ADAPTER.encodeWithTag(writer, 2, value.ali)
        if (value.ext != null) CommonExt.ADAPTER.encodeWithTag(writer, 10, value.ext)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: PayParams) {
        // The order is the reverse of the forward encode, because ReverseProtoWriter fills from
        // the end; both must produce identical bytes.
        writer.writeBytes(value.unknownFields)
        if (value.ext != null) CommonExt.ADAPTER.encodeWithTag(writer, 10, value.ext)
        if (value.ali != null) AliPayload.ADAPTER.encodeWithTag(writer, 2, value.ali)
        if (value.wechat != null) WechatPayload.ADAPTER.encodeWithTag(writer, 1, value.wechat)
      }

      override fun decode(reader: ProtoReader): PayParams {
        var wechat: WechatPayload? = null
        var ali: AliPayload? = null
        var ext: CommonExt? = null
        // A repeated tag replaces the earlier nested message rather than merging with it, and
        // unlisted tags are captured into unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> wechat = WechatPayload.ADAPTER.decode(reader)
            2 -> ali = AliPayload.ADAPTER.decode(reader)
            10 -> ext = CommonExt.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PayParams(
          wechat = wechat,
          ali = ali,
          ext = ext,
          unknownFields = unknownFields
        )
      }

      // Each present nested message is redacted by its own adapter, nulls stay null, and unknown
      // bytes are dropped.
      override fun redact(value: PayParams): PayParams = value.copy(
        wechat = value.wechat?.let(WechatPayload.ADAPTER::redact),
        ali = value.ali?.let(AliPayload.ADAPTER::redact),
        ext = value.ext?.let(CommonExt.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
