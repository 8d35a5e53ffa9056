package app.common

import androidx.annotation.StringRes

/** The text of a string resource id, formatted with args. */
fun @receiver:StringRes Int.getString(vararg args: Any?): String = ResourceUtils.getString(this, *args)
