/*
 * Holds a height and weight as floats and six text values as an immutable proto3 message, and
 * converts it to and from wire bytes through the companion ADAPTER. Decoding starts every field at
 * its default and fills them tag by tag. Encoding writes only the fields that differ from 0f or
 * the empty string, and then writes any unknown bytes kept from decoding. encodedSize, both encode
 * methods and decode use the same tag numbers, 1 to 8, and these must stay identical across all
 * four.
 */
package net.zalrelor.base.api.userinfo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every property defaults to its proto3 zero value, 0f or the empty string. The adapter leaves
 * exactly these values out of the output, so an absent field decodes back to the same default.
 * unknownFields holds the bytes of tags this class does not declare.
 */
class UserExtraInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val height: Float = 0f,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val weight: Float = 0f,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val income: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val education: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val province: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val city: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val occupation: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val declaration: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserExtraInfo, Nothing>(ADAPTER, unknownFields) {
  // Always throws, so callers derive a changed message through copy instead; the Nothing builder
  // type in the superclass matches this.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Each argument defaults to the current value, so copy(city = "x") keeps the other seven fields
  // and the unknown bytes unchanged.
  fun copy(
    height: Float = this.height,
    weight: Float = this.weight,
    income: String = this.income,
    education: String = this.education,
    province: String = this.province,
    city: String = this.city,
    occupation: String = this.occupation,
    declaration: String = this.declaration,
    unknownFields: ByteString = this.unknownFields,
  ): UserExtraInfo = UserExtraInfo(height, weight, income, education, province, city, occupation,
      declaration, unknownFields)

  // Unknown bytes count toward equality, so two messages with the same eight fields but different
  // preserved unknown tags are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserExtraInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (height != other.height) return false
    if (weight != other.weight) return false
    if (income != other.income) return false
    if (education != other.education) return false
    if (province != other.province) return false
    if (city != other.city) return false
    if (occupation != other.occupation) return false
    if (declaration != other.declaration) return false
    return true
  }

  // Caches the result in the inherited hashCode field, where 0 means not yet computed. Each step
  // multiplies by 37 and adds the next field's hash in declaration order, so messages that are
  // equal by equals get equal hashes.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + height.hashCode()
      result = result * 37 + weight.hashCode()
      result = result * 37 + income.hashCode()
      result = result * 37 + education.hashCode()
      result = result * 37 + province.hashCode()
      result = result * 37 + city.hashCode()
      result = result * 37 + occupation.hashCode()
      result = result * 37 + declaration.hashCode()
      hashCode = result
    }
    return result
  }

  // Floats are printed directly and strings pass through sanitize; every field is listed, even
  // when it holds its default.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """height=$height"""
    result += """weight=$weight"""
    result += """income=${sanitize(income)}"""
    result += """education=${sanitize(education)}"""
    result += """province=${sanitize(province)}"""
    result += """city=${sanitize(city)}"""
    result += """occupation=${sanitize(occupation)}"""
    result += """declaration=${sanitize(declaration)}"""
    return result.joinToString(prefix = "UserExtraInfo{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserExtraInfo> = object : ProtoAdapter<UserExtraInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserExtraInfo::class, 
      "type.googleapis.com/net.zalrelor.base.api.userinfo.UserExtraInfo",
      Syntax.PROTO_3, 
      null, 
      "/Users/dev/project/app/server/go/protocols/proto-base-api-userinfo/userinfo.proto"
    ) {
      // Must equal the byte count that encode produces, because writers use it for the length
      // prefix. For example, height 1.5f adds 5 (one key byte plus four float bytes), and income
      // "abc" adds 5 (key byte, one length byte, three bytes).
      override fun encodedSize(value: UserExtraInfo): Int {
        var size = value.unknownFields.size
        if (!value.height.equals(0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.height)
        if (!value.weight.equals(0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.weight)
        if (value.income != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.income)
        if (value.education != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.education)
        if (value.province != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.province)
        if (value.city != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.city)
        if (value.occupation != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.occupation)
        if (value.declaration != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.declaration)
        return size
      }

      // Writes fields in ascending tag order and appends the preserved unknown bytes last; a field
      // at its default is skipped, just as in encodedSize.
      override fun encode(writer: ProtoWriter, value: UserExtraInfo) {
        if (!value.height.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.height)
        if (!value.weight.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.weight)
        if (value.income != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.income)
        if (value.education != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.education)
        if (value.province != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.province)
        if (value.city != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.city)
        if (value.occupation != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.occupation)
        if (value.declaration != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
            value.declaration)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse of the
      // forward encoder: unknown bytes first, then tags 8 down to 1. The final byte order comes
      // out the same.
      override fun encode(writer: ReverseProtoWriter, value: UserExtraInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.declaration != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.declaration)
        if (value.occupation != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.occupation)
        if (value.city != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.city)
        if (value.province != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.province)
        if (value.education != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.education)
        if (value.income != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.income)
        if (!value.weight.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.weight)
        if (!value.height.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.height)
      }

      // Each local starts at its default, so any tag missing from the input keeps that default.
      override fun decode(reader: ProtoReader): UserExtraInfo {
        var height = 0f
        var weight = 0f
        var income = ""
        var education = ""
        var province = ""
        var city = ""
        var occupation = ""
        var declaration = ""
        // forEachTag reads fields until the message ends and returns the bytes gathered by
        // readUnknownField, so unknown tags survive a decode and re-encode. If a tag occurs twice,
        // the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> height = ProtoAdapter.FLOAT.decode(reader)
            2 -> weight = ProtoAdapter.FLOAT.decode(reader)
            3 -> income = ProtoAdapter.STRING.decode(reader)
            4 -> education = ProtoAdapter.STRING.decode(reader)
            5 -> province = ProtoAdapter.STRING.decode(reader)
            6 -> city = ProtoAdapter.STRING.decode(reader)
            7 -> occupation = ProtoAdapter.STRING.decode(reader)
            8 -> declaration = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserExtraInfo(
          height = height,
          weight = weight,
          income = income,
          education = education,
          province = province,
          city = city,
          occupation = occupation,
          declaration = declaration,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown bytes; all eight declared fields keep their values, because none is
      // marked for redaction.
      override fun redact(value: UserExtraInfo): UserExtraInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
