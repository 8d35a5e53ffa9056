/*
 * Holds a proto3 request made of a date string and a 64-bit uid, along with the Wire ProtoAdapter
 * that turns it into bytes and back. Values enter only through the constructor: ADAPTER.decode
 * collects fields from a reader and then calls it, while encodedSize and the two encode paths read
 * the fields back. A field still at its default value is never written. Unrecognized tags survive
 * a decode and encode round trip in unknownFields.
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

/**
 * date is an unparsed string, and nothing here checks its format. uid is a signed 64-bit value.
 */
class GetMyActiveDataReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
    )
    val date: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY
    )
    val uid: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetMyActiveDataReq, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR
    )
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equality covers unknownFields as well as date and uid, so requests that differ only in
     * unrecognized tags are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetMyActiveDataReq) return false
        if (unknownFields != other.unknownFields) return false
        if (date != other.date) return false
        if (uid != other.uid) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode property after the first call. It equals
     * (unknownFields.hashCode() * 37 + date.hashCode()) * 37 + uid.hashCode(), and a true result
     * of 0 is recomputed each time.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + date.hashCode()
            result = result * 37 + uid.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * date passes through sanitize before it is printed, while uid is printed raw. Both fields
     * appear even at their defaults.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """date=${sanitize(date)}"""
        result += """uid=$uid"""
        return result.joinToString(prefix = "GetMyActiveDataReq{", separator = ", ", postfix = "}")
    }

    /**
     * unknownFields carries over unless replaced, so a copy keeps any unrecognized tags.
     */
    fun copy(
        date: String = this.date,
        uid: Long = this.uid,
        unknownFields: ByteString = this.unknownFields
    ): GetMyActiveDataReq = GetMyActiveDataReq(date, uid, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetMyActiveDataReq> = object : ProtoAdapter<GetMyActiveDataReq>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetMyActiveDataReq::class, 
            "type.googleapis.com/net.zalrelor.base.api.invite.GetMyActiveDataReq", 
            Syntax.PROTO_3, 
            null, 
            "/Users/dev/project/server/go/protocols/proto-base-api-invite/invite.proto"
        ) {
            // A field is counted only when it differs from its default. For example, uid = 5 adds
            // one tag byte and one varint byte, 2 in all, while uid = 0 adds nothing. Under INT64
            // a negative uid takes ten varint bytes.
            override fun encodedSize(value: GetMyActiveDataReq): Int {
                var size = value.unknownFields.size
                if (value.date != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.date)
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.uid)
                return size
            }

            // Writes tag 1 and then tag 2, skipping defaults exactly as encodedSize does, and then
            // appends the unknown bytes.
            override fun encode(writer: ProtoWriter, value: GetMyActiveDataReq) {
                if (value.date != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.date)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.uid)
                writer.writeBytes(value.unknownFields)
            }

            // Runs in reverse order because ReverseProtoWriter builds from the end, and it yields
            // the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GetMyActiveDataReq) {
                writer.writeBytes(value.unknownFields)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.uid)
                if (value.date != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.date)
            }

            // If a tag appears more than once, the last value wins. A field absent from the bytes
            // keeps its default.
            override fun decode(reader: ProtoReader): GetMyActiveDataReq {
                var date: String = ""
                var uid: Long = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> date = ProtoAdapter.STRING.decode(reader)
                        2 -> uid = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetMyActiveDataReq(
                    date = date,
                    uid = uid,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared; date and uid stay unchanged.
            override fun redact(value: GetMyActiveDataReq): GetMyActiveDataReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
