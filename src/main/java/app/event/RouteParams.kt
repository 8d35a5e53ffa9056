/*
 * Wraps a string map of route parameters and parses typed values from it on every read, never
 * caching them.
 */
package app.event

class RouteParams(
    val params: Map<String, String>,
) {
    val giftId: Long?
        get() {
            // Missing or unparsable values give null; for example "12a" throws
            // NumberFormatException, which is caught.
            return params[KEY_GIFT_ID]?.let {
                try {
                    it.toLong()
                } catch (e: Exception) {
                    null
                }
            }
        }

    val giftType: Int?
        get() {
            return params[KEY_GIFT_TYPE]?.let {
                try {
                    it.toInt()
                } catch (e: Exception) {
                    null
                }
            }
        }

    /**
     * Both a missing key and a bad number give 0, the same as an explicit tab 0.
     */
    val tabIndex: Int
        get() {
            return params[KEY_TAB_INDEX]?.let {
                try {
                    it.toInt()
                } catch (e: Exception) {
                    0
                }
            } ?: 0
        }

    companion object {
        private const val KEY_GIFT_ID = "giftId"
        private const val KEY_GIFT_TYPE = "giftType"
        private const val KEY_TAB_INDEX = "tabIndex"
    }
}
