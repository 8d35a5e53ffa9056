package app.config

import androidx.annotation.StringRes
import app.config4.AppEnvironment

/** Text of a string resource, from the application context. */
object StringResolver {
    @JvmStatic fun getString(@StringRes resId: Int): String = AppEnvironment.applicationContext.getString(resId)
}
