package app.common

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import app.config4.AppEnvironment

/** Pixel size of a dimension resource. */
val @receiver:DimenRes Int.dimen: Int get() = AppEnvironment.applicationContext.resources.getDimensionPixelSize(this)

/** Text of a string resource. */
val @receiver:StringRes Int.string: String get() = ResourceUtils.getString(this)

/** Colour of a colour resource. */
fun getResColor(@ColorRes id: Int): Int = ResourceUtils.getColor(id)
