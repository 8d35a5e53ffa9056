/*
 * Models a proto3 response holding a Result and a repeated list of GuardAngleFloatingInfo, and
 * moves it to and from protobuf bytes through the Wire library. The companion ADAPTER's
 * encodedSize and both encode overloads skip the same defaults, a null result and an empty list.
 * decode rebuilds an instance from fields arriving in any order. redact clears nested data and
 * unknown bytes. Unrecognized fields travel in unknownFields and count in equals and hashCode.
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

import common.Result

import okio.ByteString

/**
 * 获取浮屏样式相应列表
 */
class GetGuardAngleFloatingInfoRsp(
  result: Result? = null,
  data_: List<GuardAngleFloatingInfo> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetGuardAngleFloatingInfoRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Written under tag 1 only when non-null, because proto3 omits the default value.
   */
  @field:WireField(
    tag = 1,
    adapter = "common.Result#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val result: Result? = result

  /**
   * The schema field is named data, per declaredName, while the Kotlin property is data_; elements
   * go out as separate tag-10 entries, and none at all when the list is empty.
   */
  @field:WireField(
    tag = 10,
    adapter = "net.zalrelor.base.api.pay.GuardAngleFloatingInfo#ADAPTER",
    declaredName = "data",
    label = WireField.Label.REPEATED,
    schemaIndex = 1
  )
  val data_: List<GuardAngleFloatingInfo> = immutableCopyOf("data_", data_)

  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Omitted arguments keep their current values, so copy(result = r) replaces only the Result and
   * keeps the list and unknown bytes.
   */
  fun copy(
    result: Result? = this.result,
    data_: List<GuardAngleFloatingInfo> = this.data_,
    unknownFields: ByteString = this.unknownFields
  ): GetGuardAngleFloatingInfoRsp = GetGuardAngleFloatingInfoRsp(result, data_, unknownFields)

  /**
   * Unknown bytes are compared first, then the known fields; all three must match for equality.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetGuardAngleFloatingInfoRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    if (data_ != other.data_) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode after the first computation, and a computed 0 looks the
    // same as not yet computed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (this.result?.hashCode() ?: 0)
      result = result * 37 + data_.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (this.result != null) result += """result=${this.result}"""
    // A null result and an empty list are left out, so a default instance prints
    // GetGuardAngleFloatingInfoRsp{}.
    if (data_.isNotEmpty()) result += """data_=$data_"""
    return result.joinToString(prefix = "GetGuardAngleFloatingInfoRsp{", separator = ", ", postfix =
        "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetGuardAngleFloatingInfoRsp> = object :
        ProtoAdapter<GetGuardAngleFloatingInfoRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetGuardAngleFloatingInfoRsp::class, 
      "type.googleapis.com/net.zalrelor.base.api.pay.GetGuardAngleFloatingInfoRsp", 
      PROTO_3, 
      null, 
      "/Users/dev/project/server/go/protocols/proto-base-api-pay/pay.proto"
    ) {
      // Counts the same bytes encode writes: the unknown bytes, tag 1 when set, and one tag-10
      // entry per list element.
      override fun encodedSize(value: GetGuardAngleFloatingInfoRsp): Int {
        var size = value.unknownFields.size
        if (value.result != null)
            size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
        size += GuardAngleFloatingInfo.ADAPTER.asRepeated().encodedSizeWithTag(10, value.data_)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetGuardAngleFloatingInfoRsp) {
        if (value.result != null)
            Result.ADAPTER.encodeWithTag(writer, 1, value.result)
        GuardAngleFloatingInfo.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.data_)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front (unknown bytes, then the list, then tag 1), so the final buffer
      // reads tag 1, the tag-10 entries, then the unknown bytes, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetGuardAngleFloatingInfoRsp) {
        writer.writeBytes(value.unknownFields)
        GuardAngleFloatingInfo.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.data_)
        if (value.result != null)
            Result.ADAPTER.encodeWithTag(writer, 1, value.result)
      }

      override fun decode(reader: ProtoReader): GetGuardAngleFloatingInfoRsp {
        var result: Result? = null
        val data_ = mutableListOf<GuardAngleFloatingInfo>()
        // Tag 10 entries append in arrival order, a second tag 1 replaces the first, and any other
        // tag is kept as unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> result = Result.ADAPTER.decode(reader)
            10 -> data_.add(GuardAngleFloatingInfo.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetGuardAngleFloatingInfoRsp(
          result = result,
          data_ = data_,
          unknownFields = unknownFields
        )
      }

      // The Result and each list element go through their own adapters' redact, and the unknown
      // bytes are dropped.
      override fun redact(value: GetGuardAngleFloatingInfoRsp): GetGuardAngleFloatingInfoRsp =
          value.copy(
        result = value.result?.let(Result.ADAPTER::redact),
        data_ = value.data_.redactElements(GuardAngleFloatingInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
