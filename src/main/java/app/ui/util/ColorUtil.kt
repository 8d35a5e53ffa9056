package app.ui.util

import android.graphics.Color
import app.config4.AppEnvironment

object ColorUtil {

    fun parseColorOrDefault(
        color: String?,
        defaultColor: String,
    ): Int {
        val colorString = color ?: defaultColor
        return try {
            Color.parseColor(colorString)
        } catch (e: Exception) {
            if (AppEnvironment.isInBackground) {
                throw e
            } else {
                Color.parseColor(defaultColor)
            }
        }
    }
}
