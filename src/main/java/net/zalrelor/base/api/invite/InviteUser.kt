/*
 * An immutable proto3 message about an invited user: an optional UserInfo, two string fields
 * invite_time and total, and a list of DataItem entries, along with its Wire ProtoAdapter.
 * Encoding skips a null user and empty strings, and decoding brings those same defaults back. That
 * way an unset field reads the same before and after a round trip. Tags the decoder does not know
 * are kept in unknownFields and written back after the known fields. Changes go through copy,
 * because newBuilder always throws.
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
import com.squareup.wire.internal.sanitize

import net.zalrelor.base.api.userinfo.UserInfo

import okio.ByteString

class InviteUser(
  user: UserInfo? = null,
  invite_time: String = "",
  total: String = "",
  data_: List<DataItem> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<InviteUser, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "net.zalrelor.base.api.userinfo.UserInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  /**
   * Tag 1. A null user is omitted on the wire.
   */
  val user: UserInfo? = user

  /**
   * Tag 5. The JSON name is inviteTime, while the Kotlin name keeps the underscore.
   */
  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "inviteTime",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  /**
   * This is a plain string. Nothing here parses it or checks its format.
   */
  val invite_time: String = invite_time

  @WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  /**
   * Tag 10. It is held as a string, so any numeric meaning is left to the code that reads it.
   */
  val total: String = total

  @WireField(
    tag = 11,
    adapter = "net.zalrelor.base.api.invite.DataItem#ADAPTER",
    declaredName = "data",
    label = WireField.Label.REPEATED,
    schemaIndex = 3
  )
  /**
   * Tag 11, named data in the schema. It is copied into an immutable list, so later edits to the
   * caller's list do not show up here.
   */
  val data_: List<DataItem> = immutableCopyOf("data_", data_)

  /**
   * This always throws an AssertionError. Use copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    user: UserInfo? = this.user,
    invite_time: String = this.invite_time,
    total: String = this.total,
    data_: List<DataItem> = this.data_,
    unknownFields: ByteString = this.unknownFields,
  ): InviteUser = InviteUser(user, invite_time, total, data_, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InviteUser) return false
    if (unknownFields != other.unknownFields) return false
    if (user != other.user) return false
    if (invite_time != other.invite_time) return false
    if (total != other.total) return false
    if (data_ != other.data_) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode after the first call. Because 0 stands for not computed,
   * a hash that really is 0 gets recomputed every time.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null user adds 0 through Kotlin's nullable hashCode.
      result = result * 37 + user.hashCode()
      result = result * 37 + invite_time.hashCode()
      result = result * 37 + total.hashCode()
      result = result * 37 + data_.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (user != null) result += """user=$user"""
    // The two strings are always printed, even when empty, and they pass through sanitize first.
    // user and data_ appear only when set.
    result += """invite_time=${sanitize(invite_time)}"""
    result += """total=${sanitize(total)}"""
    if (data_.isNotEmpty()) result += """data_=$data_"""
    return result.joinToString(prefix = "InviteUser{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InviteUser> = object : ProtoAdapter<InviteUser>(
      FieldEncoding.LENGTH_DELIMITED, 
      InviteUser::class, 
      "type.googleapis.com/net.zalrelor.base.api.invite.InviteUser", 
      Syntax.PROTO_3, 
      null, 
      "/Users/dev/project/app/server/go/protocols/proto-base-api-invite/invite.proto"
    ) {
      override fun encodedSize(`value`: InviteUser): Int {
        var size = value.unknownFields.size
        if (value.user != null) size += UserInfo.ADAPTER.encodedSizeWithTag(1, value.user)
        // An empty string is the proto3 default, so it costs nothing. For example, a total of "12"
        // adds 4 bytes: one tag byte, one length byte and two data bytes.
        if (value.invite_time != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.invite_time)
        if (value.total != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.total)
        // The repeated adapter adds nothing for an empty list.
        size += DataItem.ADAPTER.asRepeated().encodedSizeWithTag(11, value.data_)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: InviteUser) {
        if (value.user != null) UserInfo.ADAPTER.encodeWithTag(writer, 1, value.user)
        if (value.invite_time != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.invite_time)
        if (value.total != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.total)
        DataItem.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.data_)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written from last to first because the reverse writer fills its buffer
      // backwards. The result is the same byte order as encode.
      override fun encode(writer: ReverseProtoWriter, `value`: InviteUser) {
        writer.writeBytes(value.unknownFields)
        DataItem.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.data_)
        if (value.total != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.total)
        if (value.invite_time != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.invite_time)
        if (value.user != null) UserInfo.ADAPTER.encodeWithTag(writer, 1, value.user)
      }

      override fun decode(reader: ProtoReader): InviteUser {
        var user: UserInfo? = null
        // These defaults match what encode leaves out, so an absent field decodes back to "" or
        // null.
        var invite_time: String = ""
        var total: String = ""
        val data_ = mutableListOf<DataItem>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier value and is not merged with it.
            1 -> user = UserInfo.ADAPTER.decode(reader)
            5 -> invite_time = ProtoAdapter.STRING.decode(reader)
            10 -> total = ProtoAdapter.STRING.decode(reader)
            // Each tag-11 record adds one element, in the order it was received.
            11 -> data_.add(DataItem.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return InviteUser(
          user = user,
          invite_time = invite_time,
          total = total,
          data_ = data_,
          unknownFields = unknownFields
        )
      }

      // Redaction goes into user and into each DataItem through their adapters and drops
      // unknownFields. The two strings stay unchanged.
      override fun redact(`value`: InviteUser): InviteUser = value.copy(
        user = value.user?.let(UserInfo.ADAPTER::redact),
        data_ = value.data_.redactElements(DataItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
