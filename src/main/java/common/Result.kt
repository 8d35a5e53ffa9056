/*
 * Holds a protobuf message, common.Result, with an int64 errcode (tag 1) and a string errmsg (tag
 * 2) under proto3 rules. Instances cannot be changed; copy builds changed ones. ADAPTER sizes,
 * encodes and decodes the message: values of 0 and "" are left out when writing and restored as
 * defaults when reading. Tags it does not know are kept as unknownFields, so they are written back
 * out again.
 */
package common

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

class Result(
  errcode: Long = 0L,
  errmsg: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Result, Nothing>(ADAPTER, unknownFields) {
  /**
   * OMIT_IDENTITY: an errcode of 0 is not written, and a missing tag 1 decodes as 0.
   */
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val errcode: Long = errcode

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val errmsg: String = errmsg

  /**
   * There is no builder, so this always throws; changed instances come from copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    errcode: Long = this.errcode,
    errmsg: String = this.errmsg,
    unknownFields: ByteString = this.unknownFields,
  ): Result = Result(errcode, errmsg, unknownFields)

  /**
   * unknownFields count toward equality, so two messages with the same errcode and errmsg but
   * different unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Result) return false
    if (unknownFields != other.unknownFields) return false
    if (errcode != other.errcode) return false
    if (errmsg != other.errmsg) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning not yet computed; a hash that really is 0
   * is worked out again on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + errcode.hashCode()
      result = result * 37 + errmsg.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """errcode=$errcode"""
    // sanitize escapes the message text before it goes into the output.
    result += """errmsg=${sanitize(errmsg)}"""
    return result.joinToString(prefix = "Result{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Result> = object : ProtoAdapter<Result>(
      FieldEncoding.LENGTH_DELIMITED, 
      Result::class, 
      "type.googleapis.com/common.Result", 
      Syntax.PROTO_3, 
      null, 
      "common.proto"
    ) {
      // Mirrors encode: with errcode 0 and errmsg "" the size is just the unknown field bytes.
      override fun encodedSize(`value`: Result): Int {
        var size = value.unknownFields.size
        if (value.errcode != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.errcode)
        if (value.errmsg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.errmsg)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Result) {
        if (value.errcode != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.errcode)
        if (value.errmsg != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.errmsg)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills the buffer from the end, so fields are written in reverse order;
      // the bytes come out as errcode, errmsg, then unknown fields, the same as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, `value`: Result) {
        writer.writeBytes(value.unknownFields)
        if (value.errmsg != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.errmsg)
        if (value.errcode != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.errcode)
      }

      // Fields start at their defaults and each known tag overwrites them; a repeated tag keeps
      // its last value.
      override fun decode(reader: ProtoReader): Result {
        var errcode: Long = 0L
        var errmsg: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> errcode = ProtoAdapter.INT64.decode(reader)
            2 -> errmsg = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Result(
          errcode = errcode,
          errmsg = errmsg,
          unknownFields = unknownFields
        )
      }

      // No field is marked as redacted, so only the unknown fields are dropped.
      override fun redact(`value`: Result): Result = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
