package app.privacy

import com.teltador.baseutil.db.CommonDBCache

/** Whether the user agreed to the privacy policy. */
object PrivacyConsent {
    private const val KEY = "privacy_agreed"

    @JvmStatic fun isAgreed(): Boolean = CommonDBCache.getBoolean(KEY, false)

    @JvmStatic fun agree() = CommonDBCache.put(KEY, true)
}
