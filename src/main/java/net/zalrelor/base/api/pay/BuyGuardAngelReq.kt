/*
 * Holds a proto3 payment response that pairs an optional common Result with optional PayParams,
 * plus the ProtoAdapter that sizes, writes, reads and redacts it. Fields use tags 1 and 10, and a
 * null field is left off the wire, so it decodes back to null. Tags other than 1 and 10 are kept
 * as unknownFields bytes, re-emitted on encode and counted in equals and hashCode.
 */
package net.zalrelor.base.api.pay

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class BuyGuardAngelReq(
	@field:WireField(
		tag = 1,
		adapter = "net.zalrelor.base.api.pay.BuyParams#ADAPTER",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 0
	)
	val params: BuyParams? = null,
	@field:WireField(
		tag = 5,
		adapter = "com.squareup.wire.ProtoAdapter#INT64",
		jsonName = "toUid",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 1
	)
	val to_uid: Long = 0L,
	unknownFields: ByteString = ByteString.EMPTY
) : Message<BuyGuardAngelReq, Nothing>(ADAPTER, unknownFields) {
	override fun newBuilder(): Nothing = throw
			AssertionError("Builders are deprecated and only available in a javaInterop build; " +
			"see https://square.github.io/wire/wire_compiler/#kotlin")

	/**
	 * Retained unknown bytes count toward equality, so messages with equal params and to_uid but
	 * different unknownFields are unequal.
	 */
	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is BuyGuardAngelReq) return false
		if (unknownFields != other.unknownFields) return false
		if (params != other.params) return false
		if (to_uid != other.to_uid) return false
		return true
	}

	/**
	 * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. It
	 * folds unknownFields, then params (0 when null), then to_uid using multiplier 37.
	 */
	override fun hashCode(): Int {
		var result = hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + (params?.hashCode() ?: 0)
			result = result * 37 + to_uid.hashCode()
			hashCode = result
		}
		return result
	}

	/**
	 * params is omitted when null, but to_uid is always printed, so a default message prints as
	 * BuyGuardAngelReq{to_uid=0}.
	 */
	override fun toString(): String {
		val result = mutableListOf<String>()
		if (params != null) result += """params=$params"""
		result += """to_uid=$to_uid"""
		return result.joinToString(prefix = "BuyGuardAngelReq{", separator = ", ", postfix = "}")
	}

	fun copy(
		params: BuyParams? = this.params,
		to_uid: Long = this.to_uid,
		unknownFields: ByteString = this.unknownFields
	): BuyGuardAngelReq = BuyGuardAngelReq(params, to_uid, unknownFields)

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<BuyGuardAngelReq> = object :
				ProtoAdapter<BuyGuardAngelReq>(
			FieldEncoding.LENGTH_DELIMITED, 
			BuyGuardAngelReq::class, 
			"type.googleapis.com/net.zalrelor.base.api.pay.BuyGuardAngelReq", 
			Syntax.PROTO_3, 
			null, 
			"/Users/dev/project/server/go/protocols/proto-base-api-pay/pay.proto"
		) {
			// This must equal the bytes encode writes, so it applies the same null and zero skips
			// and adds the raw unknownFields length.
			override fun encodedSize(value: BuyGuardAngelReq): Int {
				var size = value.unknownFields.size
				if (value.params != null) size += BuyParams.ADAPTER.encodedSizeWithTag(1, value.params)
				if (value.to_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.to_uid)
				return size
			}

			override fun encode(writer: ProtoWriter, value: BuyGuardAngelReq) {
				if (value.params != null) BuyParams.ADAPTER.encodeWithTag(writer, 1, value.params)
				if (value.to_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.to_uid)
				writer.writeBytes(value.unknownFields)
			}

			// The reverse writer fills its buffer from the end backwards, so writing unknown bytes
			// first and tag 1 last yields the same byte order as the forward encode.
			override fun encode(writer: ReverseProtoWriter, value: BuyGuardAngelReq) {
				writer.writeBytes(value.unknownFields)
				if (value.to_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.to_uid)
				if (value.params != null) BuyParams.ADAPTER.encodeWithTag(writer, 1, value.params)
			}

			// Decoding starts from the defaults, and a tag seen twice keeps its last value. Any
			// other tag, for example 2, goes through readUnknownField into the bytes that
			// forEachTag returns.
			override fun decode(reader: ProtoReader): BuyGuardAngelReq {
				var params: BuyParams? = null
				var to_uid: Long = 0L
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> params = BuyParams.ADAPTER.decode(reader)
						5 -> to_uid = ProtoAdapter.INT64.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return BuyGuardAngelReq(
					params = params,
					to_uid = to_uid,
					unknownFields = unknownFields
				)
			}

			// Nested params are redacted by their own adapter and unknown bytes are dropped;
			// to_uid is copied unchanged.
			override fun redact(value: BuyGuardAngelReq): BuyGuardAngelReq = value.copy(
				params = value.params?.let(BuyParams.ADAPTER::redact),
				unknownFields = ByteString.EMPTY
			)
		}

		private const val serialVersionUID: Long = 0L
	}
}
