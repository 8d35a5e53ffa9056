/*
 * Holds a request with one boolean, is_guard, and converts it to and from protobuf bytes through
 * the companion ADAPTER under tag 1. Anything the decoder does not recognise travels along as
 * unknownFields.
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

import okio.ByteString

/**
 * Under proto3 rules false is never written, so a message decoded without tag 1 equals one that
 * was sent with false.
 */
class GetGuardListReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isGuard",
        schemaIndex = 0
    )
    val is_guard: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetGuardListReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws AssertionError, and copy is the way to build a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetGuardListReq) return false
        if (unknownFields != other.unknownFields) return false
        if (is_guard != other.is_guard) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Boolean.hashCode gives 1231 for true and 1237 for false, and that value is folded
            // into the unknownFields hash with a factor of 37.
            result = result * 37 + is_guard.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // is_guard is always printed, even when false, as in GetGuardListReq{is_guard=false}.
        result += """is_guard=$is_guard"""
        return result.joinToString(prefix = "GetGuardListReq{", separator = ", ", postfix = "}")
    }

    fun copy(
        is_guard: Boolean = this.is_guard,
        unknownFields: ByteString = this.unknownFields
    ): GetGuardListReq = GetGuardListReq(is_guard, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetGuardListReq> = object : ProtoAdapter<GetGuardListReq>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetGuardListReq::class, 
            "type.googleapis.com/net.zalrelor.base.api.pay.GetGuardListReq", 
            Syntax.PROTO_3, 
            null, 
            "/Users/developer/project/example/server/go/protocols/proto-example-base-api-pay/pay.proto"
        ) {
            override fun encodedSize(value: GetGuardListReq): Int {
                var size = value.unknownFields.size
                // Only true is counted. It adds 2 bytes: key byte 8 (tag 1 shl 3, varint type)
                // plus one value byte.
                if (value.is_guard != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_guard)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetGuardListReq) {
                if (value.is_guard != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_guard)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown fields are written first because the reverse writer prepends, which puts
            // them after tag 1 in the output, just as in the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GetGuardListReq) {
                writer.writeBytes(value.unknownFields)
                if (value.is_guard != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_guard)
            }

            override fun decode(reader: ProtoReader): GetGuardListReq {
                var is_guard = false
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    // A repeated tag 1 overwrites the earlier value, so the last one read wins.
                    1 -> is_guard = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                }
                return GetGuardListReq(
                    is_guard = is_guard,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps is_guard and only clears unknownFields.
            override fun redact(value: GetGuardListReq): GetGuardListReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
