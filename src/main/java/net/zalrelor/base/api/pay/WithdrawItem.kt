/*
 * Holds a proto3 message with an optional goods entry and a list of channel entries, and converts
 * it to and from bytes through the companion ADAPTER. The constructor copies the channel list, and
 * equals, hashCode and toString each use goods, channels and the retained unknown fields. Encoding
 * writes goods as tag 1, then one tag 2 record per channel, then the unknown bytes. Decoding
 * collects those tags back and keeps any other tag as unknown bytes, so re-encoding reproduces
 * them. Redaction redacts the nested values and drops the unknown bytes.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

class WithdrawItem(// 商品信息
        @field:WireField(tag = 1, adapter = "net.zalrelor.base.api.pay.WithdrawGoodsInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0) val goods: WithdrawGoodsInfo? = null,
        // 渠道信息
        channels: List<WithdrawChannelInfo> = emptyList(), unknownFields: ByteString = ByteString.EMPTY) : Message<WithdrawItem, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(tag = 2, adapter = "net.zalrelor.base.api.pay.WithdrawChannelInfo#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 1)
    val channels: List<WithdrawChannelInfo> = immutableCopyOf("channels", channels)

    /**
     * Always throws; build changed instances with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(goods: WithdrawGoodsInfo? = this.goods, channels: List<WithdrawChannelInfo> = this.channels, unknownFields: ByteString = this.unknownFields) = WithdrawItem(goods, channels, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WithdrawItem) return false
        // Two messages with the same goods and channels but different retained unknown bytes are
        // not equal.
        if (unknownFields != other.unknownFields) return false
        if (goods != other.goods) return false
        if (channels != other.channels) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in super.hashCode, with 0 meaning "not computed yet", so a message
        // whose hash really is 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null goods counts as 0, so the result is (unknownFields.hashCode() * 37 +
            // goodsHash) * 37 + channels.hashCode().
            result = result * 37 + (goods?.hashCode() ?: 0)
            result = result * 37 + channels.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (goods != null) result += """goods=$goods"""
        // Empty parts are skipped, so a message with no goods and no channels prints as
        // WithdrawItem{}.
        if (channels.isNotEmpty()) result += """channels=$channels"""
        return result.joinToString(prefix = "WithdrawItem{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<WithdrawItem> = object : ProtoAdapter<WithdrawItem>(
                FieldEncoding.LENGTH_DELIMITED,
                WithdrawItem::class,
                "type.googleapis.com/net.zalrelor.base.api.pay.WithdrawItem",
                Syntax.PROTO_3,
                null,
                "/Users/dev/project/app/server/go/protocols/proto-app-base-api-pay/pay.proto"
        ) {
            override fun encodedSize(value: WithdrawItem): Int {
                var size = value.unknownFields.size
                // A null goods adds nothing, and the size here includes the tag and length prefix
                // of the nested message.
                if (value.goods != null) size += WithdrawGoodsInfo.ADAPTER.encodedSizeWithTag(1, value.goods)
                // An empty channel list adds 0 bytes.
                size += WithdrawChannelInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.channels)
                return size
            }

            // This forward writer must emit the same bytes that encodedSize counted.
            override fun encode(writer: ProtoWriter, value: WithdrawItem) {
                if (value.goods != null) WithdrawGoodsInfo.ADAPTER.encodeWithTag(writer, 1, value.goods)
                WithdrawChannelInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.channels)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields are written last to
            // first to give the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: WithdrawItem) {
                writer.writeBytes(value.unknownFields)
                WithdrawChannelInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.channels)
                if (value.goods != null) WithdrawGoodsInfo.ADAPTER.encodeWithTag(writer, 1, value.goods)
            }

            override fun decode(reader: ProtoReader): WithdrawItem {
                var goods: WithdrawGoodsInfo? = null
                val channels = mutableListOf<WithdrawChannelInfo>()
                // forEachTag returns the bytes that readUnknownField kept for tags not handled
                // below.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, each later value replaces the earlier
                        // one.
                        1 -> goods = WithdrawGoodsInfo.ADAPTER.decode(reader)
                        // Each tag 2 record appends one channel, in the order it appears in the
                        // input.
                        2 -> channels.add(WithdrawChannelInfo.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return WithdrawItem(
                        goods = goods,
                        channels = channels,
                        unknownFields = unknownFields
                )
            }

            // Goods is redacted only when present, and the unknown bytes are cleared because their
            // content can't be inspected.
            override fun redact(value: WithdrawItem): WithdrawItem = value.copy(
                    goods = value.goods?.let(WithdrawGoodsInfo.ADAPTER::redact),
                    channels = value.channels.redactElements(WithdrawChannelInfo.ADAPTER),
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
