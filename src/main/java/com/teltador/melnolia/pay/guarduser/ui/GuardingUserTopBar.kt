/*
 * Wraps TopBarRes with the guard-user title and closeClick, passing backgroundColor both by name
 * and again as the next positional argument.
 */
package com.teltador.melnolia.pay.guarduser.ui

import androidx.compose.runtime.Composable
import com.teltador.melnolia.appbase.compose.TopBarRes
import com.teltador.melnolia.pay.R.string

@Composable
fun GuardingUserTopBar(backgroundColor: Int, closeClick: () -> Unit) {
    TopBarRes(titleRes = string.guard_user_title, backgroundColor = backgroundColor, backgroundColor, closeClick = closeClick)
}
