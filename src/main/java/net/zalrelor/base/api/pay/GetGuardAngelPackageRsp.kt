/*
 * Holds a proto3 response message and converts it to and from protobuf bytes through the Wire
 * library. The message has a Result, a repeated list of GuardAnglePackageItem, an optional
 * GuardAnglePrivilege and an agreement URL string. Values are built through the constructor or
 * copy. The companion ADAPTER does all sizing, encoding, decoding and redaction, so encodedSize
 * and both encode overloads must skip exactly the same default values. Fields this class does not
 * know are kept as raw bytes in unknownFields, written out after the known fields, and counted in
 * equals and hashCode.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize

import common.Result

import okio.ByteString

/**
 * Every field has a proto3 default (null, empty list or empty string), so an instance built with
 * no arguments encodes to nothing beyond its unknown fields.
 */
class GetGuardAngelPackageRsp(
  result: Result? = null,
  list: List<GuardAnglePackageItem> = emptyList(),
  privilege: GuardAnglePrivilege? = null,
  agreement_url: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetGuardAngelPackageRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * OMIT_IDENTITY means the field is written only when it differs from its default, which here
   * means non-null; the adapter's null checks carry this out.
   */
  @field:WireField(
    tag = 1,
    adapter = "common.Result#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val result: Result? = result

  /**
   * 守护包
   */
  @field:WireField(
    tag = 10,
    adapter = "net.zalrelor.base.api.pay.GuardAnglePackageItem#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1
  )
  /**
   * REPEATED means each element goes on the wire as its own tag-10 entry, and an empty list writes
   * no bytes at all.
   */
  val list: List<GuardAnglePackageItem> = immutableCopyOf("list", list)

  /**
   * 守护特权
   */
  @field:WireField(
    tag = 11,
    adapter = "net.zalrelor.base.api.pay.GuardAnglePrivilege#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val privilege: GuardAnglePrivilege? = privilege

  /**
   * 守护协议地址
   */
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "agreementUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  /**
   * Written only when non-empty; jsonName gives the camel-case key used for this field in JSON
   * form.
   */
  val agreement_url: String = agreement_url

  /**
   * Always throws; instances are changed only by building new ones through the constructor or
   * copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns a new message where each omitted argument keeps this instance's value; redact uses
   * this to replace only nested messages and set unknownFields to ByteString.EMPTY.
   */
  fun copy(
    result: Result? = this.result,
    list: List<GuardAnglePackageItem> = this.list,
    privilege: GuardAnglePrivilege? = this.privilege,
    agreement_url: String = this.agreement_url,
    unknownFields: ByteString = this.unknownFields
  ): GetGuardAngelPackageRsp = GetGuardAngelPackageRsp(result, list, privilege, agreement_url,
      unknownFields)

  /**
   * Unknown fields take part in equality, so two messages with the same known fields but different
   * unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetGuardAngelPackageRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    if (list != other.list) return false
    if (privilege != other.privilege) return false
    if (agreement_url != other.agreement_url) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed, so a hash that really
    // comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in with a multiplier of 37, counting null as 0, in the same order
      // that equals checks them.
      result = result * 37 + (this.result?.hashCode() ?: 0)
      result = result * 37 + list.hashCode()
      result = result * 37 + (this.privilege?.hashCode() ?: 0)
      result = result * 37 + agreement_url.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (this.result != null) result += """result=${this.result}"""
    if (list.isNotEmpty()) result += """list=$list"""
    if (privilege != null) result += """privilege=$privilege"""
    // agreement_url is always printed, even when empty, and passes through sanitize; the other
    // fields appear only when set, so a message holding just a privilege prints privilege and
    // agreement_url.
    result += """agreement_url=${sanitize(agreement_url)}"""
    return result.joinToString(prefix = "GetGuardAngelPackageRsp{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetGuardAngelPackageRsp> = object :
        ProtoAdapter<GetGuardAngelPackageRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetGuardAngelPackageRsp::class, 
      "type.googleapis.com/net.zalrelor.base.api.pay.GetGuardAngelPackageRsp", 
      PROTO_3, 
      null, 
      "/Users/dev/project/server/go/protocols/proto-base-api-pay/pay.proto"
    ) {
      // Must add up exactly the bytes encode writes, using the same skip conditions, or a size
      // taken from here will not match the encoded output.
      override fun encodedSize(value: GetGuardAngelPackageRsp): Int {
        var size = value.unknownFields.size
        if (value.result != null)
            size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
        size += GuardAnglePackageItem.ADAPTER.asRepeated().encodedSizeWithTag(10, value.list)
        if (value.privilege != null)
            size += GuardAnglePrivilege.ADAPTER.encodedSizeWithTag(11, value.privilege)
        if (value.agreement_url != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.agreement_url)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetGuardAngelPackageRsp) {
        if (value.result != null)
            Result.ADAPTER.encodeWithTag(writer, 1, value.result)
        GuardAnglePackageItem.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.list)
        if (value.privilege != null)
            GuardAnglePrivilege.ADAPTER.encodeWithTag(writer, 11, value.privilege)
        if (value.agreement_url != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 15, value.agreement_url)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields go in reverse order, unknown
      // bytes first and tag 1 last, giving the same final layout as the forward encode: 1, 10, 11,
      // 15, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: GetGuardAngelPackageRsp) {
        writer.writeBytes(value.unknownFields)
        if (value.agreement_url != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 15, value.agreement_url)
        if (value.privilege != null)
            GuardAnglePrivilege.ADAPTER.encodeWithTag(writer, 11, value.privilege)
        GuardAnglePackageItem.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.list)
        if (value.result != null)
            Result.ADAPTER.encodeWithTag(writer, 1, value.result)
      }

      override fun decode(reader: ProtoReader): GetGuardAngelPackageRsp {
        var result: Result? = null
        val list = mutableListOf<GuardAnglePackageItem>()
        var privilege: GuardAnglePrivilege? = null
        var agreement_url: String = ""
        // forEachTag walks every field and returns the bytes of those handed to readUnknownField;
        // a repeated tag 1, 11 or 15 overwrites the earlier value, while each tag 10 appends in
        // wire order.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> result = Result.ADAPTER.decode(reader)
            10 -> list.add(GuardAnglePackageItem.ADAPTER.decode(reader))
            11 -> privilege = GuardAnglePrivilege.ADAPTER.decode(reader)
            15 -> agreement_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetGuardAngelPackageRsp(
          result = result,
          list = list,
          privilege = privilege,
          agreement_url = agreement_url,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted through their own adapters and unknown fields are dropped,
      // while agreement_url is kept unchanged.
      override fun redact(value: GetGuardAngelPackageRsp): GetGuardAngelPackageRsp = value.copy(
        result = value.result?.let(Result.ADAPTER::redact),
        list = value.list.redactElements(GuardAnglePackageItem.ADAPTER),
        privilege = value.privilege?.let(GuardAnglePrivilege.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version number for Java serialization of this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
