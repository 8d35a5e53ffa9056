package melnolia.upload

/**
 * Code and message of an upload answer.
 */
data class UploadResponse(val code: Int, val message: String)
