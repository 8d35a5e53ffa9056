/*
 * Models the reply to a sign-contract lookup: an optional Result under tag 1, plus a title and a
 * url string under tags 10 and 11. The ADAPTER skips the result when it is null and each string
 * when it is empty. decode starts from those same defaults, so after a round trip an empty string
 * and an absent field are the same value. Tags it does not recognise are kept in unknownFields and
 * written back after the known fields, and they count in equals and hashCode.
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
import com.squareup.wire.`internal`.sanitize
import common.Result
import okio.ByteString

class GetUserSignContractRsp(
  @field:WireField(
    tag = 1,
    adapter = "common.Result#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val result: Result? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val title: String = "",
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val url: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetUserSignContractRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so copy is how to get a changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    result: Result? = this.result,
    title: String = this.title,
    url: String = this.url,
    unknownFields: ByteString = this.unknownFields
  ): GetUserSignContractRsp = GetUserSignContractRsp(result, title, url, unknownFields)

  /**
   * The unknown bytes are compared too, so two replies with the same result, title and url still
   * differ if one of them carried an extra field.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetUserSignContractRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    if (title != other.title) return false
    if (url != other.url) return false
    return true
  }

  /**
   * The hash is cached in the base class after the first non-zero value. A null result adds 0
   * through Kotlin's hashCode on a nullable value.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + this.result.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + url.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * title and url are always printed and pass through sanitize, and only result is skipped when it
   * is null.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (this.result != null) result += """result=${this.result}"""
    result += """title=${sanitize(title)}"""
    result += """url=${sanitize(url)}"""
    return result.joinToString(prefix = "GetUserSignContractRsp{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetUserSignContractRsp> = object :
        ProtoAdapter<GetUserSignContractRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetUserSignContractRsp::class, 
      "type.googleapis.com/net.zalrelor.base.api.pay.GetUserSignContractRsp", 
      Syntax.PROTO_3, 
      null, 
      "/Users/dev/project/sample/server/go/protocols/proto-base-api-pay/pay.proto"
    ) {
      // The sum must equal the bytes that encode writes: the result with its tag and length only
      // when set, and each string only when it is non-empty. For a title of "ab" that is 1 tag
      // byte, 1 length byte and 2 UTF-8 bytes, 4 bytes in all.
      override fun encodedSize(value: GetUserSignContractRsp): Int {
        var size = value.unknownFields.size
        if (value.result != null) size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.title)
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.url)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetUserSignContractRsp) {
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.title)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.url)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in reverse order because the reverse writer fills from the end, so the
      // resulting bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetUserSignContractRsp) {
        writer.writeBytes(value.unknownFields)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.url)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.title)
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
      }

      override fun decode(reader: ProtoReader): GetUserSignContractRsp {
        var result: Result? = null
        var title: String = ""
        var url: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 repeats, the last value read is kept.
            1 -> result = Result.ADAPTER.decode(reader)
            // The string tags also keep only the last value read when they repeat.
            10 -> title = ProtoAdapter.STRING.decode(reader)
            11 -> url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetUserSignContractRsp(
          result = result,
          title = title,
          url = url,
          unknownFields = unknownFields
        )
      }

      // Only the nested result is redacted and the unknown bytes are dropped, so title and url
      // stay as they were.
      override fun redact(value: GetUserSignContractRsp): GetUserSignContractRsp = value.copy(
        result = value.result?.let(Result.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
