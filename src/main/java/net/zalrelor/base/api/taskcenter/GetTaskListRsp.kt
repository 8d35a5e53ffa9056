/*
 * Holds a proto3 response made of an optional Result at tag 1, two repeated TaskItem lists at tags
 * 11 and 12, and any bytes the decoder did not recognise. The companion ADAPTER is the only route
 * to and from the wire format. decode walks the tags and builds an instance, encodedSize and the
 * two encode overloads write it back in the same byte order, and redact produces a scrubbed copy.
 * Instances are immutable: copy derives changed ones, and hashCode stores its result in the
 * Message base after the first call.
 */
package net.zalrelor.base.api.taskcenter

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

/**
 * daily and newbie are plain constructor parameters, not properties, so that the stored properties
 * below can be built from them with immutableCopyOf. result stays null when tag 1 is absent from
 * the input.
 */
public class GetTaskListRsp(
  @field:WireField(tag = 1, adapter = "common.Result#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
  public val result: Result? = null,
  daily: List<TaskItem> = emptyList(),
  newbie: List<TaskItem> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetTaskListRsp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(tag = 11, adapter = "net.zalrelor.base.api.taskcenter.TaskItem#ADAPTER",
      label = WireField.Label.REPEATED, schemaIndex = 1)
  /**
   * Decoding appends one element per tag-11 record in input order, so list order follows the order
   * on the wire.
   */
  public val daily: List<TaskItem> = immutableCopyOf("daily", daily)

  @field:WireField(tag = 12, adapter = "net.zalrelor.base.api.taskcenter.TaskItem#ADAPTER",
      label = WireField.Label.REPEATED, schemaIndex = 2)
  public val newbie: List<TaskItem> = immutableCopyOf("newbie", newbie)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws AssertionError, and the HIDDEN level keeps Kotlin callers from seeing it; use
   * copy to derive a changed message.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields takes part in equality, so two messages with the same known fields but different
   * unrecognised bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetTaskListRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    if (daily != other.daily) return false
    if (newbie != other.newbie) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode is a cache in which 0 means not yet computed, so a combined hash that happens
    // to be 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The local variable shadows the property, hence this.result. A null Result hashes to 0, so
      // with h from the line above this step yields h * 37.
      result = result * 37 + this.result.hashCode()
      result = result * 37 + daily.hashCode()
      result = result * 37 + newbie.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null result and empty lists are left out, so a default message prints as GetTaskListRsp{}.
    if (this.result != null) result += """result=${this.result}"""
    if (daily.isNotEmpty()) result += """daily=$daily"""
    if (newbie.isNotEmpty()) result += """newbie=$newbie"""
    return result.joinToString(prefix = "GetTaskListRsp{", separator = ", ", postfix = "}")
  }

  /**
   * Each default is the current value, so copy(daily = x) replaces only daily. The constructor
   * runs again, so x also goes through immutableCopyOf.
   */
  public fun copy(
    result: Result? = this.result,
    daily: List<TaskItem> = this.daily,
    newbie: List<TaskItem> = this.newbie,
    unknownFields: ByteString = this.unknownFields
  ): GetTaskListRsp = GetTaskListRsp(result, daily, newbie, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetTaskListRsp> = object : ProtoAdapter<GetTaskListRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetTaskListRsp::class, 
      "type.googleapis.com/net.zalrelor.base.api.taskcenter.GetTaskListRsp", 
      Syntax.PROTO_3, 
      null, 
      "/Users/dev/project/sample/server/go/protocols/proto-sample-base-api-taskcenter/taskcenter.proto"
    ) {
      public override fun encodedSize(value: GetTaskListRsp): Int {
        var size = value.unknownFields.size
        // result is counted only when non-null, matching the null checks in both encode overloads.
        // If they disagree, the computed size no longer matches the bytes written.
        if (value.result != null) size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
        size += TaskItem.ADAPTER.asRepeated().encodedSizeWithTag(11, value.daily)
        size += TaskItem.ADAPTER.asRepeated().encodedSizeWithTag(12, value.newbie)
        return size
      }

      // Writes fields in ascending tag order, then the retained unknown bytes.
      public override fun encode(writer: ProtoWriter, value: GetTaskListRsp): Unit {
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
        TaskItem.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.daily)
        TaskItem.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.newbie)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end, so the steps run backwards: unknown
      // bytes, then tags 12, 11 and 1. This gives the same final byte order as the forward
      // encoder.
      public override fun encode(writer: ReverseProtoWriter, value: GetTaskListRsp): Unit {
        writer.writeBytes(value.unknownFields)
        TaskItem.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.newbie)
        TaskItem.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.daily)
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
      }

      // Fields absent from the input keep these defaults. A later tag-1 record replaces an earlier
      // one, while tags 11 and 12 append. forEachTag returns the bytes of every tag passed to
      // readUnknownField, and these are kept so that re-encoding writes them back.
      public override fun decode(reader: ProtoReader): GetTaskListRsp {
        var result: Result? = null
        val daily = mutableListOf<TaskItem>()
        val newbie = mutableListOf<TaskItem>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> result = Result.ADAPTER.decode(reader)
            11 -> daily.add(TaskItem.ADAPTER.decode(reader))
            12 -> newbie.add(TaskItem.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetTaskListRsp(
          result = result,
          daily = daily,
          newbie = newbie,
          unknownFields = unknownFields
        )
      }

      // Result and each list element are redacted through their own adapters, and the unrecognised
      // bytes are dropped.
      public override fun redact(value: GetTaskListRsp): GetTaskListRsp = value.copy(
        result = value.result?.let(Result.ADAPTER::redact),
        daily = value.daily.redactElements(TaskItem.ADAPTER),
        newbie = value.newbie.redactElements(TaskItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
