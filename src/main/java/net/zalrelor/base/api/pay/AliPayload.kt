/*
 * Defines an immutable proto3 message that holds an optional CommonData submessage at tag 1 and a
 * body string at tag 2, and keeps unrecognized fields as raw bytes. The companion ADAPTER does all
 * the wire work. Its sizing, both encode paths and decode all skip a field that holds its default
 * (null or empty string). A default instance therefore encodes to its unknown bytes alone.
 * Decoding keeps tags it does not know, so re-encoding preserves them.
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

class AliPayload(
  @field:WireField(
    tag = 1,
    adapter = "net.zalrelor.base.api.pay.CommonData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "data",
    schemaIndex = 0,
  )
  val data_: CommonData? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val body: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AliPayload, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so an instance can only be changed through copy or by constructing a new one.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AliPayload) return false
    if (unknownFields != other.unknownFields) return false
    if (data_ != other.data_) return false
    if (body != other.body) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache inherited from Message in which 0 means not yet computed, so a message
    // whose real hash is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (data_?.hashCode() ?: 0)
      result = result * 37 + body.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (data_ != null) result += """data_=$data_"""
    // body is always printed, even when empty, while a null data_ is left out. sanitize escapes
    // the text so its content is not mistaken for the braces and separators.
    result += """body=${sanitize(body)}"""
    return result.joinToString(prefix = "AliPayload{", separator = ", ", postfix = "}")
  }

  fun copy(
    data_: CommonData? = this.data_,
    body: String = this.body,
    unknownFields: ByteString = this.unknownFields,
  ): AliPayload = AliPayload(data_, body, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AliPayload> = object : ProtoAdapter<AliPayload>(
      FieldEncoding.LENGTH_DELIMITED, 
      AliPayload::class, 
      "type.googleapis.com/net.zalrelor.base.api.pay.AliPayload", 
      Syntax.PROTO_3, 
      null, 
      "/Users/dev/project/app/server/go/protocols/proto-base-api-pay/pay.proto"
    ) {
      override fun encodedSize(value: AliPayload): Int {
        var size = value.unknownFields.size
        if (value.data_ != null) size += CommonData.ADAPTER.encodedSizeWithTag(1, value.data_)
        // An empty body adds nothing. For body "abc" the tag-2 key takes 1 byte, the length 1 and
        // the text 3, adding 5.
        if (value.body != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.body)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AliPayload) {
        if (value.data_ != null) CommonData.ADAPTER.encodeWithTag(writer, 1, value.data_)
        if (value.body != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.body)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: AliPayload) {
        // ReverseProtoWriter fills its buffer from the end, so fields go in the opposite order to
        // the forward encode to give the same bytes.
        writer.writeBytes(value.unknownFields)
        if (value.body != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.body)
        if (value.data_ != null) CommonData.ADAPTER.encodeWithTag(writer, 1, value.data_)
      }

      override fun decode(reader: ProtoReader): AliPayload {
        var data_: CommonData? = null
        var body: String = ""
        // forEachTag reads until the message ends and returns what readUnknownField collected. A
        // repeated tag 1 or 2 replaces the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> data_ = CommonData.ADAPTER.decode(reader)
            2 -> body = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AliPayload(
          data_ = data_,
          body = body,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into data_ and drops unknown fields, but body is copied unchanged.
      override fun redact(value: AliPayload): AliPayload = value.copy(
        data_ = value.data_?.let(CommonData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
