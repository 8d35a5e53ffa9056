/*
 * Holds a response made of an optional Result, an avatar string and a list of strings, and
 * converts it to and from protobuf bytes through the companion ADAPTER. The adapter's size, encode
 * and decode methods all use the same tag mapping: 1 for result, 10 for avatar and 11 for list. A
 * change to one field has to be made in every one of them. Tags that decode does not recognise are
 * kept in unknownFields and written back out on encode.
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
import com.squareup.wire.`internal`.sanitize

import common.Result

import okio.ByteString

/**
 * Proto3 rules apply to result and avatar: a null result and an empty avatar are never written, so
 * after a round trip an empty avatar cannot be told apart from an absent one.
 */
class GetGuardAngleResourceRsp(
    @field:WireField(
        tag = 1,
        adapter = "common.Result#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val result: Result? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val avatar: String = "",
    list: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetGuardAngleResourceRsp, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 2
    )
    /**
     * The list is stored through immutableCopyOf, and both copy and decode reach this line because
     * they call the constructor.
     */
    val list: List<String> = immutableCopyOf("list", list)

    /**
     * This always throws AssertionError, so use copy to derive a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetGuardAngleResourceRsp) return false
        // unknownFields take part in equality, so two responses with the same result, avatar and
        // list still differ if one carried extra unrecognised tags.
        if (unknownFields != other.unknownFields) return false
        if (result != other.result) return false
        if (avatar != other.avatar) return false
        if (list != other.list) return false
        return true
    }

    override fun hashCode(): Int {
        // The hashCode field in Message caches the value, and 0 means it has not been computed
        // yet. Fields are folded in with a factor of 37, in the order that equals checks them.
        var result1 = hashCode
        if (result1 == 0) {
            result1 = unknownFields.hashCode()
            result1 = result1 * 37 + (result?.hashCode() ?: 0)
            result1 = result1 * 37 + avatar.hashCode()
            result1 = result1 * 37 + list.hashCode()
            hashCode = result1
        }
        return result1
    }

    override fun toString(): String {
        val result_ = mutableListOf<String>()
        if (result != null) result_ += "result=$result"
        // avatar is always printed, even when empty, while result is left out when null and list
        // is left out when empty.
        result_ += """avatar=${sanitize(avatar)}"""
        if (list.isNotEmpty()) result_ += """list=${sanitize(list)}"""
        return result_.joinToString(prefix = "GetGuardAngleResourceRsp{", separator = ", ", postfix = "}")
    }

    fun copy(
        result: Result? = this.result,
        avatar: String = this.avatar,
        list: List<String> = this.list,
        unknownFields: ByteString = this.unknownFields
    ): GetGuardAngleResourceRsp = GetGuardAngleResourceRsp(result, avatar, list, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetGuardAngleResourceRsp> = object : ProtoAdapter<GetGuardAngleResourceRsp>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetGuardAngleResourceRsp::class, 
            "type.googleapis.com/net.zalrelor.base.api.pay.GetGuardAngleResourceRsp", 
            Syntax.PROTO_3, 
            null, 
            "/Users/developer/project/example/server/go/protocols/proto-example-base-api-pay/pay.proto"
        ) {
            override fun encodedSize(value: GetGuardAngleResourceRsp): Int {
                var size = value.unknownFields.size
                // Each field counts its key plus its payload. For example, avatar "abc" under tag
                // 10 takes one key byte (10 shl 3 or 2 = 82), one length byte and three data
                // bytes, 5 in all.
                if (value.result != null) size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
                if (value.avatar != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.avatar)
                // The repeated adapter writes one tag-11 entry per element and adds 0 for an empty
                // list.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(11, value.list)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetGuardAngleResourceRsp) {
                if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
                if (value.avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.avatar)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.list)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GetGuardAngleResourceRsp) {
                // ReverseProtoWriter fills its output from the end, so these steps run in the
                // opposite order of the forward encode and produce the same byte layout.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.list)
                if (value.avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.avatar)
                if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
            }

            override fun decode(reader: ProtoReader): GetGuardAngleResourceRsp {
                var result: Result? = null
                var avatar = ""
                val list = mutableListOf<String>()
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    // A repeated tag 1 or 10 replaces the earlier value, so the last one wins. Tag
                    // 11 entries are appended in the order they are read.
                    1 -> result = Result.ADAPTER.decode(reader)
                    10 -> avatar = ProtoAdapter.STRING.decode(reader)
                    11 -> list.add(ProtoAdapter.STRING.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
                }
                return GetGuardAngleResourceRsp(
                    result = result,
                    avatar = avatar,
                    list = list,
                    unknownFields = unknownFields
                )
            }

            // Only result is redacted, through Result's adapter. avatar and list are kept, and
            // unknownFields are cleared.
            override fun redact(value: GetGuardAngleResourceRsp): GetGuardAngleResourceRsp = value.copy(
                result = value.result?.let(Result.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
