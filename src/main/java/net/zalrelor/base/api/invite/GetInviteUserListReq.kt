/*
 * Defines a request message carrying a date string (tag 1) and a page number (tag 2), plus
 * unknown-field bytes. Both fields follow proto3 identity omission: an empty date or a zero page
 * is neither counted by encodedSize nor written by either encode, and decode falls back to those
 * same defaults when a tag is absent, so such values round-trip unchanged. The forward and reverse
 * encoders write the same fields in opposite orders so both yield one byte layout.
 */
package net.zalrelor.base.api.invite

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

class GetInviteUserListReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val date: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val page: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetInviteUserListReq, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        date: String = this.date,
        page: Long = this.page,
        unknownFields: ByteString = this.unknownFields
    ): GetInviteUserListReq = GetInviteUserListReq(date, page, unknownFields)

    /**
     * Compares unknown bytes as well as date and page, so two requests with the same fields but
     * different unrecognized data are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetInviteUserListReq) return false
        if (unknownFields != other.unknownFields) return false
        if (date != other.date) return false
        if (page != other.page) return false
        return true
    }

    /**
     * Kept in the base message after the first computation; a computed value of 0 cannot be told
     * apart from not yet computed and is recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + date.hashCode()
            result = result * 37 + page.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Unlike the response type, both fields are always listed, with date passed through sanitize,
     * so a default instance prints with an empty date and page=0.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """date=${sanitize(date)}"""
        result += """page=$page"""
        return result.joinToString(prefix = "GetInviteUserListReq{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetInviteUserListReq> = object :
                ProtoAdapter<GetInviteUserListReq>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetInviteUserListReq::class, 
            "type.googleapis.com/net.zalrelor.base.api.invite.GetInviteUserListReq", 
            Syntax.PROTO_3, 
            null, 
            "/Users/dev/project/app/server/go/protocols/proto-base-api-invite/invite.proto"
        ) {
            // Worked example: an empty date and page 3 give one tag byte plus one varint byte,
            // size 2; a negative page is written as a ten-byte varint, so page -1 alone gives size
            // 11.
            override fun encodedSize(value: GetInviteUserListReq): Int {
                var size = value.unknownFields.size
                if (value.date != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.date)
                if (value.page != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.page)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetInviteUserListReq) {
                if (value.date != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.date)
                if (value.page != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.page)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GetInviteUserListReq) {
                writer.writeBytes(value.unknownFields)
                if (value.page != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.page)
                if (value.date != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.date)
            }

            // Starts from the defaults, so a missing tag leaves date empty or page 0, and a
            // repeated tag keeps the last value read.
            override fun decode(reader: ProtoReader): GetInviteUserListReq {
                var date: String = ""
                var page: Long = 0L
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> date = ProtoAdapter.STRING.decode(reader)
                        2 -> page = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetInviteUserListReq(
                        date = date,
                        page = page,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Date and page are kept as they are; only the unknown bytes are cleared.
            override fun redact(value: GetInviteUserListReq): GetInviteUserListReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
