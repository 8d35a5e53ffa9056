/*
 * Holds an optional nested Result under tag 1 and a boolean has_set under tag 10, together with
 * unrecognised fields, and converts them to and from protobuf bytes. When sizing and writing,
 * ADAPTER leaves out any field at its proto3 default, which is a null Result or a false flag.
 * Decode restores those defaults for absent tags. equals, hashCode, toString and copy all cover
 * the same two fields plus the unknown bytes.
 */
package net.zalrelor.base.api.userguide

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import common.Result
import okio.ByteString

class CheckHasSetPasswordRsp(
    @field:WireField(
        tag = 1,
        adapter = "common.Result#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
    )
    val `result`: Result? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "hasSet",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY
    )
    val has_set: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CheckHasSetPasswordRsp, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so modified instances are built with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckHasSetPasswordRsp) return false
        if (unknownFields != other.unknownFields) return false
        if (`result` != other.`result`) return false
        if (has_set != other.has_set) return false
        return true
    }

    /**
     * The hash is computed once and cached in the base class field. A cached 0 means not yet
     * computed, so a hash that really works out to 0 is recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (this.`result`?.hashCode() ?: 0)
            result = result * 37 + has_set.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * A null result is left out of the text while has_set always appears, giving
     * CheckHasSetPasswordRsp{has_set=false} for a default instance.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (this.`result` != null) result += """result=${this.`result`}"""
        result += """has_set=$has_set"""
        return result.joinToString(prefix = "CheckHasSetPasswordRsp{", separator = ", ", postfix = "}")
    }

    fun copy(
        `result`: Result? = this.`result`,
        has_set: Boolean = this.has_set,
        unknownFields: ByteString = this.unknownFields
    ): CheckHasSetPasswordRsp = CheckHasSetPasswordRsp(
        `result`, has_set, unknownFields
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CheckHasSetPasswordRsp> = object : ProtoAdapter<CheckHasSetPasswordRsp>(
            FieldEncoding.LENGTH_DELIMITED,
            CheckHasSetPasswordRsp::class,
            "type.googleapis.com/net.zalrelor.base.api.userguide.CheckHasSetPasswordRsp",
            Syntax.PROTO_3,
            null,
            "/Users/developer/project/example/server/go/protocols/proto-example-base-api-userguide/userguide.proto"
        ) {
            // With has_set = true this adds 2 bytes: one key byte for tag 10 with varint wire type
            // (value 80) and one byte for the value. A false flag adds nothing.
            override fun encodedSize(value: CheckHasSetPasswordRsp): Int {
                var size = value.unknownFields.size
                if (value.`result` != null) size += Result.ADAPTER.encodedSizeWithTag(1, value.`result`)
                if (value.has_set != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.has_set)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CheckHasSetPasswordRsp) {
                if (value.`result` != null) Result.ADAPTER.encodeWithTag(writer, 1, value.`result`)
                if (value.has_set != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.has_set)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so fields are written in the opposite order to the
            // forward encode. The resulting bytes come out the same: tag 1, then tag 10, then the
            // unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: CheckHasSetPasswordRsp) {
                writer.writeBytes(value.unknownFields)
                if (value.has_set != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.has_set)
                if (value.`result` != null) Result.ADAPTER.encodeWithTag(writer, 1, value.`result`)
            }

            // Locals start at the proto3 defaults, so a missing tag leaves result null and has_set
            // false. If a tag repeats, the last decoded value is the one assigned.
            override fun decode(reader: ProtoReader): CheckHasSetPasswordRsp {
                var `result`: Result? = null
                var has_set: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> `result` = Result.ADAPTER.decode(reader)
                        10 -> has_set = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CheckHasSetPasswordRsp(
                    `result` = `result`,
                    has_set = has_set,
                    unknownFields = unknownFields
                )
            }

            // The nested Result is redacted through its own adapter and the unknown bytes are
            // dropped, while has_set is kept as it is.
            override fun redact(value: CheckHasSetPasswordRsp): CheckHasSetPasswordRsp = value.copy(
                `result` = value.`result`?.let(Result.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
