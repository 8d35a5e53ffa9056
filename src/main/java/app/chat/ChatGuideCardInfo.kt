package app.chat

import com.google.gson.annotations.SerializedName

/**
 * Only title defaults to an empty string; every other field defaults to null.
 */
data class ChatGuideCardInfo(
	@field:c_2("title")
	val title: String? = "",
	@field:c_2("sub_title")
	val subTitle: String? = null,
	@field:c_2("jump_url")
	val jumpUrl: String? = null,
	@field:c_2("button")
	val button: String? = null,
	@field:c_2("bg_url")
	val bgUrl: String? = null
)
