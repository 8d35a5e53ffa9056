/*
 * Holds a response made of an optional Result, a list of GuardList entries and an agreement_url
 * string, and converts it to and from protobuf bytes through the companion ADAPTER. equals,
 * hashCode, toString, copy and every adapter method use the same field set: tag 1 for result, 10
 * for list and 11 for agreement_url. GuardList.ADAPTER sizes, encodes, decodes and redacts each
 * list element, so this adapter only frames the elements under tag 10. Unrecognised tags are kept
 * in unknownFields and written back on encode.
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
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize

import common.Result

import okio.ByteString

/**
 * The constructor's parameter order (result, list, agreement_url) follows schemaIndex rather than
 * tag order, and positional calls such as the one in copy must keep that order.
 */
class GetGuardListRsp(
    @field:WireField(
        tag = 1,
        adapter = "common.Result#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val result: Result? = null,
    list: List<GuardList> = emptyList(),
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "agreementUrl",
        schemaIndex = 2
    )
    val agreement_url: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetGuardListRsp, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 10,
        adapter = "net.zalrelor.base.api.pay.GuardList#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1
    )
    /**
     * The list is stored through immutableCopyOf, and copy and decode reach this line through the
     * constructor.
     */
    val list: List<GuardList> = immutableCopyOf("list", list)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetGuardListRsp) return false
        // unknownFields are compared before the known fields. List equality depends on each
        // GuardList element's own equals.
        if (unknownFields != other.unknownFields) return false
        if (result != other.result) return false
        if (list != other.list) return false
        if (agreement_url != other.agreement_url) return false
        return true
    }

    override fun hashCode(): Int {
        var result1 = hashCode
        if (result1 == 0) {
            result1 = unknownFields.hashCode()
            // A null result adds 0. The total is cached in Message's hashCode field, where 0 means
            // not yet computed.
            result1 = result1 * 37 + (result?.hashCode() ?: 0)
            result1 = result1 * 37 + list.hashCode()
            result1 = result1 * 37 + agreement_url.hashCode()
            hashCode = result1
        }
        return result1
    }

    override fun toString(): String {
        val result_ = mutableListOf<String>()
        if (result != null) result_ += """result=$result"""
        // Elements are printed with their own toString. agreement_url goes through sanitize and is
        // printed even when empty.
        if (list.isNotEmpty()) result_ += """list=$list"""
        result_ += """agreement_url=${sanitize(agreement_url)}"""
        return result_.joinToString(prefix = "GetGuardListRsp{", separator = ", ", postfix = "}")
    }

    fun copy(
        result: Result? = this.result,
        list: List<GuardList> = this.list,
        agreement_url: String = this.agreement_url,
        unknownFields: ByteString = this.unknownFields
    ): GetGuardListRsp = GetGuardListRsp(result, list, agreement_url, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetGuardListRsp> = object : ProtoAdapter<GetGuardListRsp>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetGuardListRsp::class, 
            "type.googleapis.com/net.zalrelor.base.api.pay.GetGuardListRsp", 
            Syntax.PROTO_3, 
            null, 
            "/Users/developer/project/example/server/go/protocols/proto-example-base-api-pay/pay.proto"
        ) {
            override fun encodedSize(value: GetGuardListRsp): Int {
                var size = value.unknownFields.size
                if (value.result != null) size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
                // Each element costs one key byte (10 shl 3 or 2 = 82), a length varint and its
                // size from GuardList.ADAPTER. An empty list adds nothing.
                size += GuardList.ADAPTER.asRepeated().encodedSizeWithTag(10, value.list)
                // An empty agreement_url is skipped here just as in both encode methods, so the
                // computed size matches the bytes actually written.
                if (value.agreement_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.agreement_url)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetGuardListRsp) {
                if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
                GuardList.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.list)
                if (value.agreement_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.agreement_url)
                writer.writeBytes(value.unknownFields)
            }

            // The steps run in the opposite order of the forward encode because ReverseProtoWriter
            // fills its output from the end, which yields the same bytes.
            override fun encode(writer: ReverseProtoWriter, value: GetGuardListRsp) {
                writer.writeBytes(value.unknownFields)
                if (value.agreement_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.agreement_url)
                GuardList.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.list)
                if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
            }

            override fun decode(reader: ProtoReader): GetGuardListRsp {
                var result: Result? = null
                val list = mutableListOf<GuardList>()
                var agreement_url = ""
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    1 -> result = Result.ADAPTER.decode(reader)
                    // Each tag-10 occurrence decodes one GuardList and appends it, which keeps the
                    // wire order. A repeated tag 1 or 11 keeps only the last value.
                    10 -> list.add(GuardList.ADAPTER.decode(reader))
                    11 -> agreement_url = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                }
                return GetGuardListRsp(
                    result = result,
                    list = list,
                    agreement_url = agreement_url,
                    unknownFields = unknownFields
                )
            }

            // result and each list element are redacted through their own adapters, agreement_url
            // is kept unchanged, and unknownFields are cleared.
            override fun redact(value: GetGuardListRsp): GetGuardListRsp = value.copy(
                result = value.result?.let(Result.ADAPTER::redact),
                list = value.list.redactElements(GuardList.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
