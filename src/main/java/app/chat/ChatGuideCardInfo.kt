/*
 * Gson model for a chat guide card: title, subtitle, jump link, button text and background URL,
 * all nullable strings.
 */
package app.chat

import com.google.gson.annotations.SerializedName

data class ChatGuideCardInfo(
	@field:SerializedName("title")
	val title: String? = "",
	@field:SerializedName("sub_title")
	val subTitle: String? = null,
	@field:SerializedName("jump_url")
	val jumpUrl: String? = null,
	@field:SerializedName("button")
	val button: String? = null,
	@field:SerializedName("bg_url")
	val bgUrl: String? = null
)
