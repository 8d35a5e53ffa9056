/*
 * Holds the reply to a guide-info request as an immutable proto3 message: an optional Result, an
 * optional GuideInfo, a has flag, and any unrecognised fields kept as raw bytes. The companion
 * ADAPTER does all wire work. encodedSize and both encode methods write only non-default fields,
 * decode rebuilds an instance tag by tag, and redact drops unknown bytes while redacting both
 * nested messages through their own adapters. copy is the way to derive a changed instance.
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
import common.Result
import okio.ByteString

/**
 * Like the nullable messages, has is left off the wire when it holds its default, so a decoded
 * false cannot be told apart from an absent field.
 */
class GetGuideInfoRsp(
  @field:WireField(
    tag = 1,
    adapter = "common.Result#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val result: Result? = null,
  @field:WireField(
    tag = 10,
    adapter = "net.zalrelor.base.api.userguide.GuideInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val info: GuideInfo? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val has: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetGuideInfoRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; derive changed values with copy instead.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetGuideInfoRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    if (info != other.info) return false
    if (has != other.has) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the hash, and 0 means it is not yet computed, so a hash
    // that itself works out to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // this.result is needed because the local named result shadows the property; a null message
      // contributes 0.
      result = result * 37 + this.result.hashCode()
      result = result * 37 + info.hashCode()
      result = result * 37 + has.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (this.result != null) result += """result=${this.result}"""
    if (info != null) result += """info=$info"""
    // has is always printed while null messages are skipped, so an empty reply prints
    // GetGuideInfoRsp{has=false}.
    result += """has=$has"""
    return result.joinToString(prefix = "GetGuideInfoRsp{", separator = ", ", postfix = "}")
  }

  fun copy(
    result: Result? = this.result,
    info: GuideInfo? = this.info,
    has: Boolean = this.has,
    unknownFields: ByteString = this.unknownFields
  ): GetGuideInfoRsp = GetGuideInfoRsp(result, info, has, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetGuideInfoRsp> = object : ProtoAdapter<GetGuideInfoRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetGuideInfoRsp::class, 
      "type.googleapis.com/net.zalrelor.base.api.userguide.GetGuideInfoRsp", 
      Syntax.PROTO_3, 
      null, 
      "/Users/developer/project/app/server/go/protocols/proto-base-api-userguide/userguide.proto"
    ) {
      override fun encodedSize(`value`: GetGuideInfoRsp): Int {
        var size = value.unknownFields.size
        if (value.result != null) size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
        if (value.info != null) size += GuideInfo.ADAPTER.encodedSizeWithTag(10, value.info)
        // Each present field costs its tag key plus its payload; has=true at tag 11 adds 2 bytes:
        // key 88 in one varint byte, then the value 1 in one more.
        if (value.has) size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.has)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetGuideInfoRsp) {
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
        if (value.info != null) GuideInfo.ADAPTER.encodeWithTag(writer, 10, value.info)
        if (value.has) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.has)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end, so fields go in descending tag order after the
      // unknown bytes, which yields the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: GetGuideInfoRsp) {
        writer.writeBytes(value.unknownFields)
        if (value.has) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.has)
        if (value.info != null) GuideInfo.ADAPTER.encodeWithTag(writer, 10, value.info)
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
      }

      override fun decode(reader: ProtoReader): GetGuideInfoRsp {
        var result: Result? = null
        var info: GuideInfo? = null
        var has: Boolean = false
        // forEachTag runs the block once per field read and returns the bytes of every field
        // passed to readUnknownField, so unrecognised tags survive a round trip.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> result = Result.ADAPTER.decode(reader)
            10 -> info = GuideInfo.ADAPTER.decode(reader)
            11 -> has = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetGuideInfoRsp(
          result = result,
          info = info,
          has = has,
          unknownFields = unknownFields
        )
      }

      // has is kept as is; only the nested messages are redacted and the unknown bytes cleared.
      override fun redact(`value`: GetGuideInfoRsp): GetGuideInfoRsp = value.copy(
        result = value.result?.let(Result.ADAPTER::redact),
        info = value.info?.let(GuideInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
