package com.teltador.framework.core.activity

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration

/** Wraps an activity's base context so the system font scale does not resize the app. */
object BaseContextWrapper {
    @JvmStatic
    fun wrap(base: Context): Context {
        val config = Configuration(base.resources.configuration)
        if (config.fontScale == 1f) return base
        config.fontScale = 1f
        return ContextWrapper(base.createConfigurationContext(config))
    }
}
