/*
 * Carries a single 64-bit to_uid as a proto3 request and serializes it through the companion
 * ADAPTER. A to_uid of 0 counts as unset: encodedSize and both encode paths skip tag 1, and decode
 * starts from 0L. As a result, 0 and an absent field look the same on the wire. Tags other than 1
 * are kept as unknownFields and written back after the known field. Instances are immutable, and
 * redact clears only unknownFields.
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

class CheckExchangeWechatVisibleReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "toUid",
        schemaIndex = 0
    )
    val to_uid: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CheckExchangeWechatVisibleReq, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(to_uid: Long = this.to_uid, unknownFields: ByteString = this.unknownFields): CheckExchangeWechatVisibleReq
            = CheckExchangeWechatVisibleReq(to_uid, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckExchangeWechatVisibleReq) return false
        if (unknownFields != other.unknownFields) return false
        // unknownFields is compared first, so two requests with the same to_uid but different
        // extra tags are not equal.
        if (to_uid != other.to_uid) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Long.hashCode folds the high and low 32 bits together, so to_uid = 1 with empty
            // unknownFields gives ByteString.EMPTY.hashCode() * 37 + 1.
            result = result * 37 + to_uid.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // to_uid is printed even when it is 0, unlike nullable fields elsewhere, which are left
        // out when null.
        result += """to_uid=$to_uid"""
        return result.joinToString(prefix = "CheckExchangeWechatVisibleReq{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<CheckExchangeWechatVisibleReq> = object :
            ProtoAdapter<CheckExchangeWechatVisibleReq>(
                FieldEncoding.LENGTH_DELIMITED,
                CheckExchangeWechatVisibleReq::class,
                "type.googleapis.com/net.zalrelor.base.api.userinfo.CheckExchangeWechatVisibleReq",
                Syntax.PROTO_3,
                null,
                "/Users/developer/project/app/server/go/protocols/proto-base-api-userinfo/userinfo.proto"
            ) {
            override fun encodedSize(value: CheckExchangeWechatVisibleReq): Int {
                var size = value.unknownFields.size
                // INT64 is a varint, so the size depends on the value. to_uid = 5 costs 1 key byte
                // plus 1 value byte. Any negative id, such as -1, takes the full 10 value bytes,
                // 11 bytes in total.
                if (value.to_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.to_uid)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CheckExchangeWechatVisibleReq) {
                if (value.to_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.to_uid)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: CheckExchangeWechatVisibleReq) {
                writer.writeBytes(value.unknownFields)
                // The reverse writer prepends, so unknownFields go in first to end up after tag 1,
                // giving the same byte order as the forward encode.
                if (value.to_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.to_uid)
            }

            override fun decode(reader: ProtoReader): CheckExchangeWechatVisibleReq {
                var to_uid = 0L
                // forEachTag collects the bytes of every field handed to readUnknownField and
                // returns them, and they become the new message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> to_uid = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CheckExchangeWechatVisibleReq(
                    to_uid = to_uid,
                    unknownFields = unknownFields
                )
            }

            // to_uid is returned unchanged, because only unknownFields is replaced.
            override fun redact(value: CheckExchangeWechatVisibleReq): CheckExchangeWechatVisibleReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
