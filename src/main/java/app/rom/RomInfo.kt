/*
 * Tells the device maker family from Build.MANUFACTURER, matched in lower case.
 */
package app.rom

import android.os.Build

/** Which vendor ROM the device runs. */
object RomInfo {
    /**
     * Read again on each call; a null maker becomes an empty string, which matches no family.
     */
    private val maker get() = (Build.MANUFACTURER ?: "").lowercase()

    @JvmStatic fun isMiui(): Boolean = maker == "xiaomi" || maker == "redmi"
    @JvmStatic fun isHuawei(): Boolean = maker == "huawei"
    @JvmStatic fun isHonor(): Boolean = maker == "honor"
    @JvmStatic fun isOppo(): Boolean = maker == "oppo" || maker == "realme" || maker == "oneplus"
    @JvmStatic fun isVivo(): Boolean = maker == "vivo"
    /**
     * True for every maker outside the five families above, for example samsung.
     */
    @JvmStatic fun isAutoStartUnsupported(): Boolean = !(isMiui() || isHuawei() || isHonor() || isOppo() || isVivo())
    @JvmStatic fun usesNotificationBadge(): Boolean = isHuawei() || isHonor() || isMiui()
    /**
     * Returns the lowercased manufacturer, such as xiaomi.
     */
    @JvmStatic fun getRomName(): String = maker
    @JvmStatic fun getName(): String = getRomName()
}
