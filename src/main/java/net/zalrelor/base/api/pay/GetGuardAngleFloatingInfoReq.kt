/*
 * Models a proto3 request that has no known fields, so its adapter only moves the unknownFields
 * bytes in and out. Decoding hands every tag to readUnknownField, which keeps content from a newer
 * schema so it can be written back unchanged.
 */
package net.zalrelor.base.api.pay

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3

import okio.ByteString

/**
 * 获取守护浮屏样式
 */
class GetGuardAngleFloatingInfoReq(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetGuardAngleFloatingInfoReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; new instances come only from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(unknownFields: ByteString = this.unknownFields): GetGuardAngleFloatingInfoReq =
      GetGuardAngleFloatingInfoReq(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetGuardAngleFloatingInfoReq) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is not cached here and depends only on the unknown bytes, which matches what equals
   * compares.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Constant text that never shows unknown fields, so two unequal instances can print the same.
   */
  override fun toString(): String = "GetGuardAngleFloatingInfoReq{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetGuardAngleFloatingInfoReq> = object :
        ProtoAdapter<GetGuardAngleFloatingInfoReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetGuardAngleFloatingInfoReq::class, 
      "type.googleapis.com/net.zalrelor.base.api.pay.GetGuardAngleFloatingInfoReq", 
      PROTO_3, 
      null, 
      "/Users/dev/project/server/go/protocols/proto-base-api-pay/pay.proto"
    ) {
      // The size is just the unknown bytes, so an empty instance has size 0 and encodes to
      // nothing.
      override fun encodedSize(value: GetGuardAngleFloatingInfoReq): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetGuardAngleFloatingInfoReq) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetGuardAngleFloatingInfoReq) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetGuardAngleFloatingInfoReq {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetGuardAngleFloatingInfoReq(
          unknownFields = unknownFields
        )
      }

      // With unknown fields dropped, the result is equal to GetGuardAngleFloatingInfoReq() built
      // with no arguments.
      override fun redact(value: GetGuardAngleFloatingInfoReq): GetGuardAngleFloatingInfoReq =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
