/*
 * Defines a proto3 request message with no declared fields, so it carries only the bytes of any
 * fields a sender includes. Its ADAPTER reads every tag as unknown, writes those bytes back
 * unchanged, and gives their length as the encoded size. An instance built with defaults therefore
 * encodes to zero bytes, and equality, hashing and copy rest on unknownFields alone.
 */
package net.zalrelor.base.api.pay

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

// 获取守护天使套餐列表
class GetGuardAngelPackageReq(
	unknownFields: ByteString = ByteString.EMPTY
) : Message<GetGuardAngelPackageReq, Nothing>(ADAPTER, unknownFields) {

	/**
	 * newBuilder always throws AssertionError, so copy is the way to derive an instance.
	 */
	override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is GetGuardAngelPackageReq) return false
		if (unknownFields != other.unknownFields) return false
		return true
	}

	/**
	 * Nothing is cached here: the unknown bytes are hashed again on each call.
	 */
	override fun hashCode(): Int = unknownFields.hashCode()

	/**
	 * The text is fixed and never shows the unknown bytes.
	 */
	override fun toString(): String = "GetGuardAngelPackageReq{}"

	fun copy(unknownFields: ByteString = this.unknownFields): GetGuardAngelPackageReq =
		GetGuardAngelPackageReq(unknownFields)

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<GetGuardAngelPackageReq> = object :
			ProtoAdapter<GetGuardAngelPackageReq>(
				FieldEncoding.LENGTH_DELIMITED, 
				GetGuardAngelPackageReq::class, 
				"type.googleapis.com/net.zalrelor.base.api.pay.GetGuardAngelPackageReq", 
				Syntax.PROTO_3, 
				null, 
				"/Users/developer/project/app/server/go/protocols/proto-base-api-pay/pay.proto"
			) {
			override fun encodedSize(value: GetGuardAngelPackageReq): Int {
				var size = value.unknownFields.size
				return size
			}

			override fun encode(writer: ProtoWriter, value: GetGuardAngelPackageReq) {
				writer.writeBytes(value.unknownFields)
			}

			override fun encode(writer: ReverseProtoWriter, value: GetGuardAngelPackageReq) {
				writer.writeBytes(value.unknownFields)
			}

			override fun decode(reader: ProtoReader): GetGuardAngelPackageReq {
				// Every tag goes through readUnknownField, so each field is kept as raw bytes and
				// written back by encode.
				val unknownFields = reader.forEachTag { tag ->
					reader.readUnknownField(tag)
				}
				return GetGuardAngelPackageReq(
					unknownFields = unknownFields
				)
			}

			// Redaction empties the unknown bytes, so a redacted request encodes to zero bytes.
			override fun redact(value: GetGuardAngelPackageReq): GetGuardAngelPackageReq = value.copy(
				unknownFields = ByteString.EMPTY
			)
		}
		private const val serialVersionUID: Long = 0L
	}
}
