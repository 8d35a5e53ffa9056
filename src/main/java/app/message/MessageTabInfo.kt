package app.message

/**
 * @param tabId 消息TAB页ID
 * @param tabTitle TAB页标题
 */
data class MessageTabInfo(val tabId: Int, val tabTitle: String, val tabIdStr: String) {
    /**
     * Empty companion, so extensions can be declared on MessageTabInfo itself.
     */
    companion object
}
