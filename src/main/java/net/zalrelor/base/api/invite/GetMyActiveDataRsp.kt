/*
 * An immutable proto3 message that holds an optional Result and a list of DataItem entries,
 * together with the Wire ProtoAdapter that sizes, encodes, decodes and redacts it. Decoding reads
 * tag after tag from the reader and fills both fields. Any tag it does not recognise is kept as
 * unknownFields, and encoding writes those bytes back out, so they survive a round trip. Because
 * newBuilder always throws, a changed message is made through copy. equals and hashCode take in
 * both fields together with unknownFields.
 */
package net.zalrelor.base.api.invite

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

import common.Result

import okio.ByteString

class GetMyActiveDataRsp(
  result: Result? = null,
  data_: List<DataItem> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetMyActiveDataRsp, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "common.Result#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  /**
   * Tag 1 with OMIT_IDENTITY: a null result is left out of the encoding altogether, and
   * encodedSize and both encode methods check for that.
   */
  val result: Result? = result

  /**
   * Tag 10 is named data in the schema. As a REPEATED field, each element goes out as its own
   * tag-10 record, and decode appends one element per record it meets.
   */
  @WireField(
    tag = 10,
    adapter = "net.zalrelor.base.api.invite.DataItem#ADAPTER",
    declaredName = "data",
    label = WireField.Label.REPEATED,
    schemaIndex = 1
  )
  /**
   * The caller's list is copied into an immutable list, so later changes to that list do not reach
   * the message.
   */
  val data_: List<DataItem> = immutableCopyOf("data_", data_)

  /**
   * This always throws an AssertionError. Use copy to get a changed message.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    result: Result? = this.result,
    data_: List<DataItem> = this.data_,
    unknownFields: ByteString = this.unknownFields,
  ): GetMyActiveDataRsp = GetMyActiveDataRsp(result, data_, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetMyActiveDataRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    if (data_ != other.data_) return false
    return true
  }

  /**
   * The hash is worked out once and cached in super.hashCode. A value of 0 means it has not been
   * computed yet, so a message whose hash really is 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null result hashes to 0 through Kotlin's nullable hashCode.
      result = result * 37 + this.result.hashCode()
      result = result * 37 + data_.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (this.result != null) result += """result=${this.result}"""
    // A null result and an empty list are left out, so an empty message prints as
    // GetMyActiveDataRsp{}.
    if (data_.isNotEmpty()) result += """data_=$data_"""
    return result.joinToString(prefix = "GetMyActiveDataRsp{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetMyActiveDataRsp> = object : ProtoAdapter<GetMyActiveDataRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetMyActiveDataRsp::class, 
      "type.googleapis.com/net.zalrelor.base.api.invite.GetMyActiveDataRsp", 
      Syntax.PROTO_3, 
      null, 
      "/Users/dev/project/app/server/go/protocols/proto-base-api-invite/invite.proto"
    ) {
      override fun encodedSize(`value`: GetMyActiveDataRsp): Int {
        // The count starts from the size of unknownFields because encode writes those bytes last,
        // and the total has to match exactly.
        var size = value.unknownFields.size
        if (value.result != null) size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
        // An empty list adds 0 bytes.
        size += DataItem.ADAPTER.asRepeated().encodedSizeWithTag(10, value.data_)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetMyActiveDataRsp) {
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
        DataItem.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.data_)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so the fields are written in the opposite order to
      // encode. The bytes come out the same: result, then data, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: GetMyActiveDataRsp) {
        writer.writeBytes(value.unknownFields)
        DataItem.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.data_)
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
      }

      override fun decode(reader: ProtoReader): GetMyActiveDataRsp {
        var result: Result? = null
        val data__ = mutableListOf<DataItem>()
        // forEachTag returns the raw bytes of every tag that went to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last one read replaces the earlier ones.
            1 -> result = Result.ADAPTER.decode(reader)
            10 -> data__.add(DataItem.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetMyActiveDataRsp(
          result = result,
          data_ = data__,
          unknownFields = unknownFields
        )
      }

      // Redaction goes into result and into each DataItem through their own adapters. It drops
      // unknownFields, whose contents it cannot inspect.
      override fun redact(`value`: GetMyActiveDataRsp): GetMyActiveDataRsp = value.copy(
        result = value.result?.let(Result.ADAPTER::redact),
        data_ = value.data_.redactElements(DataItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
