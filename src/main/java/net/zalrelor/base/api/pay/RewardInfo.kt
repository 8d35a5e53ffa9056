/*
 * Immutable proto3 message of four strings, icon, amount, name and tag at tags 1 to 4, with a
 * companion ADAPTER that sizes, writes, reads and redacts it. Each field defaults to the empty
 * string, which is never written, so an empty value and an absent field decode the same way.
 * decode starts every field as empty, overwrites those whose tags appear and keeps other tags as
 * unknownFields, which encode writes back after the known fields. equals and hashCode cover all
 * four strings plus unknownFields, and the hash is cached in the Message base.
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

class RewardInfo (
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val icon: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val amount: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val name: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val tag: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RewardInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so use copy to get an altered instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        icon: String = this.icon,
        amount: String = this.amount,
        name: String = this.name,
        tag: String = this.tag,
        unknownFields: ByteString = this.unknownFields
    ): RewardInfo = RewardInfo(icon, amount, name, tag, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RewardInfo) return false
        // Unknown bytes carried over from decoding take part in equality alongside the four
        // strings.
        if (unknownFields != other.unknownFields) return false
        if (icon != other.icon) return false
        if (amount != other.amount) return false
        if (name != other.name) return false
        if (tag != other.tag) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the Message base with 0 as the not-computed marker, and because
        // the fields are immutable the cached value stays valid.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + icon.hashCode()
            result = result * 37 + amount.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + tag.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // All four fields are printed even when empty, and each is passed through sanitize first.
        result += """icon=${sanitize(icon)}"""
        result += """amount=${sanitize(amount)}"""
        result += """name=${sanitize(name)}"""
        result += """tag=${sanitize(tag)}"""
        return result.joinToString(prefix = "RewardInfo{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RewardInfo> = object : ProtoAdapter<RewardInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            RewardInfo::class, 
            "type.googleapis.com/net.zalrelor.base.api.pay.RewardInfo",
            Syntax.PROTO_3, 
            null, 
            "/Users/developer/project/app/server/go/protocols/proto-base-api-pay/pay.proto"
        ) {
            override fun encodedSize(value: RewardInfo): Int {
                var size = value.unknownFields.size
                // Empty strings are skipped here to match encode; for example, icon "a" adds 3
                // bytes: one key byte, one length byte and one content byte.
                if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.icon)
                if (value.amount != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.amount)
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
                if (value.tag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.tag)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RewardInfo) {
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon)
                if (value.amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.amount)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
                if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.tag)
                // Unknown bytes go after the known fields, so fields this class does not know are
                // passed on unchanged.
                writer.writeBytes(value.unknownFields)
            }

            // This writer fills its buffer from the back, so the order here is the reverse of the
            // forward encode, which gives the same final byte sequence.
            override fun encode(writer: ReverseProtoWriter, value: RewardInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.tag)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
                if (value.amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.amount)
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon)
            }

            override fun decode(reader: ProtoReader): RewardInfo {
                // Each field starts at the proto3 default, so tags missing from the input yield
                // empty strings.
                var icon: String = ""
                var amount: String = ""
                var name: String = ""
                var tag: String = ""
                // The lambda parameter is named tag_ because the local var tag holds the tag
                // field's value.
                val unknownFields = reader.forEachTag { tag_ ->
                    when (tag_) {
                        1 -> icon = ProtoAdapter.STRING.decode(reader)
                        2 -> amount = ProtoAdapter.STRING.decode(reader)
                        3 -> name = ProtoAdapter.STRING.decode(reader)
                        // A tag seen twice keeps its last value.
                        4 -> tag = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag_)
                    }
                }
                return RewardInfo(
                    icon = icon,
                    amount = amount,
                    name = name,
                    tag = tag,
                    unknownFields = unknownFields
                )
            }

            // No field is marked as redacted, so the strings are kept and only the unknown bytes
            // are cleared.
            override fun redact(value: RewardInfo): RewardInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
