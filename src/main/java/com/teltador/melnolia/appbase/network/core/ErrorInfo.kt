/*
 * Holds an error code and message; message, errorMsg and errorMessage() all return msg.
 */
package com.teltador.melnolia.appbase.network.core

import app.common.ResourceUtils
import app.protocol.ErrorCodes

data class ErrorInfo(var code: Int, var msg: String) {

    val message: String get() = msg
    val errorMsg: String get() = msg
    fun errorMessage(): String = msg

    override fun toString(): String = "code=$code, msg=$msg"

    companion object ErrorInfoCompanion {
        /**
         * Defaults to the network-error code; any code gets the same unknown-error string
         * resource.
         */
        fun fromCode(code: Int = ErrorCodes.CODE_NETWORK_ERROR) : ErrorInfo {
            return ErrorInfo(code, ResourceUtils.getString(com.teltador.network.R.string.str_error_unknown))
        }
    }
}
