/*
 * Holds three string identifiers of a proto3 message as an immutable value and converts it to and
 * from protobuf wire bytes through the companion ADAPTER. encodedSize and both encode methods skip
 * any field equal to the empty string. decode starts each field at "" before overwriting it per
 * tag, so an empty value and an absent one decode the same. Unrecognised tags are kept in
 * unknownFields, survive copy and re-encoding, count in equals and hashCode, and are removed only
 * by redact.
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

class CommonData(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "appId", schemaIndex = 0)
    val app_id: String = "",
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "tradeNo", schemaIndex = 1)
    val trade_no: String = "",
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "partnerId", schemaIndex = 2)
    val partner_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CommonData, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, because the builder type is Nothing; use the constructor or copy instead.
     */
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CommonData) return false
        // Preserved unknown bytes must match too, not just the three strings.
        if (unknownFields != other.unknownFields) return false
        if (app_id != other.app_id) return false
        if (trade_no != other.trade_no) return false
        if (partner_id != other.partner_id) return false
        return true
    }

    public override fun hashCode(): Int {
        // Caches the hash in the inherited hashCode field, treating 0 as not computed yet, so a
        // true hash of 0 is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + app_id.hashCode()
            result = result * 37 + trade_no.hashCode()
            result = result * 37 + partner_id.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Produces CommonData{app_id=..., trade_no=..., partner_id=...} with each string passed
     * through Wire's sanitize, empty fields included.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """app_id=${sanitize(app_id)}"""
        result += """trade_no=${sanitize(trade_no)}"""
        result += """partner_id=${sanitize(partner_id)}"""
        return result.joinToString(prefix = "CommonData{", separator = ", ", postfix = "}")
    }

    /**
     * Unspecified arguments keep the current values, unknown bytes included.
     */
    public fun copy(
        app_id: String = this.app_id,
        trade_no: String = this.trade_no,
        partner_id: String = this.partner_id,
        unknownFields: ByteString = this.unknownFields,
    ): CommonData = CommonData(app_id, trade_no, partner_id, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CommonData> = object : ProtoAdapter<CommonData>(
            FieldEncoding.LENGTH_DELIMITED, 
            CommonData::class, 
            "type.googleapis.com/net.zalrelor.base.api.pay.CommonData",
            Syntax.PROTO_3, 
            null, 
            "/Users/dev/project/sample/server/go/protocols/proto-base-api-pay/pay.proto"
        ) {
            // Has to skip the same empty fields as encode. For example, trade_no = "abc" alone
            // gives 5 bytes: one key byte, one length byte and three content bytes.
            public override fun encodedSize(`value`: CommonData): Int {
                var size = value.unknownFields.size
                if (value.app_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_id)
                if (value.trade_no != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.trade_no)
                if (value.partner_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.partner_id)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: CommonData) {
                if (value.app_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_id)
                if (value.trade_no != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.trade_no)
                if (value.partner_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.partner_id)
                writer.writeBytes(value.unknownFields)
            }

            // Runs backwards because the reverse writer prepends: unknown bytes, then tags 3, 2
            // and 1. This gives the same final layout as the forward encode, where the unknown
            // bytes come last.
            public override fun encode(writer: ReverseProtoWriter, `value`: CommonData) {
                writer.writeBytes(value.unknownFields)
                if (value.partner_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.partner_id)
                if (value.trade_no != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.trade_no)
                if (value.app_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_id)
            }

            public override fun decode(reader: ProtoReader): CommonData {
                var app_id: String = ""
                var trade_no: String = ""
                var partner_id: String = ""
                // Each tag read overwrites its variable, so a repeated tag keeps its last value.
                // Tags other than 1 to 3 are gathered by readUnknownField into the returned
                // ByteString.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> app_id = ProtoAdapter.STRING.decode(reader)
                        2 -> trade_no = ProtoAdapter.STRING.decode(reader)
                        3 -> partner_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Any tag that never appeared leaves its field at "", so empty input yields a
                // message equal to CommonData().
                return CommonData(
                    app_id = app_id,
                    trade_no = trade_no,
                    partner_id = partner_id,
                    unknownFields = unknownFields
                )
            }

            // Drops only the unknown bytes; app_id, trade_no and partner_id are all kept
            // unchanged.
            public override fun redact(`value`: CommonData): CommonData = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
