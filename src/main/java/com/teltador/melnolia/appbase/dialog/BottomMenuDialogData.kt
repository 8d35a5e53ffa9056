/*
 * Describes one BottomMenuDialog row: the id reported on tap, title styling, and a subtitle that
 * is hidden when null or empty.
 */
package com.teltador.melnolia.appbase.dialog

data class BottomMenuDialogData(
    val id: Int,
    val title: String,
    var titleColor: Int = 0xFF333333.toInt(),
    val titleSize: Float = 16f,

    val subTitle: String? = null,
    var subTitleColor: Int = 0xFF999999.toInt(),

    val extData: Map<String, Any> = emptyMap(),
)
