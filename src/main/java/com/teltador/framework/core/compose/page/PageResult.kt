/*
 * One fetch outcome; BaseListViewModel appends list only when success is true.
 */
package com.teltador.framework.core.compose.page

data class PageResult<T>(
    val success: Boolean,
    val list: List<T> = listOf(),
    val errCode: Int = 0,
    val errMsg: String = ""
)
