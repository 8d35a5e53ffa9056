/*
 * Models a proto3 response made of a nested Result plus four scalar fields and serializes it
 * through the companion ADAPTER. Forward encoding walks tags 1 to 5 in order, skipping a null
 * Result and any empty string or zero number, then appends the unknown bytes; the reverse-writer
 * path does the same steps backwards so the finished bytes come out in the same layout. decode
 * starts every field at its default, fills in the tags it knows and collects the rest as
 * unknownFields. redact clears unknown bytes here and, through Result.ADAPTER, inside the nested
 * Result too.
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
import common.Result
import okio.ByteString

/**
 * result is the only nullable field; null means tag 1 is absent, whereas the other fields use an
 * empty string or zero as their absent value.
 */
class UpgradeInfoRsp(
  @field:WireField(
    tag = 1,
    adapter = "common.Result#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val result: Result? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val upgradeContent: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val upgradeUrl: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val force: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val latestVersionCode: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpgradeInfoRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Throws in every case; use copy or the constructor for changed values.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpgradeInfoRsp) return false
    // Unknown bytes are compared first, then each field in tag order; result is compared with its
    // own equals, and two nulls match.
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    if (upgradeContent != other.upgradeContent) return false
    if (upgradeUrl != other.upgradeUrl) return false
    if (force != other.force) return false
    if (latestVersionCode != other.latestVersionCode) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // this.result is needed because the local var result shadows the property, and a null Result
      // adds zero; with unknown-bytes hash h and a null result this step gives h * 37.
      result = result * 37 + (this.result?.hashCode() ?: 0)
      result = result * 37 + upgradeContent.hashCode()
      result = result * 37 + upgradeUrl.hashCode()
      result = result * 37 + force.hashCode()
      result = result * 37 + latestVersionCode.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null result is left out of the text, but the string and number fields are printed even at
    // their defaults, with the strings run through sanitize.
    if (this.result != null) result += """result=${this.result}"""
    result += """upgradeContent=${sanitize(upgradeContent)}"""
    result += """upgradeUrl=${sanitize(upgradeUrl)}"""
    result += """force=$force"""
    result += """latestVersionCode=$latestVersionCode"""
    return result.joinToString(prefix = "UpgradeInfoRsp{", separator = ", ", postfix = "}")
  }

  /**
   * Every parameter defaults to the current value, so copy(force = 1) changes only force and
   * passes on the same Result reference and unknown bytes.
   */
  fun copy(
    result: Result? = this.result,
    upgradeContent: String = this.upgradeContent,
    upgradeUrl: String = this.upgradeUrl,
    force: Int = this.force,
    latestVersionCode: Long = this.latestVersionCode,
    unknownFields: ByteString = this.unknownFields,
  ): UpgradeInfoRsp = UpgradeInfoRsp(result, upgradeContent, upgradeUrl, force, latestVersionCode,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpgradeInfoRsp> = object : ProtoAdapter<UpgradeInfoRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpgradeInfoRsp::class, 
      "type.googleapis.com/net.zalrelor.gm.srv.commonapi.UpgradeInfoRsp", 
      Syntax.PROTO_3, 
      null, 
      "/Users/developer/project/sample/server/go/protocols/proto-sample-gm-srv-commonapi/commonapi.proto"
    ) {
      override fun encodedSize(`value`: UpgradeInfoRsp): Int {
        var size = value.unknownFields.size
        // The nested Result is measured together with its tag by its own adapter.
        if (value.result != null) size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
        if (value.upgradeContent != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.upgradeContent)
        if (value.upgradeUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.upgradeUrl)
        if (value.force != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.force)
        // Example: latestVersionCode = 300 adds one key byte and a two-byte varint, three in all;
        // a negative force or latestVersionCode takes ten varint bytes plus the key.
        if (value.latestVersionCode != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.latestVersionCode)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UpgradeInfoRsp) {
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
        if (value.upgradeContent != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.upgradeContent)
        if (value.upgradeUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.upgradeUrl)
        if (value.force != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.force)
        if (value.latestVersionCode != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.latestVersionCode)
        writer.writeBytes(value.unknownFields)
      }

      // Steps run in reverse tag order with unknown bytes first because the reverse writer fills
      // from the back; the finished bytes then read tags 1 through 5 followed by the unknown
      // bytes, as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: UpgradeInfoRsp) {
        writer.writeBytes(value.unknownFields)
        if (value.latestVersionCode != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.latestVersionCode)
        if (value.force != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.force)
        if (value.upgradeUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.upgradeUrl)
        if (value.upgradeContent != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.upgradeContent)
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
      }

      override fun decode(reader: ProtoReader): UpgradeInfoRsp {
        var `result`: Result? = null
        var upgradeContent: String = ""
        var upgradeUrl: String = ""
        var force: Int = 0
        var latestVersionCode: Long = 0L
        // Any tag outside 1 to 5 is read into the unknown bytes returned by forEachTag; if a tag
        // appears twice the later value replaces the earlier one, and for tag 1 the nested Result
        // is replaced rather than merged.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> `result` = Result.ADAPTER.decode(reader)
            2 -> upgradeContent = ProtoAdapter.STRING.decode(reader)
            3 -> upgradeUrl = ProtoAdapter.STRING.decode(reader)
            4 -> force = ProtoAdapter.INT32.decode(reader)
            5 -> latestVersionCode = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpgradeInfoRsp(
          result = result,
          upgradeContent = upgradeContent,
          upgradeUrl = upgradeUrl,
          force = force,
          latestVersionCode = latestVersionCode,
          unknownFields = unknownFields
        )
      }

      // When present, the nested Result is redacted by its own adapter and the unknown bytes are
      // dropped; the string and number fields are kept as they are.
      override fun redact(`value`: UpgradeInfoRsp): UpgradeInfoRsp = value.copy(
        result = value.result?.let(Result.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
