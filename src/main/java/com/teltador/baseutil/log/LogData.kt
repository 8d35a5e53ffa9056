/*
 * Holds one tag and message pair queued for the log file; equality and hash combine both fields
 * with the usual 31 multiplier, and toString prints them under an FMLogData prefix.
 */
package com.teltador.baseutil.log

data class LogData(val tag: String, val content: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as LogData
        if (tag != other.tag) return false
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return "FMLogData(tag=$tag, content=$content)"
    }
}
