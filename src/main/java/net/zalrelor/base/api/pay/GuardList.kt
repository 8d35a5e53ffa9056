/*
 * Holds a proto3 message that joins an optional UserInfo, a float intimacy, title and icon strings
 * and an optional GuardTips, and supplies the ProtoAdapter that sizes, encodes, decodes and
 * redacts it. encodedSize, both encode methods and decode all apply the same defaults. A null
 * message, a zero float or an empty string is neither counted nor written, and an absent tag
 * decodes back to that default. Nested user and tips go through their own types' adapters, so
 * their layout is set there. Unrecognised tags survive a decode and encode round trip in
 * unknownFields, which equality and hashing also compare.
 */
package net.zalrelor.base.api.pay

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import net.zalrelor.base.api.userinfo.UserInfo
import okio.ByteString

class GuardList(
  user: UserInfo? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val intimacy: Float = 0.0f,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val title: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val icon: String = "",
  tips: GuardTips? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GuardList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "net.zalrelor.base.api.userinfo.UserInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  /**
   * Null means tag 1 was absent. hashCode counts a null user as 0, and toString leaves it out.
   */
  val user: UserInfo? = user

  @field:WireField(
    tag = 5,
    adapter = "net.zalrelor.base.api.pay.GuardTips#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  /**
   * Follows the same null rules as user, for tag 5.
   */
  val tips: GuardTips? = tips

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GuardList) return false
    if (unknownFields != other.unknownFields) return false
    if (user != other.user) return false
    if (intimacy != other.intimacy) return false
    if (title != other.title) return false
    if (icon != other.icon) return false
    if (tips != other.tips) return false
    return true
  }

  /**
   * The hash is cached in the base-class field, where 0 means not yet computed. Each step
   * multiplies the running value by 37 and adds the next field's hash, with null user or tips
   * adding 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (user?.hashCode() ?: 0)
      result = result * 37 + intimacy.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + icon.hashCode()
      result = result * 37 + (tips?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (user != null) result += """user=$user"""
    // intimacy, title and icon are printed even at their defaults, while user and tips appear only
    // when not null.
    result += """intimacy=$intimacy"""
    result += """title=${sanitize(title)}"""
    result += """icon=${sanitize(icon)}"""
    if (tips != null) result += """tips=$tips"""
    return result.joinToString(prefix = "GuardList{", separator = ", ", postfix = "}")
  }

  fun copy(
    user: UserInfo? = this.user,
    intimacy: Float = this.intimacy,
    title: String = this.title,
    icon: String = this.icon,
    tips: GuardTips? = this.tips,
    unknownFields: ByteString = this.unknownFields,
  ): GuardList = GuardList(user, intimacy, title, icon, tips, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GuardList> = object : ProtoAdapter<GuardList>(
      FieldEncoding.LENGTH_DELIMITED, 
      GuardList::class, 
      "type.googleapis.com/net.zalrelor.base.api.pay.GuardList", 
      PROTO_3, 
      null, 
      "/Users/developer/project/sample/server/go/protocols/proto-sample-base-api-pay/pay.proto"
    ) {
      // Must agree byte for byte with what encode writes. For example, with only intimacy = 1.5f
      // and title "vip" set, the float adds a one-byte key plus four fixed bytes (5), and the
      // title adds a key byte, a length byte and three data bytes (5), giving 10 plus any
      // unknown-field bytes.
      override fun encodedSize(value: GuardList): Int {
        var size = value.unknownFields.size
        if (value.user != null) size += UserInfo.ADAPTER.encodedSizeWithTag(1, value.user)
        if (!value.intimacy.equals(0.0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.intimacy)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
        if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.icon)
        if (value.tips != null) size += GuardTips.ADAPTER.encodedSizeWithTag(5, value.tips)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GuardList) {
        if (value.user != null) UserInfo.ADAPTER.encodeWithTag(writer, 1, value.user)
        if (!value.intimacy.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.intimacy)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.icon)
        if (value.tips != null) GuardTips.ADAPTER.encodeWithTag(writer, 5, value.tips)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so fields go from tag 5 down to tag 1 after the
      // unknown bytes. The final output then matches the forward encode's order.
      override fun encode(writer: ReverseProtoWriter, value: GuardList) {
        writer.writeBytes(value.unknownFields)
        if (value.tips != null) GuardTips.ADAPTER.encodeWithTag(writer, 5, value.tips)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.icon)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
        if (!value.intimacy.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.intimacy)
        if (value.user != null) UserInfo.ADAPTER.encodeWithTag(writer, 1, value.user)
      }

      override fun decode(reader: ProtoReader): GuardList {
        var user: UserInfo? = null
        var intimacy: Float = 0.0f
        var title: String = ""
        var icon: String = ""
        var tips: GuardTips? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 or tag 5 appears more than once, the later nested message replaces the
            // earlier one rather than merging with it. The scalars likewise keep the last value
            // read.
            1 -> user = UserInfo.ADAPTER.decode(reader)
            2 -> intimacy = ProtoAdapter.FLOAT.decode(reader)
            3 -> title = ProtoAdapter.STRING.decode(reader)
            4 -> icon = ProtoAdapter.STRING.decode(reader)
            5 -> tips = GuardTips.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GuardList(
          user = user,
          intimacy = intimacy,
          title = title,
          icon = icon,
          tips = tips,
          unknownFields = unknownFields
        )
      }

      // Runs user and tips through their own adapters' redact when they are present, keeps the
      // float and both strings unchanged, and clears unknownFields.
      override fun redact(value: GuardList): GuardList = value.copy(
        user = value.user?.let(UserInfo.ADAPTER::redact),
        tips = value.tips?.let(GuardTips.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
