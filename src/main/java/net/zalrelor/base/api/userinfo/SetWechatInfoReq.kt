/*
 * Defines an immutable proto3 message that carries two strings, wechat and screenshot, plus any
 * unrecognised wire bytes kept as unknownFields, together with the Wire ProtoAdapter that turns it
 * into bytes and back. Instances come from the constructor or copy, because newBuilder only
 * throws. The adapter's size, encode and decode paths all skip empty strings, so an empty value
 * and a missing field decode to the same object. equals and hashCode also compare unknownFields,
 * so two messages with equal strings but different unrecognised bytes are not equal.
 */
package net.zalrelor.base.api.userinfo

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

class SetWechatInfoReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val wechat: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val screenshot: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SetWechatInfoReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so build or change instances with the constructor or copy
     * instead.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SetWechatInfoReq) return false
        return unknownFields == other.unknownFields
            && wechat == other.wechat
            && screenshot == other.screenshot
    }

    override fun hashCode(): Int {
        // hashCode is a cache field inherited from Message, where zero means the value is not yet
        // computed; a computed value that happens to be zero is simply recomputed on the next
        // call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field is mixed in with multiplier 37 in declaration order, so swapping the
            // wechat and screenshot values generally changes the result.
            result = result * 37 + wechat.hashCode()
            result = result * 37 + screenshot.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields are always printed, even when empty, and each string passes through Wire's
        // sanitize helper before it is joined.
        result += """wechat=${sanitize(wechat)}"""
        result += """screenshot=${sanitize(screenshot)}"""
        return result.joinToString(prefix = "SetWechatInfoReq{", separator = ", ", postfix = "}")
    }

    fun copy(
        wechat: String = this.wechat,
        screenshot: String = this.screenshot,
        unknownFields: ByteString = this.unknownFields
    ): SetWechatInfoReq = SetWechatInfoReq(wechat, screenshot, unknownFields)

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<SetWechatInfoReq> = object : ProtoAdapter<SetWechatInfoReq>(
            FieldEncoding.LENGTH_DELIMITED,
            SetWechatInfoReq::class,
            "type.googleapis.com/net.zalrelor.base.api.userinfo.SetWechatInfoReq",
            Syntax.PROTO_3,
            null,
            "/Users/developer/project/app/server/go/protocols/proto-base-api-userinfo/userinfo.proto"
        ) {
            override fun encodedSize(value: SetWechatInfoReq): Int {
                var size = value.unknownFields.size
                // Under OMIT_IDENTITY the empty string is the default and is never written, so it
                // adds nothing to the size. For example, wechat "ab" and screenshot "" give 1 key
                // byte, 1 length byte and 2 data bytes, which is 4 plus unknownFields.size.
                if (value.wechat != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.wechat)
                if (value.screenshot != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.screenshot)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SetWechatInfoReq) {
                // Fields are written in tag order, followed by the preserved unknown bytes, so
                // re-encoding a decoded message keeps fields that this decoder did not recognise.
                if (value.wechat != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.wechat)
                if (value.screenshot != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.screenshot)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: SetWechatInfoReq) {
                // ReverseProtoWriter fills its buffer from the end, so these steps run in the
                // opposite order to the forward encode to produce the same byte layout.
                writer.writeBytes(value.unknownFields)
                if (value.screenshot != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.screenshot)
                if (value.wechat != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.wechat)
            }

            override fun decode(reader: ProtoReader): SetWechatInfoReq {
                var wechat: String = ""
                var screenshot: String = ""
                // forEachTag visits each field in turn and returns the unrecognised ones as
                // unknownFields. Fields that are absent keep their "" defaults, and if a tag
                // repeats, the last value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> wechat = ProtoAdapter.STRING.decode(reader)
                        2 -> screenshot = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SetWechatInfoReq(
                    wechat = wechat,
                    screenshot = screenshot,
                    unknownFields = unknownFields
                )
            }

            // Redaction only drops unknownFields, and both strings are kept unchanged.
            override fun redact(value: SetWechatInfoReq): SetWechatInfoReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
