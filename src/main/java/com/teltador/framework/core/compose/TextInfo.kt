package com.teltador.framework.core.compose

/**
 * Defaults: hidden, empty text, a fully opaque backdrop at 1.
 */
class TextInfo(
    val visible: Boolean = false,
    val text: String = "",
    val backgroundAlpha: Float = 1f
)
