/*
 * Holds the six purchase parameters of a proto3 message as an immutable value and converts it to
 * and from protobuf wire bytes through the companion ADAPTER. Encoding sizes the message with
 * encodedSize, then writes each field that is not 0 or the empty string, followed by any preserved
 * unknown bytes. decode starts every field at that same default and overwrites it for each tag it
 * reads. As a result, a field set to 0 or "" and a field never sent decode identically. Bytes
 * under unknown tags stay in unknownFields through decode, copy, equals, hashCode and re-encoding,
 * and only redact drops them.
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
 * Tags 1 to 6 declared here must match the numbers used in ADAPTER's size, encode and decode
 * branches.
 */
class BuyParams(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "channelId", schemaIndex = 0)
    val channel_id: Long = 0L,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "goodsId", schemaIndex = 1)
    val goods_id: String = "",
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val from: String = "",
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val cname: String = "",
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "targetImid", schemaIndex = 4)
    val target_imid: String = "",
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "targetUid", schemaIndex = 5)
    val target_uid: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BuyParams, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, because the message declares Nothing as its builder type; create instances
     * with the constructor or copy instead.
     */
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BuyParams) return false
        // Unknown bytes take part in equality, so two messages with the same six fields but
        // different preserved unknown data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (channel_id != other.channel_id) return false
        if (goods_id != other.goods_id) return false
        if (from != other.from) return false
        if (cname != other.cname) return false
        if (target_imid != other.target_imid) return false
        if (target_uid != other.target_uid) return false
        return true
    }

    public override fun hashCode(): Int {
        // The inherited hashCode field acts as a cache in which 0 means not yet computed; a hash
        // that really comes out as 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + channel_id.hashCode()
            result = result * 37 + goods_id.hashCode()
            result = result * 37 + from.hashCode()
            result = result * 37 + cname.hashCode()
            result = result * 37 + target_imid.hashCode()
            result = result * 37 + target_uid.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Builds text such as BuyParams{channel_id=7, goods_id=..., ...} listing all six fields,
     * defaults included; string values pass through Wire's sanitize before being joined.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """channel_id=$channel_id"""
        result += """goods_id=${sanitize(goods_id)}"""
        result += """from=${sanitize(from)}"""
        result += """cname=${sanitize(cname)}"""
        result += """target_imid=${sanitize(target_imid)}"""
        result += """target_uid=$target_uid"""
        return result.joinToString(prefix = "BuyParams{", separator = ", ", postfix = "}")
    }

    /**
     * Every argument defaults to the current value, unknownFields included, so copy(goods_id =
     * "x") gives a new message that differs only in goods_id and still carries the same unknown
     * bytes.
     */
    public fun copy(
        channel_id: Long = this.channel_id,
        goods_id: String = this.goods_id,
        from: String = this.from,
        cname: String = this.cname,
        target_imid: String = this.target_imid,
        target_uid: Long = this.target_uid,
        unknownFields: ByteString = this.unknownFields,
    ): BuyParams = BuyParams(channel_id, goods_id, from, cname, target_imid, target_uid, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<BuyParams> = object : ProtoAdapter<BuyParams>(
            FieldEncoding.LENGTH_DELIMITED, 
            BuyParams::class, 
            "type.googleapis.com/net.zalrelor.base.api.pay.BuyParams",
            Syntax.PROTO_3, 
            null, 
            "/Users/dev/project/sample/server/go/protocols/proto-base-api-pay/pay.proto"
        ) {
            // Must agree byte for byte with encode by skipping exactly the fields encode skips.
            // For example, channel_id = 5 alone costs 2 bytes (one key byte, one varint byte), and
            // goods_id = "abc" alone costs 5 (key, length, three bytes). A channel_id of -1 costs
            // 11, because a negative int64 is written as a ten-byte varint.
            public override fun encodedSize(`value`: BuyParams): Int {
                var size = value.unknownFields.size
                if (value.channel_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.channel_id)
                if (value.goods_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.goods_id)
                if (value.from != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.from)
                if (value.cname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.cname)
                if (value.target_imid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.target_imid)
                if (value.target_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.target_uid)
                return size
            }

            // Writes fields in ascending tag order, leaving out any that hold the default, and
            // puts the preserved unknown bytes after them.
            public override fun encode(writer: ProtoWriter, `value`: BuyParams) {
                if (value.channel_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.channel_id)
                if (value.goods_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.goods_id)
                if (value.from != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.from)
                if (value.cname != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cname)
                if (value.target_imid != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.target_imid)
                if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.target_uid)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run backwards:
            // unknown bytes first, then tag 6 down to tag 1. This yields the same byte layout as
            // the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: BuyParams) {
                writer.writeBytes(value.unknownFields)
                if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.target_uid)
                if (value.target_imid != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.target_imid)
                if (value.cname != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cname)
                if (value.from != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.from)
                if (value.goods_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.goods_id)
                if (value.channel_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.channel_id)
            }

            public override fun decode(reader: ProtoReader): BuyParams {
                var channel_id: Long = 0L
                var goods_id: String = ""
                var from: String = ""
                var cname: String = ""
                var target_imid: String = ""
                var target_uid: Long = 0L
                // forEachTag loops over every tag and returns the bytes gathered by
                // readUnknownField as a ByteString. A repeated tag keeps its last value, since
                // each branch simply assigns.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> channel_id = ProtoAdapter.INT64.decode(reader)
                        2 -> goods_id = ProtoAdapter.STRING.decode(reader)
                        3 -> from = ProtoAdapter.STRING.decode(reader)
                        4 -> cname = ProtoAdapter.STRING.decode(reader)
                        5 -> target_imid = ProtoAdapter.STRING.decode(reader)
                        6 -> target_uid = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields whose tags never appeared keep the defaults set above, so empty input
                // decodes to a message equal to BuyParams().
                return BuyParams(
                    channel_id = channel_id,
                    goods_id = goods_id,
                    from = from,
                    cname = cname,
                    target_imid = target_imid,
                    target_uid = target_uid,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared; no field is marked for redaction, so every purchase
            // value stays visible in the redacted copy.
            public override fun redact(`value`: BuyParams): BuyParams = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
