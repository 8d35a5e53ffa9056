/*
 * Holds a reply with one optional result at tag 1 and converts it to and from protobuf bytes
 * through the ADAPTER in the companion. decode walks the input tags and keeps any it does not know
 * as unknownFields. Both encode overloads write those bytes back after the known field, so
 * unrecognized data survives a round trip. Instances are immutable: copy builds changed versions,
 * and redact uses it.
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

class SetPasswordRsp(
    @field:WireField(
        tag = 1,
        adapter = "common.Result#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val result: Result? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SetPasswordRsp, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Hidden from Kotlin callers and always throws, so instances come only from the constructor or
     * copy.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(result: Result? = this.result, unknownFields: ByteString = this.unknownFields): SetPasswordRsp =
        SetPasswordRsp(result, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SetPasswordRsp) return false
        if (unknownFields != other.unknownFields) return false
        if (result != other.result) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the value, with 0 meaning not yet computed, so a message whose
        // computed hash is 0 is recomputed on every call. For example, with a null result the hash
        // is unknownFields.hashCode() * 37 + 0.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (this.result?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (this.result != null) result += """result=${this.result}"""
        return result.joinToString(prefix = "SetPasswordRsp{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<SetPasswordRsp> = object : ProtoAdapter<SetPasswordRsp>(
            FieldEncoding.LENGTH_DELIMITED,
            SetPasswordRsp::class,
            "type.googleapis.com/net.zalrelor.base.api.userguide.SetPasswordRsp",
            Syntax.PROTO_3,
            null,
            "/Users/developer/project/app/server/go/protocols/proto-base-api-userguide/userguide.proto"
        ) {
            override fun encodedSize(value: SetPasswordRsp): Int {
                var size = value.unknownFields.size
                // A null result adds nothing, so a reply with no result and no unknown fields
                // encodes to zero bytes.
                if (value.result != null) size += Result.ADAPTER.encodedSizeWithTag(1, value.result)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SetPasswordRsp) {
                if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: SetPasswordRsp) {
                // The reverse writer builds its output back to front. Writing unknownFields first
                // here places them after tag 1, so the bytes match the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 1, value.result)
            }

            override fun decode(reader: ProtoReader): SetPasswordRsp {
                var result: Result? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last value read replaces the
                        // earlier ones.
                        1 -> result = Result.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SetPasswordRsp(
                    result = result,
                    unknownFields = unknownFields
                )
            }

            // Drops every unknown tag and passes the nested result through its own adapter's
            // redact; a null result stays null.
            override fun redact(value: SetPasswordRsp): SetPasswordRsp = value.copy(
                result = value.result?.let(Result.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
