/*
 * Holds an immutable proto3 response made of an optional common Result, a repeated list of
 * InviteUser entries and two flags, has_more and download_visible, along with the Wire
 * ProtoAdapter that sizes, encodes, decodes and redacts it. ADAPTER.decode builds local defaults
 * tag by tag and then calls the constructor, while both encode paths and encodedSize read the
 * stored fields back out. Flags equal to false are never written, so a decoded false and an
 * omitted flag look the same. Tags this message does not declare are kept in unknownFields and
 * written back out on encode.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import common.Result
import okio.ByteString

class GetInviteUserListRsp(
    @field:WireField(
        tag = 1,
        adapter = "common.Result#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
    )
    val result: Result? = null,
    list: List<InviteUser> = emptyList(),
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "hasMore",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY
    )
    val has_more: Boolean = false,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "downloadVisible",
        schemaIndex = 3,
        label = WireField.Label.OMIT_IDENTITY
    )
    val download_visible: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetInviteUserListRsp, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 10,
        adapter = "net.zalrelor.base.api.invite.InviteUser#ADAPTER",
        schemaIndex = 1,
        label = WireField.Label.REPEATED
    )
    /**
     * Unlike the other fields, list arrives as a plain constructor parameter and is stored only
     * after passing through immutableCopyOf. equals, hashCode, toString, copy and the adapter all
     * read this stored property. decode passes its own mutable accumulator in here.
     */
    val list: List<InviteUser> = immutableCopyOf("list", list)

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR
    )
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields take part in equality, so two messages with the same declared fields are still
     * unequal if the bytes they were decoded from differ only in unrecognized tags.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetInviteUserListRsp) return false
        if (unknownFields != other.unknownFields) return false
        if (result != other.result) return false
        if (list != other.list) return false
        if (has_more != other.has_more) return false
        if (download_visible != other.download_visible) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode property, with 0 meaning not yet computed, so a
     * message whose hash really is 0 is recomputed on every call. Each field is folded in with
     * factor 37, and a null result adds 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (this.result?.hashCode() ?: 0)
            result = result * 37 + list.hashCode()
            result = result * 37 + has_more.hashCode()
            result = result * 37 + download_visible.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * The local list named result shadows the field, hence this.result. A null result and an empty
     * list are left out, but both flags are always printed: a default message prints
     * GetInviteUserListRsp{has_more=false, download_visible=false}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (this.result != null) result += """result=${this.result}"""
        if (list.isNotEmpty()) result += """list=$list"""
        result += """has_more=$has_more"""
        result += """download_visible=$download_visible"""
        return result.joinToString(prefix = "GetInviteUserListRsp{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps the current value, unknownFields included, so a copy re-encodes
     * the same unrecognized tags.
     */
    fun copy(
        result: Result? = this.result,
        list: List<InviteUser> = this.list,
        has_more: Boolean = this.has_more,
        download_visible: Boolean = this.download_visible,
        unknownFields: ByteString = this.unknownFields
    ): GetInviteUserListRsp = GetInviteUserListRsp(result, list, has_more, download_visible, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetInviteUserListRsp> = object : ProtoAdapter<GetInviteUserListRsp>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetInviteUserListRsp::class, 
            "type.googleapis.com/net.zalrelor.base.api.invite.GetInviteUserListRsp", 
            Syntax.PROTO_3, 
            null, 
            "/Users/dev/project/server/go/protocols/proto-base-api-invite/invite.proto"
        ) {
            // The flags are skipped explicitly when false, as proto3 omits default values. result
            // and list are handed to their adapters as they are, and this sum must cover exactly
            // the fields that encode writes.
            override fun encodedSize(value: GetInviteUserListRsp): Int {
                var size = value.unknownFields.size
                size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
                size += InviteUser.ADAPTER.asRepeated().encodedSizeWithTag(10, value.list)
                if (value.has_more != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.has_more)
                if (value.download_visible != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.download_visible)
                return size
            }

            // Fields are written in ascending tag order, and the retained unknown bytes go last.
            override fun encode(writer: ProtoWriter, value: GetInviteUserListRsp) {
                Result.ADAPTER.encodeWithTag(writer, 1, value.result)
                InviteUser.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.list)
                if (value.has_more != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.has_more)
                if (value.download_visible != false) ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.download_visible)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end, so these steps run in the opposite
            // order of the forward encode and produce the same byte layout, with tag 1 first and
            // the unknown bytes last.
            override fun encode(writer: ReverseProtoWriter, value: GetInviteUserListRsp) {
                writer.writeBytes(value.unknownFields)
                if (value.download_visible != false) ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.download_visible)
                if (value.has_more != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.has_more)
                InviteUser.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.list)
                Result.ADAPTER.encodeWithTag(writer, 1, value.result)
            }

            // Every occurrence of tag 10 appends one InviteUser, so entries keep their wire order.
            // For tags 1, 11 and 12, a later occurrence replaces an earlier one. Any other tag is
            // read into the unknownFields that forEachTag returns.
            override fun decode(reader: ProtoReader): GetInviteUserListRsp {
                var result: Result? = null
                val list = mutableListOf<InviteUser>()
                var has_more: Boolean = false
                var download_visible: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> result = Result.ADAPTER.decode(reader)
                        10 -> list.add(InviteUser.ADAPTER.decode(reader))
                        11 -> has_more = ProtoAdapter.BOOL.decode(reader)
                        12 -> download_visible = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetInviteUserListRsp(
                    result = result,
                    list = list,
                    has_more = has_more,
                    download_visible = download_visible,
                    unknownFields = unknownFields
                )
            }

            // Redaction clears unknownFields and passes result and each list entry through their
            // own adapters. Both flags are kept unchanged.
            override fun redact(value: GetInviteUserListRsp): GetInviteUserListRsp = value.copy(
                result = value.result?.let(Result.ADAPTER::redact),
                list = value.list.redactElements(InviteUser.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
