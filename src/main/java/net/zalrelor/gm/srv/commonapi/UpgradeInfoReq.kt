/*
 * Carries one proto3 int32 field, sex, and moves it to and from the protobuf wire format through
 * the companion ADAPTER. Zero is the default and is not written, so a decoded message with no tag
 * 1 equals one built with sex = 0. Unrecognized tags survive a decode and encode round trip in
 * unknownFields, which also count in equals and hashCode; redact clears them.
 */
package net.zalrelor.gm.srv.commonapi

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class UpgradeInfoReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val sex: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpgradeInfoReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Throws in every case; use the constructor or copy to make changed values.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpgradeInfoReq) return false
    if (unknownFields != other.unknownFields) return false
    if (sex != other.sex) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero in the cached slot means not computed yet, so a hash that is itself zero is rebuilt on
    // every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + sex.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """sex=$sex"""
    return result.joinToString(prefix = "UpgradeInfoReq{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(sex = 2) keeps the existing unknown
   * bytes.
   */
  fun copy(sex: Int = this.sex, unknownFields: ByteString = this.unknownFields): UpgradeInfoReq =
      UpgradeInfoReq(sex, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpgradeInfoReq> = object : ProtoAdapter<UpgradeInfoReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpgradeInfoReq::class, 
      "type.googleapis.com/net.zalrelor.gm.srv.commonapi.UpgradeInfoReq", 
      Syntax.PROTO_3, 
      null, 
      "/Users/developer/project/sample/server/go/protocols/proto-sample-gm-srv-commonapi/commonapi.proto"
    ) {
      override fun encodedSize(`value`: UpgradeInfoReq): Int {
        var size = value.unknownFields.size
        // INT32 writes negative numbers as ten-byte varints: sex = 5 costs two bytes with its key,
        // while sex = -1 costs eleven.
        if (value.sex != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.sex)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UpgradeInfoReq) {
        if (value.sex != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.sex)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: UpgradeInfoReq) {
        // Reverse writing fills from the end, so the unknown bytes are placed first in order to
        // come out after field 1.
        writer.writeBytes(value.unknownFields)
        if (value.sex != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.sex)
      }

      override fun decode(reader: ProtoReader): UpgradeInfoReq {
        var sex: Int = 0
        // Tags other than 1 go into the collected unknown bytes returned here; a repeated tag 1
        // overwrites the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sex = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpgradeInfoReq(
          sex = sex,
          unknownFields = unknownFields
        )
      }

      // Leaves sex untouched and drops only the unknown bytes.
      override fun redact(`value`: UpgradeInfoReq): UpgradeInfoReq = 
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
