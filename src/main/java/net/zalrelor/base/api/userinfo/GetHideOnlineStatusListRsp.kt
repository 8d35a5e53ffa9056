/*
 * Holds a response made of an optional Result in field 1 and a list of UserInfo entries in field
 * 10, and converts it to and from protobuf bytes through the ADAPTER in its companion. Decoding
 * reads tags one by one, keeps the last field 1 and appends each field 10 entry in wire order, and
 * saves any other tag as raw unknown bytes. Encoding writes the known fields and then those bytes,
 * so a round trip keeps them. Instances are immutable and copy builds changed ones, while equals,
 * hashCode and toString cover the same two fields.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import common.Result
import okio.ByteString

/**
 * A null result means field 1 is absent and it is never written; unknownFields holds the bytes of
 * tags this class does not read.
 */
class GetHideOnlineStatusListRsp(
    @WireField(tag = 1, adapter = "common.Result#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0) val result: Result? = null,
    list: List<UserInfo> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetHideOnlineStatusListRsp, Nothing>(ADAPTER, unknownFields) {
    /**
     * Stored as an immutable copy, so later changes to the caller's list do not reach this
     * message; each element goes out as its own field 10 entry.
     */
    @WireField(tag = 10, adapter = "net.zalrelor.base.api.userinfo.UserInfo#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 1)
    val list: List<UserInfo> = immutableCopyOf("list", list)

    /**
     * Always throws; build values with the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetHideOnlineStatusListRsp) return false
        if (unknownFields != other.unknownFields) return false
        if (result != other.result) return false
        if (list != other.list) return false
        return true
    }

    override fun hashCode(): Int {
        // The value is cached in the inherited hashCode field, which stays 0 until first computed,
        // so a hash that works out to 0 is recomputed on each call. Example: unknown-bytes hash 1,
        // null result and list hash 2 give (1*37+0)*37+2 = 1371.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (this.result?.hashCode() ?: 0)
            result = result * 37 + list.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (this.result != null) result += """result=${this.result}"""
        // A null result and an empty list are both left out, so a default instance prints as
        // GetHideOnlineStatusListRsp{}.
        if (list.isNotEmpty()) result += """list=$list"""
        return result.joinToString(prefix = "GetHideOnlineStatusListRsp{", separator = ", ", postfix = "}") 
    }

    fun copy(
        result: Result? = this.result,
        list: List<UserInfo> = this.list,
        unknownFields: ByteString = this.unknownFields
    ): GetHideOnlineStatusListRsp = GetHideOnlineStatusListRsp(result, list, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetHideOnlineStatusListRsp> = object : ProtoAdapter<GetHideOnlineStatusListRsp>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetHideOnlineStatusListRsp::class, 
            "type.googleapis.com/net.zalrelor.base.api.userinfo.GetHideOnlineStatusListRsp", 
            Syntax.PROTO_3, 
            null, 
            "/Users/dev/project/app/server/go/protocols/proto-base-api-userinfo/userinfo.proto"
        ) {
            // Must equal the number of bytes encode writes, because this size becomes the length
            // prefix when the message is nested; an empty list adds nothing.
            override fun encodedSize(value: GetHideOnlineStatusListRsp): Int {
                var size = value.unknownFields.size
                if (value.result != null) size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
                size += UserInfo.ADAPTER.asRepeated().encodedSizeWithTag(10, value.list)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetHideOnlineStatusListRsp) {
                if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
                UserInfo.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.list)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields go in the opposite order
            // to the forward encode and the final bytes come out in the same layout.
            override fun encode(writer: ReverseProtoWriter, value: GetHideOnlineStatusListRsp) {
                writer.writeBytes(value.unknownFields)
                UserInfo.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.list)
                if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
            }

            override fun decode(reader: ProtoReader): GetHideOnlineStatusListRsp {
                var result: Result? = null
                val list = mutableListOf<UserInfo>()
                // forEachTag returns the bytes of every tag routed to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    // A second field 1 replaces the earlier value rather than merging with it.
                    1 -> result = Result.ADAPTER.decode(reader)
                    10 -> list.add(UserInfo.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
                }
                return GetHideOnlineStatusListRsp(
                    result = result,
                    list = list,
                    unknownFields = unknownFields
                )
            }

            // Redaction reaches into result and every list element, and drops unknown bytes
            // because their content cannot be checked.
            override fun redact(value: GetHideOnlineStatusListRsp): GetHideOnlineStatusListRsp = value.copy(
                result = value.result?.let(Result.ADAPTER::redact),
                list = value.list.redactElements(UserInfo.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
