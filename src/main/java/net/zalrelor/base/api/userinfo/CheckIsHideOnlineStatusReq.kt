/*
 * Defines a proto3 request message holding one 64-bit user id under tag 1. It also defines the
 * ProtoAdapter that sizes, encodes, decodes and redacts the message. The adapter leaves to_uid off
 * the wire when it is 0, so decoding an empty buffer also gives to_uid = 0, and the two cases
 * cannot be told apart. Tags the class does not model are collected into unknownFields during
 * decode and written back on encode, so a decode/encode round trip keeps them. Equality and the
 * cached hash both cover to_uid and unknownFields.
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
import okio.ByteString

/**
 * Immutable message; to_uid defaults to 0, the same value the adapter treats as absent.
 */
class CheckIsHideOnlineStatusReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "toUid",
        schemaIndex = 0,
    )
    val to_uid: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CheckIsHideOnlineStatusReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so derive changed messages with copy or the constructor instead.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields carries over unless replaced, which is how redact drops them by passing
     * ByteString.EMPTY.
     */
    public fun copy(to_uid: Long = this.to_uid, unknownFields: ByteString = this.unknownFields):
            CheckIsHideOnlineStatusReq = CheckIsHideOnlineStatusReq(to_uid, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckIsHideOnlineStatusReq) return false
        // Two messages with the same to_uid but different unrecognised bytes compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (to_uid != other.to_uid) return false
        return true
    }

    public override fun hashCode(): Int {
        // The inherited hashCode field caches the result, and 0 means not yet computed. A hash
        // that really is 0 is recomputed on each call, but it gives the same value.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + to_uid.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // to_uid is always printed, even when it is 0 and would not be encoded.
        result += """to_uid=$to_uid"""
        return result.joinToString(prefix = "CheckIsHideOnlineStatusReq{", separator = ", ", postfix =
                "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CheckIsHideOnlineStatusReq> = object :
                ProtoAdapter<CheckIsHideOnlineStatusReq>(
            FieldEncoding.LENGTH_DELIMITED, 
            CheckIsHideOnlineStatusReq::class, 
            "type.googleapis.com/net.zalrelor.base.api.userinfo.CheckIsHideOnlineStatusReq", 
            Syntax.PROTO_3, 
            null, 
            "/Users/dev/project/app/server/go/protocols/proto-base-api-userinfo/userinfo.proto"
        ) {
            // The size is the unknown bytes plus to_uid only when it is nonzero. For example,
            // to_uid = 1 adds 2 bytes (one key byte, one varint byte), while any negative value
            // adds 11 bytes (one key byte, a 10-byte varint).
            public override fun encodedSize(`value`: CheckIsHideOnlineStatusReq): Int {
                var size = value.unknownFields.size
                if (value.to_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.to_uid)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: CheckIsHideOnlineStatusReq):
                    Unit {
                // The field is written before the unknown bytes, the same order encodedSize
                // counts.
                if (value.to_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.to_uid)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: CheckIsHideOnlineStatusReq):
                    Unit {
                // ReverseProtoWriter builds output back to front, so writing unknownFields first
                // puts them last, matching the forward encoder's byte order.
                writer.writeBytes(value.unknownFields)
                if (value.to_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.to_uid)
            }

            public override fun decode(reader: ProtoReader): CheckIsHideOnlineStatusReq {
                var to_uid: Long = 0L
                // forEachTag reads until the message ends and returns the bytes of every tag
                // passed to readUnknownField. A repeated tag 1 overwrites to_uid, so the last
                // value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> to_uid = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CheckIsHideOnlineStatusReq(
                    to_uid = to_uid,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared, and to_uid is kept as is.
            public override fun redact(`value`: CheckIsHideOnlineStatusReq):
                    CheckIsHideOnlineStatusReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
