/*
 * Holds a proto3 message made of a content string, a repeated list of RewardInfo, a title and a
 * desc, plus raw bytes for fields it does not know, which are kept so they survive re-encoding.
 * The companion ADAPTER moves data between this class and protobuf bytes. Decode collects tags
 * into locals and then calls the constructor. Encode skips empty strings, and redact redacts each
 * reward and drops the unknown bytes. equals, hashCode and toString all cover every value, and
 * copy rebuilds through the constructor, so the rewards list is copied again.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ExtraRewardInfo(
	@field:WireField(
		tag = 1,
		adapter = "com.squareup.wire.ProtoAdapter#STRING",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 0
	)
	val content: String = "",
	rewards: List<RewardInfo> = emptyList(),
	@field:WireField(
		tag = 5,
		adapter = "com.squareup.wire.ProtoAdapter#STRING",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 2
	)
	val title: String = "",
	@field:WireField(
		tag = 6,
		adapter = "com.squareup.wire.ProtoAdapter#STRING",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 3
	)
	val desc: String = "",
	unknownFields: ByteString = ByteString.EMPTY
) : Message<ExtraRewardInfo, Nothing>(ADAPTER, unknownFields) {

	@field:WireField(
		tag = 2,
		adapter = "net.zalrelor.base.api.pay.RewardInfo#ADAPTER",
		label = WireField.Label.REPEATED,
		schemaIndex = 1
	)
	/**
	 * immutableCopyOf stores an immutable copy, so later changes to the caller's list, such as the
	 * mutable list that decode fills, never reach this message.
	 */
	val rewards: List<RewardInfo> = immutableCopyOf("rewards", rewards)

	/**
	 * newBuilder always throws AssertionError, so copy is the way to derive a changed instance.
	 */
	override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is ExtraRewardInfo) return false
		// Unknown bytes count toward equality: two messages with the same known fields but
		// different preserved extra fields are not equal.
		if (unknownFields != other.unknownFields) return false
		if (content != other.content) return false
		if (rewards != other.rewards) return false
		if (title != other.title) return false
		if (desc != other.desc) return false
		return true
	}

	override fun hashCode(): Int {
		// super.hashCode caches the result, and 0 means it has not been computed yet; if the
		// combined value is itself 0, it is recomputed on each call, with the same answer.
		var result = super.hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			// Each step multiplies by 37 before adding the next field's hash, so the order of
			// fields affects the result.
			result = result * 37 + content.hashCode()
			result = result * 37 + rewards.hashCode()
			result = result * 37 + title.hashCode()
			result = result * 37 + desc.hashCode()
			super.hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		result += """content=${sanitize(content)}"""
		// An empty rewards list is left out of the text, while the three strings always appear
		// even when empty; sanitize escapes their values.
		if (rewards.isNotEmpty()) result += """rewards=$rewards"""
		result += """title=${sanitize(title)}"""
		result += """desc=${sanitize(desc)}"""
		return result.joinToString(prefix = "ExtraRewardInfo{", separator = ", ", postfix = "}")
	}

	fun copy(
		content: String = this.content,
		rewards: List<RewardInfo> = this.rewards,
		title: String = this.title,
		desc: String = this.desc,
		unknownFields: ByteString = this.unknownFields
	): ExtraRewardInfo = ExtraRewardInfo(content, rewards, title, desc, unknownFields)

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<ExtraRewardInfo> = object : ProtoAdapter<ExtraRewardInfo>(
			FieldEncoding.LENGTH_DELIMITED,
			ExtraRewardInfo::class,
			"type.googleapis.com/net.zalrelor.base.api.pay.ExtraRewardInfo",
			Syntax.PROTO_3,
			null,
			"/Users/developer/project/app/server/go/protocols/proto-base-api-pay/pay.proto"
		) {
			override fun encodedSize(value: ExtraRewardInfo): Int {
				var size = value.unknownFields.size
				// Proto3 omits default values, so an empty string adds no bytes; for example,
				// content "ab" adds one tag byte, one length byte and two data bytes, 4 in all.
				if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.content)
				// The repeated adapter returns 0 for an empty list, so this line needs no guard.
				size += RewardInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.rewards)
				if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.title)
				if (value.desc != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.desc)
				return size
			}

			override fun encode(writer: ProtoWriter, value: ExtraRewardInfo) {
				// Fields go out in ascending tag order 1, 2, 5, 6, and the unknown bytes go last.
				if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content)
				RewardInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.rewards)
				if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.title)
				if (value.desc != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.desc)
				writer.writeBytes(value.unknownFields)
			}

			override fun encode(writer: ReverseProtoWriter, value: ExtraRewardInfo) {
				// ReverseProtoWriter fills its buffer from the end, so the steps run backwards to
				// produce the same byte layout as the forward encode.
				writer.writeBytes(value.unknownFields)
				if (value.desc != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.desc)
				if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.title)
				RewardInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.rewards)
				if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content)
			}

			override fun decode(reader: ProtoReader): ExtraRewardInfo {
				var content: String = ""
				val rewards = mutableListOf<RewardInfo>()
				var title: String = ""
				var desc: String = ""
				// forEachTag visits every field and returns the bytes kept by readUnknownField; a
				// repeated string tag overwrites the earlier value, while each tag 2 appends one
				// more reward.
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> content = ProtoAdapter.STRING.decode(reader)
						2 -> rewards.add(RewardInfo.ADAPTER.decode(reader))
						5 -> title = ProtoAdapter.STRING.decode(reader)
						6 -> desc = ProtoAdapter.STRING.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return ExtraRewardInfo(
					content = content,
					rewards = rewards,
					title = title,
					desc = desc,
					unknownFields = unknownFields
				)
			}

			// The strings are kept as they are, each reward is redacted by RewardInfo.ADAPTER, and
			// the unknown bytes are dropped.
			override fun redact(value: ExtraRewardInfo): ExtraRewardInfo = value.copy(
				rewards = value.rewards.redactElements(RewardInfo.ADAPTER),
				unknownFields = ByteString.EMPTY
			)
		}

		private const val serialVersionUID: Long = 0L
	}
}
