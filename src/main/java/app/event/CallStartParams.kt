/*
 * Holds the user and call details needed to start a call, built from a string parameter map by
 * parse.
 */
package app.event

import app.router2.UrlHandler

class CallStartParams(
    val uid: Long,
    val imId: String,
    val source: Int,
    val callType: Int,
) {
    companion object {
        /**
         * Returns null unless uid, imid and call_type all resolve, while source falls back to 0;
         * the object is returned from inside the innermost let.
         */
        fun parse(param: Map<String, String>): CallStartParams? {
            return UrlHandler.getLongParam(param, "uid")?.let { uid ->
                UrlHandler.getStringParam(param, "imid")?.let { imId ->
                    val source = UrlHandler.getIntParam(param, "source") ?: 0
                    UrlHandler.getIntParam(param, "call_type")?.let { callType ->
                        return CallStartParams(uid, imId, source, callType)
                    }
                }
            }
        }
    }
}
