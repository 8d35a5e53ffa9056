/*
 * GetRegisterRandomRsp is an immutable proto3 message holding an optional Result and six repeated
 * string lists, with ADAPTER turning it to and from bytes. Both encode methods write field 1
 * first, then tags 2 to 7 in order, then any unrecognized bytes, and encodedSize adds up the same
 * parts. Decode appends each repeated entry to its list in the order it arrives, keeps the last
 * tag-1 value, and saves unknown tags so a later encode writes them back. Instances are never
 * changed in place: copy and redact build new objects through the constructor, and newBuilder
 * always throws.
 */
package net.zalrelor.base.api.login

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import common.Result
import okio.ByteString

/**
 * The list parameters are plain constructor arguments. Each one is passed through immutableCopyOf
 * into a property of the same name, so the object does not hold the caller's list itself. Because
 * result is OMIT_IDENTITY, a null result means field 1 is absent, and it is neither encoded nor
 * printed.
 */
class GetRegisterRandomRsp(
  @field:WireField(
    tag = 1,
    adapter = "common.Result#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY
  )
  val result: Result? = null,
  male_names: List<String> = emptyList(),
  female_names: List<String> = emptyList(),
  male_names_prefix: List<String> = emptyList(),
  female_names_prefix: List<String> = emptyList(),
  male_icons: List<String> = emptyList(),
  female_icons: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetRegisterRandomRsp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.REPEATED,
    jsonName = "maleNames"
  )
  /**
   * Every list property follows the same pattern: the property shadows its parameter, and tags 2
   * to 7 line up with the order of the parameters.
   */
  val male_names: List<String> = immutableCopyOf("male_names", male_names)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
    label = WireField.Label.REPEATED,
    jsonName = "femaleNames"
  )
  val female_names: List<String> = immutableCopyOf("female_names", female_names)

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
    label = WireField.Label.REPEATED,
    jsonName = "maleNamesPrefix"
  )
  val male_names_prefix: List<String> = immutableCopyOf("male_names_prefix",
      male_names_prefix)

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 4,
    label = WireField.Label.REPEATED,
    jsonName = "femaleNamesPrefix"
  )
  val female_names_prefix: List<String> = immutableCopyOf("female_names_prefix",
      female_names_prefix)

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 5,
    label = WireField.Label.REPEATED,
    jsonName = "maleIcons"
  )
  val male_icons: List<String> = immutableCopyOf("male_icons", male_icons)

  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 6,
    label = WireField.Label.REPEATED,
    jsonName = "femaleIcons"
  )
  val female_icons: List<String> = immutableCopyOf("female_icons", female_icons)

  /**
   * Calling this always throws an AssertionError. To get a changed instance, use copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  /**
   * Lists are compared element by element and in order, so the same names in a different order
   * make the messages unequal. Unknown fields are also compared, so two messages whose known
   * fields match but whose unknown bytes differ are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetRegisterRandomRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    if (male_names != other.male_names) return false
    if (female_names != other.female_names) return false
    if (male_names_prefix != other.male_names_prefix) return false
    if (female_names_prefix != other.female_names_prefix) return false
    if (male_icons != other.male_icons) return false
    if (female_icons != other.female_icons) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, and 0 means "not computed yet". A message
   * whose hash really is 0 is therefore recomputed on every call. Each step multiplies by 37 and
   * adds the next part, and Int overflow simply wraps around.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (this.result?.hashCode() ?: 0)
      result = result * 37 + male_names.hashCode()
      result = result * 37 + female_names.hashCode()
      result = result * 37 + male_names_prefix.hashCode()
      result = result * 37 + female_names_prefix.hashCode()
      result = result * 37 + male_icons.hashCode()
      result = result * 37 + female_icons.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null and empty fields are left out of the string, so a message with nothing set prints
   * GetRegisterRandomRsp{}. List contents go through sanitize before they are added.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (this.result != null) result += """result=${this.result}"""
    if (male_names.isNotEmpty()) result += """male_names=${sanitize(male_names)}"""
    if (female_names.isNotEmpty()) result += """female_names=${sanitize(female_names)}"""
    if (male_names_prefix.isNotEmpty()) result +=
        """male_names_prefix=${sanitize(male_names_prefix)}"""
    if (female_names_prefix.isNotEmpty()) result +=
        """female_names_prefix=${sanitize(female_names_prefix)}"""
    if (male_icons.isNotEmpty()) result += """male_icons=${sanitize(male_icons)}"""
    if (female_icons.isNotEmpty()) result += """female_icons=${sanitize(female_icons)}"""
    return result.joinToString(prefix = "GetRegisterRandomRsp{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument you leave out keeps its current value. The new object is built through the
   * constructor, so any lists you pass are run through immutableCopyOf again.
   */
  fun copy(
    result: Result? = this.result,
    male_names: List<String> = this.male_names,
    female_names: List<String> = this.female_names,
    male_names_prefix: List<String> = this.male_names_prefix,
    female_names_prefix: List<String> = this.female_names_prefix,
    male_icons: List<String> = this.male_icons,
    female_icons: List<String> = this.female_icons,
    unknownFields: ByteString = this.unknownFields
  ): GetRegisterRandomRsp = GetRegisterRandomRsp(result, male_names, female_names,
      male_names_prefix, female_names_prefix, male_icons, female_icons, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    // This adapter is the one passed to the Message superclass and used by copy, encode and
    // decode. It is declared LENGTH_DELIMITED, so when it is nested inside another message it is
    // written with a length prefix.
    @JvmField
    val ADAPTER: ProtoAdapter<GetRegisterRandomRsp> = object :
        ProtoAdapter<GetRegisterRandomRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetRegisterRandomRsp::class, 
      "type.googleapis.com/net.zalrelor.base.api.login.GetRegisterRandomRsp", 
      Syntax.PROTO_3, 
      null, 
      "/Users/developer/projects/l4/go-server/protocols/proto-example-base-api-login/login.proto"
    ) {
      // The result must equal the number of bytes the encode methods write. Any change to which
      // fields are written has to be made in both places. For example, male_names set to ["ab"]
      // adds 4 bytes: key 18 ((2<<3)|2), length 1, then 2 bytes of text. An empty list adds
      // nothing.
      override fun encodedSize(`value`: GetRegisterRandomRsp): Int {
        var size = value.unknownFields.size
        if (value.result != null) size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.male_names)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.female_names)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.male_names_prefix)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.female_names_prefix)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.male_icons)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.female_icons)
        return size
      }

      // Each string in a list is written as its own tag-and-length record, because strings cannot
      // be packed. The unknown fields go last, so they keep their place after the known fields.
      override fun encode(writer: ProtoWriter, `value`: GetRegisterRandomRsp) {
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.male_names)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.female_names)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.male_names_prefix)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.female_names_prefix)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.male_icons)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.female_icons)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds its output from back to front. Writing the unknown fields first
      // and then tags 7 down to 1 produces the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: GetRegisterRandomRsp) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.female_icons)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.male_icons)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.female_names_prefix)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.male_names_prefix)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.female_names)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.male_names)
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
      }

      // Lists start empty and result starts null, so any field missing from the input decodes to
      // the constructor's default.
      override fun decode(reader: ProtoReader): GetRegisterRandomRsp {
        var result: Result? = null
        val male_names = mutableListOf<String>()
        val female_names = mutableListOf<String>()
        val male_names_prefix = mutableListOf<String>()
        val female_names_prefix = mutableListOf<String>()
        val male_icons = mutableListOf<String>()
        val female_icons = mutableListOf<String>()
        // forEachTag runs the block once for each field record and returns the bytes of any
        // records passed to readUnknownField. Those bytes become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each new value replaces the earlier one, so the
            // last one read wins.
            1 -> result = Result.ADAPTER.decode(reader)
            // Repeated tags 2 to 7 may be spread across the input or interleaved. Each entry is
            // appended to its list in the order it is read.
            2 -> male_names.add(ProtoAdapter.STRING.decode(reader))
            3 -> female_names.add(ProtoAdapter.STRING.decode(reader))
            4 -> male_names_prefix.add(ProtoAdapter.STRING.decode(reader))
            5 -> female_names_prefix.add(ProtoAdapter.STRING.decode(reader))
            6 -> male_icons.add(ProtoAdapter.STRING.decode(reader))
            7 -> female_icons.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetRegisterRandomRsp(
          result = result,
          male_names = male_names,
          female_names = female_names,
          male_names_prefix = male_names_prefix,
          female_names_prefix = female_names_prefix,
          male_icons = male_icons,
          female_icons = female_icons,
          unknownFields = unknownFields
        )
      }

      // The string lists are kept as they are. Only result is passed through its own adapter's
      // redact, and unknownFields is cleared, so the unrecognized bytes are dropped from the
      // redacted copy.
      override fun redact(`value`: GetRegisterRandomRsp): GetRegisterRandomRsp = value.copy(
        result = value.result?.let(Result.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
