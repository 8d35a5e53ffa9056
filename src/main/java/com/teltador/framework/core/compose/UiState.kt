/*
 * Closed set of screen states; only Error carries data, a message.
 */
package com.teltador.framework.core.compose

sealed class UiState {
    object Loading : UiState()
    object Empty : UiState()
    data class Error(val msg: String = "") : UiState()
    object Content : UiState()
    object Idle : UiState()
}
