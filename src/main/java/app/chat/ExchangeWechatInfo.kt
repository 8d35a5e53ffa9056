/*
 * Gson model for a WeChat exchange card; every field is a nullable string except
 * conversationContentHighlight, an Int defaulting to 1.
 */
package app.chat

import com.google.gson.annotations.SerializedName

data class ExchangeWechatInfo(
	@field:SerializedName("title")
	val title: String? = "",
	@field:SerializedName("content")
	val content: String? = null,
	@field:SerializedName("exchange_id")
	val exchangeId: String? = null,
	@field:SerializedName("conversation_content")
	val conversationContent: String? = null,
	@field:SerializedName("conversation_content_highlight")
	val conversationContentHighlight: Int = 1,
	@field:SerializedName("operation")
	val operation: String? = null
)
