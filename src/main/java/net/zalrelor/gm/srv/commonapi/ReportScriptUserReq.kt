/*
 * Holds one proto3 string field, app_pkgs, as an immutable message and converts it to and from the
 * protobuf wire format through the ADAPTER in its companion object. Encoding and sizing skip the
 * field when it is empty, so an empty string and an absent tag 1 decode to the same value. Tags
 * other than 1 are kept as unknownFields, which equals, hashCode and both encode paths carry
 * along, while redact drops them.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class ReportScriptUserReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "appPkgs",
    schemaIndex = 0,
  )
  val app_pkgs: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReportScriptUserReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this throws an AssertionError in every case; make changed values with the constructor
   * or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReportScriptUserReq) return false
    // Unknown bytes take part in equality, so two messages with the same app_pkgs but different
    // unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (app_pkgs != other.app_pkgs) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in the base class, with zero meaning not yet computed; a hash that itself
    // comes out as zero is recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + app_pkgs.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The string passes through sanitize before it goes into the text.
    result += """app_pkgs=${sanitize(app_pkgs)}"""
    return result.joinToString(prefix = "ReportScriptUserReq{", separator = ", ", postfix = "}")
  }

  fun copy(app_pkgs: String = this.app_pkgs, unknownFields: ByteString = this.unknownFields):
      ReportScriptUserReq = ReportScriptUserReq(app_pkgs, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReportScriptUserReq> = object : ProtoAdapter<ReportScriptUserReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReportScriptUserReq::class, 
      "type.googleapis.com/net.zalrelor.gm.srv.commonapi.ReportScriptUserReq", 
      Syntax.PROTO_3, 
      null, 
      "/Users/developer/project/sample/server/go/protocols/proto-sample-gm-srv-commonapi/commonapi.proto"
    ) {
      override fun encodedSize(`value`: ReportScriptUserReq): Int {
        var size = value.unknownFields.size
        // Example: app_pkgs = "abc" adds one key byte, one length byte and three content bytes,
        // five in all.
        if (value.app_pkgs != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_pkgs)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ReportScriptUserReq) {
        if (value.app_pkgs != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_pkgs)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so the unknown bytes go in first and land
      // after field 1, matching the order of the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ReportScriptUserReq) {
        writer.writeBytes(value.unknownFields)
        if (value.app_pkgs != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_pkgs)
      }

      override fun decode(reader: ProtoReader): ReportScriptUserReq {
        var app_pkgs: String = ""
        // forEachTag reads to the end of the message and returns the bytes that readUnknownField
        // collected; if tag 1 appears twice, the later value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app_pkgs = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReportScriptUserReq(
          app_pkgs = app_pkgs,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; app_pkgs is kept as it is.
      override fun redact(`value`: ReportScriptUserReq): ReportScriptUserReq = 
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
