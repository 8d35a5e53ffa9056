/*
 * Carries a request to look up an order's status, identified by a trade number string and a 64-bit
 * channel id, as a proto3 message whose companion ADAPTER reads and writes it in protobuf wire
 * format. Values equal to their defaults (empty trade_no, channel_id 0) are left out when
 * encoding, so a request with channel id 0 cannot be told apart on the wire from one with no
 * channel id. Tags other than 1 and 2 are kept in unknownFields through decode and written again
 * on encode, and they take part in equals and hashCode. Instances are immutable, and copy with
 * named arguments produces changed versions.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The jsonName values give the camel-case names tradeNo and channelId used for JSON, while the
 * Kotlin properties keep the snake-case names.
 */
class QueryOrderStatusReq(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "tradeNo",
                schemaIndex = 0
        )
        val trade_no: String="",
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#INT64",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "channelId",
                schemaIndex = 1
        )
        val channel_id: Long=0,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<QueryOrderStatusReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws an AssertionError, so new requests must be built with the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")


    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is QueryOrderStatusReq) return false
        // Unknown fields are compared first, so requests with equal trade_no and channel_id still
        // differ if their preserved extra tags differ.
        if (unknownFields != other.unknownFields) return false
        if (trade_no != other.trade_no) return false
        if (channel_id != other.channel_id) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in Message's hashCode field with 0 meaning unset; channel_id
        // contributes through Long.hashCode, which folds its high and low 32 bits together.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + trade_no.hashCode()
            result = result * 37 + channel_id.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """trade_no=${sanitize(trade_no)}"""
        // channel_id is printed as it is, and only the string passes through sanitize.
        result += """channel_id=$channel_id"""
        return result.joinToString(prefix = "QueryOrderStatusReq{", separator = ", ", postfix = "}")
    }

    fun copy(
            trade_no: String = this.trade_no,
            channel_id: Long = this.channel_id,
            unknownFields: ByteString = this.unknownFields
    ): QueryOrderStatusReq = QueryOrderStatusReq(trade_no, channel_id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<QueryOrderStatusReq> = object : ProtoAdapter<QueryOrderStatusReq>(
                FieldEncoding.LENGTH_DELIMITED,
                QueryOrderStatusReq::class,
                "type.googleapis.com/net.zalrelor.base.api.pay.QueryOrderStatusReq",
                Syntax.PROTO_3,
                null,
                "/Users/dev/project/app/server/go/protocols/proto-base-api-pay/pay.proto"
        ) {
            override fun encodedSize(value: QueryOrderStatusReq): Int {
                var size = value.unknownFields.size
                if (value.trade_no != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.trade_no)
                // INT64 is a plain varint, so size depends on magnitude: channel_id 300 costs a
                // 1-byte key plus 2 varint bytes, 3 in all, while any negative id takes the key
                // plus 10 bytes.
                if (value.channel_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.channel_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: QueryOrderStatusReq) {
                if (value.trade_no != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trade_no)
                if (value.channel_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.channel_id)
                writer.writeBytes(value.unknownFields)
            }

            // Tags are written in reverse because the reverse writer prepends each write, which
            // leaves tag 1, tag 2 and then the unknown fields in the final buffer.
            override fun encode(writer: ReverseProtoWriter, value: QueryOrderStatusReq) {
                writer.writeBytes(value.unknownFields)
                if (value.channel_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.channel_id)
                if (value.trade_no != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trade_no)
            }

            override fun decode(reader: ProtoReader): QueryOrderStatusReq {
                var trade_no: String = ""
                var channel_id: Long = 0
                // Decoding starts from the proto3 defaults, so a missing tag leaves trade_no empty
                // and channel_id 0, and a repeated known tag keeps its last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> trade_no = ProtoAdapter.STRING.decode(reader)
                        2 -> channel_id = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return QueryOrderStatusReq(
                        trade_no = trade_no,
                        channel_id = channel_id,
                        unknownFields = unknownFields
                )
            }

            // Redaction removes only unknownFields, so trade_no and channel_id stay visible in the
            // redacted copy.
            override fun redact(value: QueryOrderStatusReq): QueryOrderStatusReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
        }

        private const val serialVersionUID: Long = 0L
    }
}
