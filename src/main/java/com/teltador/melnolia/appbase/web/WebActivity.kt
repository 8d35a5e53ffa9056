/*
 * Shows the url passed in the "key_url" extra as plain text in a layout, with a status bar color
 * of 0. If the extra is missing, the screen finishes at once and shows nothing.
 */
package com.teltador.melnolia.appbase.web

import android.view.LayoutInflater

import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.databinding.WebviewActivityBinding

import app.statusbar.StatusBarConfig

class WebActivity : BaseNativeActivity() {

    private val binding: WebviewActivityBinding by lazy {
        WebviewActivityBinding.inflate(
            LayoutInflater.from(this)
        )
    }

    override fun createConfig(): StatusBarConfig {
        return StatusBarConfig(contentView = binding.root)
            .apply {
                statusBarColor = 0
            }
    }

    override fun initViews() {
        // getStringExtra returns null when the extra is absent, and a null intent gives null too.
        val url = intent?.getStringExtra("key_url")
        if (url == null) {
            // The return after finish keeps the text view from being set.
            finish()
            return
        }

        binding.tvUrl.text = url
    }



    companion object


}
