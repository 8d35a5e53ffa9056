/*
 * An immutable proto3 request message that carries one int64 uid, with the Wire ProtoAdapter that
 * sizes, encodes, decodes and redacts it. A uid of 0 is the default, so it is not written, and
 * decoding a message without tag 1 gives 0 again. Tags the decoder does not know are kept in
 * unknownFields and written back on encode. Changes are made through copy, because newBuilder
 * always throws.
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

import okio.ByteString

class SearchUserByUidReq(
  uid: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SearchUserByUidReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 1 with OMIT_IDENTITY means that 0 never appears on the wire.
   */
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val uid: Long = uid

  /**
   * This always throws an AssertionError. Use copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(uid: Long = this.uid, unknownFields: ByteString = this.unknownFields):
      SearchUserByUidReq = SearchUserByUidReq(uid, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SearchUserByUidReq) return false
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode after the first call. A hash that really is 0 gets
   * recomputed each time.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uid.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // uid is always printed, even when it is 0, so an empty request shows uid=0.
    result += """uid=$uid"""
    return result.joinToString(prefix = "SearchUserByUidReq{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SearchUserByUidReq> = object :
        ProtoAdapter<SearchUserByUidReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      SearchUserByUidReq::class, 
      "type.googleapis.com/net.zalrelor.base.api.invite.SearchUserByUidReq", 
      Syntax.PROTO_3, 
      null, 
      "/Users/dev/project/app/server/go/protocols/proto-base-api-invite/invite.proto"
    ) {
      override fun encodedSize(`value`: SearchUserByUidReq): Int {
        var size = value.unknownFields.size
        // INT64 is written as a varint. A uid of 1 costs 2 bytes, one for the tag and one for the
        // value, while any negative uid takes 10 bytes for the value.
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SearchUserByUidReq) {
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
        writer.writeBytes(value.unknownFields)
      }

      // With only one field, the reverse order just means writing unknownFields first.
      override fun encode(writer: ReverseProtoWriter, `value`: SearchUserByUidReq) {
        writer.writeBytes(value.unknownFields)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
      }

      override fun decode(reader: ProtoReader): SearchUserByUidReq {
        // If tag 1 is missing, uid stays at 0. If the tag is repeated, the last value wins.
        var uid: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SearchUserByUidReq(
          uid = uid,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared. The uid is kept as it is.
      override fun redact(`value`: SearchUserByUidReq): SearchUserByUidReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
