/*
 * Records request ids in an in-memory list and reports whether a given id was already recorded.
 */
package com.teltador.melnolia.call.signalling

object RequestIdRegistry {
    private val requestIds = mutableListOf<String>()
    fun containsRequest(
        signalId: String,
    ): Boolean {
        return requestIds.contains(signalId)
    }

    fun addRequest(requestId: String) {
        requestIds.add(requestId)
    }
}
