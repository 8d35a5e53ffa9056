/*
 * Defines a response message holding an optional result (tag 1) and a repeated list of
 * AvailableDate entries (tag 10), plus any unknown-field bytes. Its ADAPTER sizes, encodes and
 * decodes the message by handing each field to Result.ADAPTER or AvailableDate.ADAPTER, and redact
 * reaches into both nested types. Instances are not changed after construction: the list is stored
 * through immutableCopyOf, and hashCode keeps its value in the base Message after the first call.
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

class GetDownloadAvailableDateRsp(
    @field:WireField(
        tag = 1,
        adapter = "common.Result#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val result: Result? = null,
    date_list: List<AvailableDate> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetDownloadAvailableDateRsp, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 10,
        adapter = "net.zalrelor.base.api.invite.AvailableDate#ADAPTER",
        jsonName = "dateList",
        label = WireField.Label.REPEATED,
        schemaIndex = 1
    )
    /**
     * Stores an immutable copy of the given list, so the mutable list built in decode, or a
     * caller's list, cannot change this message afterwards.
     */
    val date_list: List<AvailableDate> = immutableCopyOf("date_list", date_list)

    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        result: Result? = this.result,
        date_list: List<AvailableDate> = this.date_list,
        unknownFields: ByteString = this.unknownFields
    ): GetDownloadAvailableDateRsp = GetDownloadAvailableDateRsp(result, date_list, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetDownloadAvailableDateRsp) return false
        if (unknownFields != other.unknownFields) return false
        if (result != other.result) return false
        if (date_list != other.date_list) return false
        return true
    }

    /**
     * The value is computed once and kept in the base message's hashCode field, where zero means
     * not yet computed, so a combination that comes out as 0 is recomputed on every call. Each
     * field folds in with the factor 37: with unknown-field hash u, a null result and an empty
     * list, the value is (u*37)*37 + 1, since an empty List hashes to 1.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (this.result?.hashCode() ?: 0)
            result = result * 37 + date_list.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Fields at their default are left out, so a default instance prints as
     * GetDownloadAvailableDateRsp{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (this.result != null) result += """result=${this.result}"""
        if (date_list.isNotEmpty()) result += """date_list=$date_list"""
        return result.joinToString(prefix = "GetDownloadAvailableDateRsp{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetDownloadAvailableDateRsp> = object :
                ProtoAdapter<GetDownloadAvailableDateRsp>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetDownloadAvailableDateRsp::class, 
            "type.googleapis.com/net.zalrelor.base.api.invite.GetDownloadAvailableDateRsp", 
            Syntax.PROTO_3, 
            null, 
            "/Users/dev/project/app/server/go/protocols/proto-base-api-invite/invite.proto"
        ) {
            // The result is counted only when present; the repeated adapter adds nothing for an
            // empty list and otherwise one tagged entry per element.
            override fun encodedSize(value: GetDownloadAvailableDateRsp): Int {
                var size = value.unknownFields.size
                if (value.result != null) size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
                size += AvailableDate.ADAPTER.asRepeated().encodedSizeWithTag(10, value.date_list)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetDownloadAvailableDateRsp) {
                if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
                AvailableDate.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.date_list)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields go in the opposite order
            // of the forward encode, unknown bytes first, to produce the same byte layout.
            override fun encode(writer: ReverseProtoWriter, value: GetDownloadAvailableDateRsp) {
                writer.writeBytes(value.unknownFields)
                AvailableDate.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.date_list)
                if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
            }

            // A tag-1 field overwrites any earlier one, while each tag-10 field appends one
            // decoded AvailableDate, so the list keeps wire order and duplicates.
            override fun decode(reader: ProtoReader): GetDownloadAvailableDateRsp {
                var result: Result? = null
                val date_list = mutableListOf<AvailableDate>()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> result = Result.ADAPTER.decode(reader)
                        10 -> date_list.add(AvailableDate.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetDownloadAvailableDateRsp(
                        result = result,
                        date_list = date_list,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction applies each nested adapter's redact to the result and to every list
            // element, and drops the unknown bytes.
            override fun redact(value: GetDownloadAvailableDateRsp): GetDownloadAvailableDateRsp = value.copy(
                result = value.result?.let(Result.ADAPTER::redact),
                date_list = value.date_list.redactElements(AvailableDate.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
