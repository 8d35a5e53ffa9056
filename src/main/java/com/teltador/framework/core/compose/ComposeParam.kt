/*
 * Holds per-screen window settings: font tint, edge-to-edge, ARGB colours for bars and background,
 * and a title.
 */
package com.teltador.framework.core.compose

data class ComposeParam(
    val darkFont: Boolean = true,
    val edgeToEdge: Boolean = true,
    val statusBarColor: Int = 0xffffffff.toInt(),
    val navigationBarColor: Int = 0x00000000,
    val backgroundColor: Int = 0xfff4f4f4.toInt(),
    val topBarColor: Int = 0xffffffff.toInt(),
    val title: String = ""
)
