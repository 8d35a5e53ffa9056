package net.zalrelor.base.api.pay

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import common.Result
import okio.ByteString

class BuyGuardAngelRsp(
	@field:WireField(
		tag = 1,
		adapter = "common.Result#ADAPTER",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 0
	)
	val result: Result? = null,
	@field:WireField(
		tag = 10,
		adapter = "net.zalrelor.base.api.pay.PayParams#ADAPTER",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 1
	)
	val params: PayParams? = null,
	unknownFields: ByteString = ByteString.EMPTY
) : Message<BuyGuardAngelRsp, Nothing>(ADAPTER, unknownFields) {
	override fun newBuilder(): Nothing = throw
			AssertionError("Builders are deprecated and only available in a javaInterop build; " +
			"see https://square.github.io/wire/wire_compiler/#kotlin")

	/**
	 * Two responses with equal result and params still differ if the unknown bytes they kept from
	 * decoding differ.
	 */
	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is BuyGuardAngelRsp) return false
		if (unknownFields != other.unknownFields) return false
		if (result != other.result) return false
		if (params != other.params) return false
		return true
	}

	/**
	 * The local variable is named result, so the property must be read as this.result; a plain
	 * result would hash the running total instead. The value is cached in the inherited hashCode
	 * field, where 0 means not yet computed.
	 */
	override fun hashCode(): Int {
		var result = hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + (this.result?.hashCode() ?: 0)
			result = result * 37 + (params?.hashCode() ?: 0)
			hashCode = result
		}
		return result
	}

	/**
	 * Unlike the request type, both entries are optional here, so a response with both fields null
	 * prints as BuyGuardAngelRsp{}.
	 */
	override fun toString(): String {
		val result = mutableListOf<String>()
		if (this.result != null) result += """result=${this.result}"""
		if (params != null) result += """params=$params"""
		return result.joinToString(prefix = "BuyGuardAngelRsp{", separator = ", ", postfix = "}")
	}

	fun copy(
		result: Result? = this.result,
		params: PayParams? = this.params,
		unknownFields: ByteString = this.unknownFields
	): BuyGuardAngelRsp = BuyGuardAngelRsp(result, params, unknownFields)

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<BuyGuardAngelRsp> = object :
				ProtoAdapter<BuyGuardAngelRsp>(
			FieldEncoding.LENGTH_DELIMITED, 
			BuyGuardAngelRsp::class, 
			"type.googleapis.com/net.zalrelor.base.api.pay.BuyGuardAngelRsp", 
			Syntax.PROTO_3, 
			null, 
			"/Users/dev/project/server/go/protocols/proto-base-api-pay/pay.proto"
		) {
			// Must equal the byte count written by encode: the skip rules are the same, and the
			// tag-10 header is sized by encodedSizeWithTag.
			override fun encodedSize(value: BuyGuardAngelRsp): Int {
				var size = value.unknownFields.size
				if (value.result != null) size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
				if (value.params != null) size += PayParams.ADAPTER.encodedSizeWithTag(10, value.params)
				return size
			}

			override fun encode(writer: ProtoWriter, value: BuyGuardAngelRsp) {
				if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
				if (value.params != null) PayParams.ADAPTER.encodeWithTag(writer, 10, value.params)
				writer.writeBytes(value.unknownFields)
			}

			// The reverse writer builds output from the end backwards, so fields go in opposite
			// order (unknown bytes, then tag 10, then tag 1), giving the same byte layout as the
			// forward encode.
			override fun encode(writer: ReverseProtoWriter, value: BuyGuardAngelRsp) {
				writer.writeBytes(value.unknownFields)
				if (value.params != null) PayParams.ADAPTER.encodeWithTag(writer, 10, value.params)
				if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
			}

			// Both fields start as null; a tag seen twice keeps its last decoded value. Any
			// unhandled tag, for example 2, goes through readUnknownField into the bytes that
			// forEachTag returns.
			override fun decode(reader: ProtoReader): BuyGuardAngelRsp {
				var result: Result? = null
				var params: PayParams? = null
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> result = Result.ADAPTER.decode(reader)
						10 -> params = PayParams.ADAPTER.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return BuyGuardAngelRsp(
					result = result,
					params = params,
					unknownFields = unknownFields
				)
			}

			// Both nested messages are redacted by their own adapters and retained unknown bytes
			// are discarded, so no unrecognised data survives redaction.
			override fun redact(value: BuyGuardAngelRsp): BuyGuardAngelRsp = value.copy(
				result = value.result?.let(Result.ADAPTER::redact),
				params = value.params?.let(PayParams.ADAPTER::redact),
				unknownFields = ByteString.EMPTY
			)
		}

		private const val serialVersionUID: Long = 0L
	}
}
