/*
 * Defines an immutable protobuf response message and the ProtoAdapter that converts it to and from
 * proto3 wire bytes. The message holds an optional nested Result, an integer status and three
 * strings. Fields at their defaults (null, 0 or an empty string) are not sized or written, and
 * decoding restores those defaults when a tag is absent. Tags the adapter does not recognise are
 * kept in unknownFields and written back out, so a decode and re-encode round trip keeps them. The
 * hash is computed once and then cached in the inherited hashCode field.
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
import common.Result
import okio.ByteString

/**
 * The tag numbers 1 and 10 to 13 are the wire identity of each field, so changing one breaks
 * compatibility with peers that use the same schema.
 */
class QueryOrderStatusRsp(
  @field:WireField(
    tag = 1,
    adapter = "common.Result#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val result: Result? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val status: Int = 0,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val title: String = "",
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val msg: String = "",
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val button: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<QueryOrderStatusRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so a modified message must be derived through copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields takes part in the comparison, so two messages with the same known values but
   * different retained unknown bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is QueryOrderStatusRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    if (status != other.status) return false
    if (title != other.title) return false
    if (msg != other.msg) return false
    if (button != other.button) return false
    return true
  }

  /**
   * The local named result shadows the property, which is therefore read as this.result. A
   * computed hash of 0 cannot be told apart from "not yet cached", so such a message recomputes it
   * on every call. Each step multiplies the running value by 37 and adds the next field's hash,
   * and Int overflow wraps around.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (this.result?.hashCode() ?: 0)
      result = result * 37 + status.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + msg.hashCode()
      result = result * 37 + button.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * result is listed only when it is non-null, but the other fields are always listed even at
   * their defaults. String values pass through sanitize.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (this.result != null) result +=
        """result=${this.result}"""
    result += """status=$status"""
    result += """title=${sanitize(title)}"""
    result += """msg=${sanitize(msg)}"""
    result += """button=${sanitize(button)}"""
    return result.joinToString(prefix = "QueryOrderStatusRsp{", separator = ", ", postfix = "}")
  }

  /**
   * unknownFields carries over unless a new value is passed.
   */
  fun copy(
    result: Result? = this.result,
    status: Int = this.status,
    title: String = this.title,
    msg: String = this.msg,
    button: String = this.button,
    unknownFields: ByteString = this.unknownFields,
  ): QueryOrderStatusRsp = QueryOrderStatusRsp(result, status, title, msg, button, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<QueryOrderStatusRsp> = object :
        ProtoAdapter<QueryOrderStatusRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      QueryOrderStatusRsp::class, 
      "type.googleapis.com/net.zalrelor.base.api.pay.QueryOrderStatusRsp", 
      Syntax.PROTO_3, 
      null, 
      "/Users/developer/project/example/server/go/protocols/proto-example-base-api-pay/pay.proto"
    ) {
      // This must skip exactly the fields that encode skips, or a length prefix computed from it
      // would not match the bytes actually written. For example, status 5 costs 2 bytes: one key
      // byte (10 << 3 = 80) and one varint byte. A negative status costs 11 bytes, because int32
      // negatives take a 10-byte varint.
      override fun encodedSize(value: QueryOrderStatusRsp): Int {
        var size = value.unknownFields.size
        if (value.result != null) size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
        if (value.status != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.status)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.title)
        if (value.msg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.msg)
        if (value.button != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.button)
        return size
      }

      // Known fields are written in ascending tag order, followed by the retained unknown bytes.
      override fun encode(writer: ProtoWriter, value: QueryOrderStatusRsp) {
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
        if (value.status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 10, value.status)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.title)
        if (value.msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.msg)
        if (value.button != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.button)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end, so the steps run in the opposite order
      // of the forward encode in order to produce the same byte sequence.
      override fun encode(writer: ReverseProtoWriter, value: QueryOrderStatusRsp) {
        writer.writeBytes(value.unknownFields)
        if (value.button != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.button)
        if (value.msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.msg)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.title)
        if (value.status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 10, value.status)
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
      }

      override fun decode(reader: ProtoReader): QueryOrderStatusRsp {
        var result: Result? = null
        var status: Int = 0
        var title: String = ""
        var msg: String = ""
        var button: String = ""
        // forEachTag visits every tag and returns the bytes that readUnknownField collected. If a
        // tag repeats, the later value replaces the earlier one, and that includes the nested
        // result.
        val unknownFields = reader.forEachTag { tag -> when (tag) {
          1 -> result = Result.ADAPTER.decode(reader)
          10 -> status = ProtoAdapter.INT32.decode(reader)
          11 -> title = ProtoAdapter.STRING.decode(reader)
          12 -> msg = ProtoAdapter.STRING.decode(reader)
          13 -> button = ProtoAdapter.STRING.decode(reader)
          else -> reader.readUnknownField(tag)
        } }
        return QueryOrderStatusRsp(
          result = result,
          status = status,
          title = title,
          msg = msg,
          button = button,
          unknownFields = unknownFields
        )
      }

      // Only the nested Result is redacted, and unknownFields is dropped. status and the three
      // strings are copied unchanged.
      override fun redact(value: QueryOrderStatusRsp): QueryOrderStatusRsp = value.copy(
        result = value.result?.let(Result.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
