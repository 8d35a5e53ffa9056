/*
 * Declares the app's Glide module. registerComponents only logs, so no components are added, and
 * manifest parsing is turned off so Glide skips modules declared in the manifest.
 */
package com.teltador.melnolia.appbase.image

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import com.teltador.baseutil.log.FMLog

@GlideModule
class HttpGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        FMLog.debug("HttpGlideModule", "registerComponents")
    }

    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
