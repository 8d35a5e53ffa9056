/*
 * Holds an immutable proto3 response with a nested Result and six scalar fields, and the companion
 * ADAPTER that sizes, writes and reads it in protobuf wire format. Any field still at its default
 * (null, empty string or 0) is never written, and decode fills the same defaults back in. Tags
 * that decode does not recognise are kept as unknownFields, which equals, hashCode, copy and both
 * encoders carry along. encodedSize and the two encode overloads must skip exactly the same
 * default values, or the reported size will not match the bytes written.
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
import com.squareup.wire.internal.sanitize

import common.Result

import okio.ByteString

/**
 * Tag 14 is not declared, so a field 14 sent by a peer lands in unknownFields. A decoded message
 * cannot tell an absent field from one explicitly set to its default.
 */
public class GetWechatInfoRsp(
  @WireField(
    tag = 1,
    adapter = "common.Result#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val result: Result? = null,
  @WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val wechat: String = "",
  @WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val status: Int = 0,
  @WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val example: String = "",
  @WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val screenshot: String = "",
  @WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val left: String = "",
  @WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val tips: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetWechatInfoRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a changed message has to be made with copy and named arguments.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetWechatInfoRsp) return false
    // Two messages with the same known fields but different retained unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    if (wechat != other.wechat) return false
    if (status != other.status) return false
    if (example != other.example) return false
    if (screenshot != other.screenshot) return false
    if (left != other.left) return false
    if (tips != other.tips) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached value of 0 means it has not been computed yet. A hash that really comes out as 0 is
    // therefore recomputed on each call, which is slower but still correct.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The local var result shadows the property, so this.result is needed here. A null Result
      // contributes 0 through Kotlin's nullable hashCode.
      result = result * 37 + this.result.hashCode()
      result = result * 37 + wechat.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + example.hashCode()
      result = result * 37 + screenshot.hashCode()
      result = result * 37 + left.hashCode()
      result = result * 37 + tips.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only result is dropped from the text when null. The string and int fields are always listed,
    // even at their defaults.
    if (this.result != null) result += """result=${this.result}"""
    result += """wechat=${sanitize(wechat)}"""
    result += """status=$status"""
    result += """example=${sanitize(example)}"""
    result += """screenshot=${sanitize(screenshot)}"""
    result += """left=${sanitize(left)}"""
    result += """tips=${sanitize(tips)}"""
    return result.joinToString(prefix = "GetWechatInfoRsp{", separator = ", ", postfix = "}")
  }

  /**
   * Keeps unknownFields by default, so a copy re-encodes any extra bytes it was decoded with.
   */
  public fun copy(
    result: Result? = this.result,
    wechat: String = this.wechat,
    status: Int = this.status,
    example: String = this.example,
    screenshot: String = this.screenshot,
    left: String = this.left,
    tips: String = this.tips,
    unknownFields: ByteString = this.unknownFields,
  ): GetWechatInfoRsp = GetWechatInfoRsp(result, wechat, status, example, screenshot, left, tips,
      unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GetWechatInfoRsp> = object : ProtoAdapter<GetWechatInfoRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetWechatInfoRsp::class, 
      "type.googleapis.com/net.zalrelor.base.api.userinfo.GetWechatInfoRsp", 
      Syntax.PROTO_3, 
      null, 
      "/Users/dev/project/app/server/go/protocols/proto-base-api-userinfo/userinfo.proto"
    ) {
      public override fun encodedSize(value: GetWechatInfoRsp): Int {
        var size = value.unknownFields.size
        // Each line mirrors a guard in encode. For example, status 5 adds one key byte for tag 11
        // plus one varint byte, which is 2. tips "ab" adds two key bytes (16 is too large for a
        // one-byte key), one length byte and two data bytes, which is 5.
        if (value.result != null) size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
        if (value.wechat != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.wechat)
        if (value.status != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.status)
        if (value.example != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.example)
        if (value.screenshot != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.screenshot)
        if (value.left != "") size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.left)
        if (value.tips != "") size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.tips)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetWechatInfoRsp) {
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
        if (value.wechat != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.wechat)
        if (value.status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 11, value.status)
        if (value.example != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.example)
        if (value.screenshot != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.screenshot)
        if (value.left != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.left)
        if (value.tips != "") ProtoAdapter.STRING.encodeWithTag(writer, 16, value.tips)
        // Unknown bytes go after all known fields, as they were read.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: GetWechatInfoRsp) {
        // ReverseProtoWriter fills its output from the end backwards. The steps therefore run in
        // reverse tag order, with unknownFields first and tag 1 last, giving the same byte order
        // as the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.tips != "") ProtoAdapter.STRING.encodeWithTag(writer, 16, value.tips)
        if (value.left != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.left)
        if (value.screenshot != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.screenshot)
        if (value.example != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.example)
        if (value.status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 11, value.status)
        if (value.wechat != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.wechat)
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
      }

      public override fun decode(reader: ProtoReader): GetWechatInfoRsp {
        var result: Result? = null
        var wechat: String = ""
        var status: Int = 0
        var example: String = ""
        var screenshot: String = ""
        var left: String = ""
        var tips: String = ""
        // forEachTag reads fields until the end of the message and returns the bytes of unmatched
        // tags. If a tag repeats, the later value replaces the earlier one, including for the
        // nested Result.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> result = Result.ADAPTER.decode(reader)
            10 -> wechat = ProtoAdapter.STRING.decode(reader)
            11 -> status = ProtoAdapter.INT32.decode(reader)
            12 -> example = ProtoAdapter.STRING.decode(reader)
            13 -> screenshot = ProtoAdapter.STRING.decode(reader)
            15 -> left = ProtoAdapter.STRING.decode(reader)
            16 -> tips = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetWechatInfoRsp(
          result = result,
          wechat = wechat,
          status = status,
          example = example,
          screenshot = screenshot,
          left = left,
          tips = tips,
          unknownFields = unknownFields
        )
      }

      // Passes the nested Result through its own redact and discards unknownFields. The string and
      // int fields are kept unchanged.
      public override fun redact(value: GetWechatInfoRsp): GetWechatInfoRsp = value.copy(
        result = value.result?.let(Result.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
