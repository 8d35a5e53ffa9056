package emoji

/** A key picked on an emoji keyboard: an emoji's text, or "/DEL" for delete. */
fun interface EmojiCallback {
    fun onEmojiSelected(key: String)
    fun onStickerSelected(categoryName: String, stickerName: String) {}
    fun onSendReply() {}
}
