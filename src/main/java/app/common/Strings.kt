package app.common

import androidx.annotation.StringRes

/** Text of a string resource (formatted with args when given). */
fun getString(@StringRes id: Int, vararg args: Any?): String = ResourceUtils.getString(id, *args)
