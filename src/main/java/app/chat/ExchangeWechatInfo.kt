package app.chat

import com.google.gson.annotations.SerializedName

/**
 * conversationContentHighlight defaults to 1; the text fields other than title default to null.
 */
data class ExchangeWechatInfo(
	@field:c_2("title")
	val title: String? = "",
	@field:c_2("content")
	val content: String? = null,
	@field:c_2("exchange_id")
	val exchangeId: String? = null,
	@field:c_2("conversation_content")
	val conversationContent: String? = null,
	@field:c_2("conversation_content_highlight")
	val conversationContentHighlight: Int = 1
)
