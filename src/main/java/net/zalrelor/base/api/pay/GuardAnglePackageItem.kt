/*
 * Holds one pay package entry as an immutable proto3 message of nine scalar fields, and converts
 * it to and from the protobuf wire format through the companion ADAPTER. Encoding goes through
 * encodedSize and one of the two encode methods, and each skips any field equal to its default, so
 * empty strings and zero cash are never written. Decoding reverses this by starting every field at
 * that same default. Tags the decoder does not recognise are kept in unknownFields and written
 * back out on encode, so they survive a round trip. equals, hashCode and toString cover all nine
 * fields plus unknownFields, and copy is the way to derive a changed instance because newBuilder
 * always throws.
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
 * Constructor defaults equal the proto3 identity values ("" and 0L), and OMIT_IDENTITY ties each
 * field to the adapter's rule of leaving those values off the wire. Because of this, a field
 * explicitly set to "" cannot be told apart after decoding from one that was never set. Prices are
 * carried as strings, so nothing here parses or checks them as numbers.
 */
class GuardAnglePackageItem(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "goodsId",
        schemaIndex = 0
    )
    val goods_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val cash: Long = 0L,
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
        jsonName = "topTag",
        schemaIndex = 3
    )
    val top_tag: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "dayAvgPrice",
        schemaIndex = 4
    )
    val day_avg_price: String = "",
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "totalPrice",
        schemaIndex = 5
    )
    val total_price: String = "",
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "guideText",
        schemaIndex = 6
    )
    val guide_text: String = "",
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "bottomTag",
        schemaIndex = 7
    )
    val bottom_tag: String = "",
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "buttonTips",
        schemaIndex = 8
    )
    val button_tips: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GuardAnglePackageItem, Nothing>(ADAPTER, unknownFields) {

    // Always throws AssertionError; callers must use copy to change fields instead.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Equality is structural over every field and unknownFields, so two items that differ only in
    // tags this class does not know are still unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is GuardAnglePackageItem) {
            return false
        }
        val oVal = other
        if (unknownFields != oVal.unknownFields) {
            return false
        }
        if (goods_id != oVal.goods_id) {
            return false
        }
        if (cash != oVal.cash) {
            return false
        }
        if (name != oVal.name) {
            return false
        }
        if (top_tag != oVal.top_tag) {
            return false
        }
        if (day_avg_price != oVal.day_avg_price) {
            return false
        }
        if (total_price != oVal.total_price) {
            return false
        }
        if (guide_text != oVal.guide_text) {
            return false
        }
        if (bottom_tag != oVal.bottom_tag) {
            return false
        }
        if (button_tips != oVal.button_tips) {
            return false
        }
        return true
    }

    // The cached value lives in Message, and 0 means "not yet computed". An item whose real hash
    // happens to be 0 is recomputed on every call, which is slower but still correct.
    override fun hashCode(): Int {
        // Cached in the hashCode field inherited from Message
        var result = super.hashCode
        if (result == 0) {
            // Fields are folded in with factor 37, seeded by the unknownFields hash; for example
            // the first two steps give h(unknown)*37 + h(goods_id). Int overflow simply wraps.
            result = unknownFields.hashCode()
            result = result * 37 + goods_id.hashCode()
            result = result * 37 + cash.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + top_tag.hashCode()
            result = result * 37 + day_avg_price.hashCode()
            result = result * 37 + total_price.hashCode()
            result = result * 37 + guide_text.hashCode()
            result = result * 37 + bottom_tag.hashCode()
            result = result * 37 + button_tips.hashCode()
            super.hashCode = result
        }
        return result
    }

    // String fields pass through sanitize while cash is printed raw, and unknownFields is left
    // out. An item with only cash=5 prints as "GuardAnglePackageItem{goods_id=, cash=5, name=,
    // ...}".
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """goods_id=${sanitize(goods_id)}"""
        result += """cash=$cash"""
        result += """name=${sanitize(name)}"""
        result += """top_tag=${sanitize(top_tag)}"""
        result += """day_avg_price=${sanitize(day_avg_price)}"""
        result += """total_price=${sanitize(total_price)}"""
        result += """guide_text=${sanitize(guide_text)}"""
        result += """bottom_tag=${sanitize(bottom_tag)}"""
        result += """button_tips=${sanitize(button_tips)}"""
        return result.joinToString(
            prefix = "GuardAnglePackageItem{",
            separator = ", ",
            postfix = "}"
        )
    }

    // Every parameter defaults to the current value, including unknownFields, so copy(cash = 1)
    // keeps any unknown tags; redact relies on this to clear only that one argument.
    fun copy(
        goods_id: String = this.goods_id,
        cash: Long = this.cash,
        name: String = this.name,
        top_tag: String = this.top_tag,
        day_avg_price: String = this.day_avg_price,
        total_price: String = this.total_price,
        guide_text: String = this.guide_text,
        bottom_tag: String = this.bottom_tag,
        button_tips: String = this.button_tips,
        unknownFields: ByteString = this.unknownFields
    ): GuardAnglePackageItem = GuardAnglePackageItem(goods_id, cash, name, top_tag, day_avg_price, total_price, guide_text, bottom_tag, button_tips, unknownFields)

    companion object {
        // @JvmField exposes ADAPTER as a plain static field to Java callers. LENGTH_DELIMITED is
        // the encoding used when this message is embedded as a field of another message.
        @JvmField
        val ADAPTER: ProtoAdapter<GuardAnglePackageItem> = object : ProtoAdapter<GuardAnglePackageItem>(
            FieldEncoding.LENGTH_DELIMITED, 
            GuardAnglePackageItem::class, 
            "type.googleapis.com/net.zalrelor.base.api.pay.GuardAnglePackageItem",
            Syntax.PROTO_3,
            null,
            "/Users/dev/project/app/server/go/protocols/proto-base-api-pay/pay.proto"
        ) {
            // Must count exactly the bytes that encode writes, using the same skip conditions, or
            // the length prefix written for an enclosing message would be wrong. Example: with
            // only goods_id = "ab", the result is 1 key byte + 1 length byte + 2 data bytes = 4,
            // plus unknownFields.size.
            override fun encodedSize(value: GuardAnglePackageItem): Int {
                var size = value.unknownFields.size
                if (value.goods_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.goods_id)
                if (value.cash != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.cash)
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
                if (value.top_tag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.top_tag)
                if (value.day_avg_price != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.day_avg_price)
                if (value.total_price != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.total_price)
                if (value.guide_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.guide_text)
                if (value.bottom_tag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.bottom_tag)
                if (value.button_tips != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.button_tips)
                return size
            }

            // The forward writer emits known fields in ascending tag order and appends the
            // preserved unknown bytes last.
            override fun encode(writer: ProtoWriter, value: GuardAnglePackageItem) {
                if (value.goods_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.goods_id)
                if (value.cash != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.cash)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
                if (value.top_tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.top_tag)
                if (value.day_avg_price != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.day_avg_price)
                if (value.total_price != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.total_price)
                if (value.guide_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.guide_text)
                if (value.bottom_tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.bottom_tag)
                if (value.button_tips != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.button_tips)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the calls run in the opposite
            // order to the forward encode. Writing unknownFields first here places it last in the
            // output, which gives the same byte layout as the forward version.
            override fun encode(writer: ReverseProtoWriter, value: GuardAnglePackageItem) {
                writer.writeBytes(value.unknownFields)
                if (value.button_tips != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.button_tips)
                if (value.bottom_tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.bottom_tag)
                if (value.guide_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.guide_text)
                if (value.total_price != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.total_price)
                if (value.day_avg_price != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.day_avg_price)
                if (value.top_tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.top_tag)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
                if (value.cash != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.cash)
                if (value.goods_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.goods_id)
            }

            // Each local starts at the proto3 default, so any tag missing from the input leaves
            // its field at "" or 0L. If a tag appears more than once, each decode overwrites the
            // previous value and the last one wins.
            override fun decode(reader: ProtoReader): GuardAnglePackageItem {
                var goods_id: String = ""
                var cash: Long = 0L
                var name: String = ""
                var top_tag: String = ""
                var day_avg_price: String = ""
                var total_price: String = ""
                var guide_text: String = ""
                var bottom_tag: String = ""
                var button_tips: String = ""
                // forEachTag reads tags until this message's bytes end and returns the bytes
                // gathered by readUnknownField, which become the new item's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> goods_id = ProtoAdapter.STRING.decode(reader)
                        2 -> cash = ProtoAdapter.INT64.decode(reader)
                        3 -> name = ProtoAdapter.STRING.decode(reader)
                        4 -> top_tag = ProtoAdapter.STRING.decode(reader)
                        5 -> day_avg_price = ProtoAdapter.STRING.decode(reader)
                        6 -> total_price = ProtoAdapter.STRING.decode(reader)
                        7 -> guide_text = ProtoAdapter.STRING.decode(reader)
                        8 -> bottom_tag = ProtoAdapter.STRING.decode(reader)
                        9 -> button_tips = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GuardAnglePackageItem(
                    goods_id = goods_id,
                    cash = cash,
                    name = name,
                    top_tag = top_tag,
                    day_avg_price = day_avg_price,
                    total_price = total_price,
                    guide_text = guide_text,
                    bottom_tag = bottom_tag,
                    button_tips = button_tips,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared; all nine named fields are kept as they are because
            // none is marked redacted.
            override fun redact(value: GuardAnglePackageItem): GuardAnglePackageItem = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // A fixed Java serialization version for instances of this message.
        private const val serialVersionUID: Long = 0L
    }
}
