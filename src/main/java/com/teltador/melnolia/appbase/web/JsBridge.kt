/*
 * Receives JSON messages that page script sends through FlJsInterface. A single call can close the
 * hosting screen through ExitListener, route a url through AppRouter, or both, and exit runs
 * first; for example {"exitWeb":true,"url":"..."} finishes the screen and then routes the url. Bad
 * JSON is caught and logged.
 */
package com.teltador.melnolia.appbase.web

import android.webkit.JavascriptInterface

import com.teltador.baseutil.log.FMLog

import org.json.JSONObject

import app.router2.AppRouter
import util.ext.isNotBlank

class JsBridge(private val listener: ExitListener) {
    /**
     * Called from page script on a WebView thread that is not the main thread.
     */
    @JavascriptInterface
    fun jsCallAndroid(jsonParam: String) {
        try {
            FMLog.debug("FlJavaScriptInterface",
                "jsCallAndroid param=$jsonParam")
            val jsonObject = JSONObject(jsonParam)
            jsonObject.optInt("type", 0)
            val exitWeb = jsonObject.optBoolean("exitWeb", false)
            // Falls back to null when the message has no "url" key.
            val url = jsonObject.optString("url", null)
            if (exitWeb) {
                listener.onExit()
            }
            if (url.isNotBlank()) {
                AppRouter.routeUrl(url)
            }
        } catch (e: Exception) {
            FMLog.error("FlJavaScriptInterface",
                "jsCallAndroid",
                e
            )
        }
    }

    interface ExitListener {
        fun onExit()
    }

    companion object
}
