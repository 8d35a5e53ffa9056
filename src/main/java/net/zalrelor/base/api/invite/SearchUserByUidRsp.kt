/*
 * Defines an immutable proto3 response message with two optional nested messages: a Result under
 * tag 1 and an InviteUser under tag 10. Any tags it does not recognise are kept as raw bytes in
 * unknownFields. The companion ADAPTER is passed to the Message base class and does all wire work:
 * it sizes, encodes (forward or reverse), decodes and redacts. decode gathers fields into locals
 * before building the instance, and each encode path writes the kept unknown bytes back out, so
 * they survive a round trip.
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
import common.Result
import okio.ByteString

/**
 * A null field means the field is absent; OMIT_IDENTITY keeps absent fields off the wire.
 */
public class SearchUserByUidRsp(
  @field:WireField(
    tag = 1,
    adapter = "common.Result#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val result: Result? = null,
  @field:WireField(
    tag = 10,
    adapter = "net.zalrelor.base.api.invite.InviteUser#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val user: InviteUser? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SearchUserByUidRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; use copy to derive a changed instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    result: Result? = this.result,
    user: InviteUser? = this.user,
    unknownFields: ByteString = this.unknownFields,
  ): SearchUserByUidRsp = SearchUserByUidRsp(result, user, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SearchUserByUidRsp) return false
    // Unknown bytes count toward equality, so two messages with the same known fields but
    // different kept bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    if (user != other.user) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, with zero meaning not yet computed. A real hash of
    // zero is simply recomputed on each call. A null field adds zero through Kotlin's nullable
    // hashCode.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + this.result.hashCode()
      result = result * 37 + user.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed and unknown bytes are left out, so an empty message prints
    // "SearchUserByUidRsp{}".
    if (this.result != null) result += """result=${this.result}"""
    if (user != null) result += """user=$user"""
    return result.joinToString(prefix = "SearchUserByUidRsp{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SearchUserByUidRsp> = object : ProtoAdapter<SearchUserByUidRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      SearchUserByUidRsp::class, 
      "type.googleapis.com/net.zalrelor.base.api.invite.SearchUserByUidRsp", 
      Syntax.PROTO_3, 
      null, 
      "/Users/dev/project/app/server/go/protocols/proto-app-base-api-invite/invite.proto"
    ) {
      public override fun encodedSize(`value`: SearchUserByUidRsp): Int {
        // The size is the kept unknown bytes plus, for each present field, its tag, length prefix
        // and payload.
        var size = value.unknownFields.size
        if (value.result != null) size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
        if (value.user != null) size += InviteUser.ADAPTER.encodedSizeWithTag(10, value.user)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SearchUserByUidRsp): Unit {
        // Fields are written in tag order, 1 and then 10, and the unknown bytes follow them.
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
        if (value.user != null) InviteUser.ADAPTER.encodeWithTag(writer, 10, value.user)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: SearchUserByUidRsp): Unit {
        // A reverse writer fills its output back to front, so writing in the opposite order gives
        // the same byte layout as forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.user != null) InviteUser.ADAPTER.encodeWithTag(writer, 10, value.user)
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
      }

      public override fun decode(reader: ProtoReader): SearchUserByUidRsp {
        var result: Result? = null
        var user: InviteUser? = null
        // forEachTag returns the bytes of unrecognised tags. If tag 1 or 10 repeats, the later
        // value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> result = Result.ADAPTER.decode(reader)
            10 -> user = InviteUser.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SearchUserByUidRsp(
          result = result,
          user = user,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted through their own adapters, and unknown bytes are dropped
      // because their content can't be inspected.
      public override fun redact(`value`: SearchUserByUidRsp): SearchUserByUidRsp = value.copy(
        result = value.result?.let(Result.ADAPTER::redact),
        user = value.user?.let(InviteUser.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
