/*
 * Holds a pay privilege's icon and name as an immutable proto3 message, and converts it to and
 * from the protobuf wire format through the shared ADAPTER in the companion. Encoding writes each
 * string only when it is non-empty, so an empty value and an absent field decode the same way.
 * Tags the decoder does not recognise are kept in unknownFields and written back out after the
 * known fields. equals, hashCode and toString read the same two fields, with equals and hashCode
 * also reading unknownFields, and copy is how changed instances are made because newBuilder always
 * throws.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class PrivilegeInfo(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0
        )
        val icon: String="",
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 1
        )
        val name: String="",
        unknownFields: ByteString = ByteString.EMPTY
) : Message<PrivilegeInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so callers must use copy or the constructor to get a modified instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrivilegeInfo) return false
        // Unknown fields take part in equality, so two messages with the same icon and name but
        // different preserved extra tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (icon != other.icon) return false
        if (name != other.name) return false
        return true
    }
    override fun hashCode(): Int {
        // The result is cached in the hashCode field inherited from Message, and 0 counts as not
        // yet computed, so a message whose hash really is 0 recomputes it on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + icon.hashCode()
            result = result * 37 + name.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """icon=${sanitize(icon)}"""
        result += """name=${sanitize(name)}"""
        return result.joinToString(prefix = "PrivilegeInfo{", separator = ", ", postfix = "}")
    }

    fun copy(
            icon: String = this.icon,
            name: String = this.name,
            unknownFields: ByteString = this.unknownFields
    ): PrivilegeInfo = PrivilegeInfo(icon, name, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PrivilegeInfo> = object : ProtoAdapter<PrivilegeInfo>(
                FieldEncoding.LENGTH_DELIMITED,
                PrivilegeInfo::class,
                "type.googleapis.com/net.zalrelor.base.api.pay.PrivilegeInfo",
                Syntax.PROTO_3,
                null,
                "/Users/dev/project/app/server/go/protocols/proto-base-api-pay/pay.proto"
        ) {
            override fun encodedSize(value: PrivilegeInfo): Int {
                var size = value.unknownFields.size
                // Each present string costs a one-byte key, a varint length and its UTF-8 bytes;
                // for icon "ab" that is 1 + 1 + 2 = 4 bytes, while an empty icon adds nothing.
                if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.icon)
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PrivilegeInfo) {
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends each write, so fields go in the opposite order (unknown
            // fields, then tag 2, then tag 1) to give the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: PrivilegeInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon)
            }

            override fun decode(reader: ProtoReader): PrivilegeInfo {
                var icon: String = ""
                var name: String = ""
                // forEachTag returns the bytes of every tag sent to readUnknownField; if a known
                // tag occurs more than once, the later value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> icon = ProtoAdapter.STRING.decode(reader)
                        2 -> name = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PrivilegeInfo(
                        icon = icon,
                        name = name,
                        unknownFields = unknownFields
                )
            }

            // Only the preserved unknown fields are dropped; icon and name are returned unchanged.
            override fun redact(value: PrivilegeInfo): PrivilegeInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
        }
        private const val serialVersionUID: Long = 0L
    }
}
