package com.teltador.framework.core.compose

/**
 * Defaults: hidden, empty text, unscaled at 1.
 */
class TextInfo(
    val visible: Boolean = false,
    val text: String = "",
    val scale: Float = 1f
)
