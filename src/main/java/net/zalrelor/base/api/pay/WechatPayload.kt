/*
 * Holds a payment payload, an optional nested CommonData plus six string fields, as an immutable
 * proto3 message, with a companion ProtoAdapter that sizes, encodes, decodes and redacts it.
 * Fields equal to their defaults (null or the empty string) are never written, and decoding fills
 * any absent tag back with that same default, so defaults round-trip as absence. Tags the adapter
 * does not recognise are kept as raw bytes in unknownFields and written out again on encode.
 * hashCode stores its result in the inherited hashCode field so it is computed once.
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
 * Declared tags are 1 and 5 through 10; a tag 2, 3 or 4 arriving on the wire is not matched by
 * decode and lands in unknownFields.
 */
public class WechatPayload(
  @field:WireField(
    tag = 1,
    adapter = "net.zalrelor.base.api.pay.CommonData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "data",
    schemaIndex = 0,
  )
  val data_: CommonData? = null,
  /**
   * prepay_id 参数值
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "prepayId",
    schemaIndex = 1,
  )
  val prepay_id: String = "",
  /**
   * 订单包详情
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "packageValue",
    schemaIndex = 2,
  )
  val package_value: String = "",
  /**
   * 随机字符串
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "nonceStr",
    schemaIndex = 3,
  )
  val nonce_str: String = "",
  /**
   * 时间戳
   */
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val timestamp: String = "",
  /**
   * 签名
   */
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "paySign",
    schemaIndex = 5,
  )
  val pay_sign: String = "",
  /**
   * 签名方式
   */
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "signType",
    schemaIndex = 6,
  )
  val sign_type: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WechatPayload, Nothing>(ADAPTER, unknownFields) {
  // Always throws, so new values must come from the constructor or from copy.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WechatPayload) return false
    // Unknown bytes take part in equality, so two payloads with the same declared fields but
    // different retained unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (data_ != other.data_) return false
    if (prepay_id != other.prepay_id) return false
    if (package_value != other.package_value) return false
    if (nonce_str != other.nonce_str) return false
    if (timestamp != other.timestamp) return false
    if (pay_sign != other.pay_sign) return false
    if (sign_type != other.sign_type) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means not yet computed; a message whose hash really is 0 is simply
    // recomputed on each call, which still gives the right answer.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null data_ adds 0, so an all-default payload hashes to the empty unknownFields hash
      // folded through seven multiply-by-37 steps.
      result = result * 37 + (data_?.hashCode() ?: 0)
      result = result * 37 + prepay_id.hashCode()
      result = result * 37 + package_value.hashCode()
      result = result * 37 + nonce_str.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + pay_sign.hashCode()
      result = result * 37 + sign_type.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // data_ is left out when null, while every string field is always listed, empty or not, after
    // passing through sanitize.
    if (data_ != null) result += """data_=$data_"""
    result += """prepay_id=${sanitize(prepay_id)}"""
    result += """package_value=${sanitize(package_value)}"""
    result += """nonce_str=${sanitize(nonce_str)}"""
    result += """timestamp=${sanitize(timestamp)}"""
    result += """pay_sign=${sanitize(pay_sign)}"""
    result += """sign_type=${sanitize(sign_type)}"""
    return result.joinToString(prefix = "WechatPayload{", separator = ", ", postfix = "}")
  }

  // Every parameter defaults to the current value, so a caller names only the fields to change;
  // redact uses this to replace just data_ and unknownFields.
  public fun copy(
    data_: CommonData? = this.data_,
    prepay_id: String = this.prepay_id,
    package_value: String = this.package_value,
    nonce_str: String = this.nonce_str,
    timestamp: String = this.timestamp,
    pay_sign: String = this.pay_sign,
    sign_type: String = this.sign_type,
    unknownFields: ByteString = this.unknownFields,
  ): WechatPayload = WechatPayload(data_, prepay_id, package_value, nonce_str, timestamp, pay_sign,
      sign_type, unknownFields)

  public companion object {
    // Exposed as a plain static field for Java callers, and passed to the Message constructor so
    // the base class serialises through it.
    @JvmField
    public val ADAPTER: ProtoAdapter<WechatPayload> = object :
        ProtoAdapter<WechatPayload>(
      FieldEncoding.LENGTH_DELIMITED, 
      WechatPayload::class, 
      "type.googleapis.com/net.zalrelor.base.api.pay.WechatPayload", 
      Syntax.PROTO_3, 
      null, 
      "/Users/developer/project/shopapp/server/go/protocols/proto-shopapp-base-api-pay/pay.proto"
    ) {
      // Must add exactly the bytes encode writes, so its skip conditions mirror encode's; for
      // example prepay_id "ab" costs 4 bytes: a one-byte key for tag 5, a one-byte length, and 2
      // bytes of text.
      override fun encodedSize(`value`: WechatPayload): Int {
        var size = value.unknownFields.size
        if (value.data_ != null) size += CommonData.ADAPTER.encodedSizeWithTag(1, value.data_)
        if (value.prepay_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.prepay_id)
        if (value.package_value != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.package_value)
        if (value.nonce_str != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.nonce_str)
        if (value.timestamp != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.timestamp)
        if (value.pay_sign != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.pay_sign)
        if (value.sign_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.sign_type)
        return size
      }

      // Writes declared fields in ascending tag order and appends the retained unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: WechatPayload) {
        if (value.data_ != null) CommonData.ADAPTER.encodeWithTag(writer, 1, value.data_)
        if (value.prepay_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.prepay_id)
        if (value.package_value != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.package_value)
        if (value.nonce_str != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.nonce_str)
        if (value.timestamp != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.timestamp)
        if (value.pay_sign != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.pay_sign)
        if (value.sign_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.sign_type)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end backwards, so the steps run in the opposite
      // order: unknown bytes written first end up last and tag 1 written last ends up first,
      // giving the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: WechatPayload) {
        writer.writeBytes(value.unknownFields)
        if (value.sign_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.sign_type)
        if (value.pay_sign != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.pay_sign)
        if (value.timestamp != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.timestamp)
        if (value.nonce_str != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.nonce_str)
        if (value.package_value != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.package_value)
        if (value.prepay_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.prepay_id)
        if (value.data_ != null) CommonData.ADAPTER.encodeWithTag(writer, 1, value.data_)
      }

      // Each local starts at its proto3 default, so a tag missing from the input leaves that field
      // null or empty.
      override fun decode(reader: ProtoReader): WechatPayload {
        var data_: CommonData? = null
        var prepay_id: String = ""
        var package_value: String = ""
        var nonce_str: String = ""
        var timestamp: String = ""
        var pay_sign: String = ""
        var sign_type: String = ""
        // The returned bytes are everything readUnknownField consumed; if a known tag repeats, the
        // later occurrence overwrites the earlier one, including data_.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> data_ = CommonData.ADAPTER.decode(reader)
            5 -> prepay_id = ProtoAdapter.STRING.decode(reader)
            6 -> package_value = ProtoAdapter.STRING.decode(reader)
            7 -> nonce_str = ProtoAdapter.STRING.decode(reader)
            8 -> timestamp = ProtoAdapter.STRING.decode(reader)
            9 -> pay_sign = ProtoAdapter.STRING.decode(reader)
            10 -> sign_type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WechatPayload(
          data_ = data_,
          prepay_id = prepay_id,
          package_value = package_value,
          nonce_str = nonce_str,
          timestamp = timestamp,
          pay_sign = pay_sign,
          sign_type = sign_type,
          unknownFields = unknownFields
        )
      }

      // Only the nested message is passed through its own redaction and unknown bytes are dropped;
      // the six string fields are copied unchanged.
      override fun redact(`value`: WechatPayload): WechatPayload = value.copy(
        data_ = value.data_?.let(CommonData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version number read by Java serialization.
    private const val serialVersionUID: Long = 0L
  }
}
