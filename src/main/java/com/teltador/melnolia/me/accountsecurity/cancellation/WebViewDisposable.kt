/*
 * Releases a WebView: it stops loading and clears child views before destroy, after which the view
 * is unusable.
 */
package com.teltador.melnolia.me.accountsecurity.cancellation

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult

class WebViewDisposable(private val webView:WebView) :
    DisposableEffectResult {
    override fun dispose() {
        webView.stopLoading()
        webView.removeAllViews()
        webView.destroy()
    }
}
