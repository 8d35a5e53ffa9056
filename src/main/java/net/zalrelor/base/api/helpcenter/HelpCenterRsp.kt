/*
 * A proto3 response message holding an optional common Result under tag 1 and a repeated list of
 * HelpCenterTab under tag 2, plus retained unknown bytes. The constructor stores a read-only copy
 * of the tab list. The companion ADAPTER sizes, encodes and decodes these fields, delegating each
 * element to Result.ADAPTER or HelpCenterTab.ADAPTER. Redaction goes deeper than in the question
 * and request messages: it also redacts the nested result and every tab.
 */
package net.zalrelor.base.api.helpcenter

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import common.Result
import okio.ByteString

class HelpCenterRsp(
  @field:WireField(
    tag = 1,
    adapter = "common.Result#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val result: Result? = null,
  tabList: List<HelpCenterTab> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HelpCenterRsp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "net.zalrelor.base.api.helpcenter.HelpCenterTab#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1
  )
  /**
   * immutableCopyOf stores a read-only copy, so later changes to the caller's list, or to the
   * mutable list built in decode, do not show through.
   */
  val tabList: List<HelpCenterTab> = immutableCopyOf("tabList", tabList)

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The tab lists are compared element by element in order, and unknown bytes also take part.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HelpCenterRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    if (tabList != other.tabList) return false
    return true
  }

  /**
   * The local variable result shadows the property, which is why the property is reached as
   * this.result. As in the question message, a cached 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null result contributes 0 here, because Kotlin's hashCode on a nullable value returns 0
      // for null.
      result = result * 37 + this.result.hashCode()
      result = result * 37 + tabList.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * A null result and an empty list are left out, so a default instance prints as
   * "HelpCenterRsp{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (this.result != null) result += """result=${this.result}"""
    if (tabList.isNotEmpty()) result += """tabList=$tabList"""
    return result.joinToString(prefix = "HelpCenterRsp{", separator = ", ", postfix = "}")
  }

  fun copy(
    result: Result? = this.result,
    tabList: List<HelpCenterTab> = this.tabList,
    unknownFields: ByteString = this.unknownFields
  ): HelpCenterRsp = HelpCenterRsp(result, tabList, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HelpCenterRsp> = object : ProtoAdapter<HelpCenterRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      HelpCenterRsp::class, 
      "type.googleapis.com/net.zalrelor.base.api.helpcenter.HelpCenterRsp", 
      Syntax.PROTO_3, 
      null, 
      "/Users/dev/project/app/server/go/protocols/proto-base-api-helpcenter/helpcenter.proto"
    ) {
      // The result is only counted when it is non-null. The repeated adapter writes each tab as
      // its own tag-2 record, and an empty list adds 0, so the list needs no guard.
      override fun encodedSize(value: HelpCenterRsp): Int {
        var size = value.unknownFields.size
        if (value.result != null) size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
        size += HelpCenterTab.ADAPTER.asRepeated().encodedSizeWithTag(2, value.tabList)
        return size
      }

      override fun encode(writer: ProtoWriter, value: HelpCenterRsp) {
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
        HelpCenterTab.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.tabList)
        writer.writeBytes(value.unknownFields)
      }

      // The order is reversed from the forward encode (unknown bytes, then tabs, then result),
      // because ReverseProtoWriter fills its output from the end.
      override fun encode(writer: ReverseProtoWriter, value: HelpCenterRsp) {
        writer.writeBytes(value.unknownFields)
        HelpCenterTab.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.tabList)
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
      }

      // Tabs are appended in the order they arrive on the wire. If tag 1 appears more than once,
      // the later Result replaces the earlier one instead of being merged with it.
      override fun decode(reader: ProtoReader): HelpCenterRsp {
        var result: Result? = null
        val tabList = mutableListOf<HelpCenterTab>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> result = Result.ADAPTER.decode(reader)
            2 -> tabList.add(HelpCenterTab.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return HelpCenterRsp(
          result = result,
          tabList = tabList,
          unknownFields = unknownFields
        )
      }

      // The nested result and each tab are passed through their own adapters' redact, and the
      // unknown bytes are removed.
      override fun redact(value: HelpCenterRsp): HelpCenterRsp = value.copy(
        result = value.result?.let(Result.ADAPTER::redact),
        tabList = value.tabList.redactElements(HelpCenterTab.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
