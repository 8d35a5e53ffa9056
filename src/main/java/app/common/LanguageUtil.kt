package app.common

import java.util.Locale

/** The device language sent with requests. */
object LanguageUtil {
    @JvmStatic fun getLanguage(): String = Locale.getDefault().language
}
