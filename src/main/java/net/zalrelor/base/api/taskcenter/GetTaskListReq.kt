/*
 * Represents the task-list request, a message that declares no fields at all. Its only content is
 * the unknown bytes it keeps while decoding, and equals and hashCode depend on those bytes alone.
 * The adapter counts, writes and reads only those bytes, so any tagged field found in the input
 * passes through a decode and re-encode unchanged. Redaction clears the bytes, which leaves an
 * instance equal to GetTaskListReq().
 */
package net.zalrelor.base.api.taskcenter

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

// 获取任务列表
class GetTaskListReq(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetTaskListReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; use copy to make a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(unknownFields: ByteString = this.unknownFields) = GetTaskListReq(unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetTaskListReq) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The hash is computed from unknownFields on every call and is not cached.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The list stays empty, so the result is always GetTaskListReq{} and the unknown bytes are
        // never shown.
        return result.joinToString(prefix = "GetTaskListReq{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetTaskListReq> = object : ProtoAdapter<GetTaskListReq>(
            FieldEncoding.LENGTH_DELIMITED,
            GetTaskListReq::class,
            "type.googleapis.com/net.zalrelor.base.api.taskcenter.GetTaskListReq",
            Syntax.PROTO_3,
            null,
            "/Users/dev/project/app/server/go/protocols/proto-app-base-api-taskcenter/taskcenter.proto"
        ) {
            override fun encodedSize(value: GetTaskListReq): Int {
                // The size is just the unknown byte count, so an empty request encodes to 0 bytes.
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetTaskListReq) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GetTaskListReq) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): GetTaskListReq {
                // Every tag goes to readUnknownField, so all of the input is kept as unknown
                // bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetTaskListReq(
                    unknownFields = unknownFields
                )
            }

            // With its only content cleared, the redacted request has no content and equals a
            // newly built empty one.
            override fun redact(value: GetTaskListReq): GetTaskListReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
