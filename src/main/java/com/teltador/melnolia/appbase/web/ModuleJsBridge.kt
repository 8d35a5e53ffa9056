/*
 * Lets page script call invoke on the object named AndroidJSInterfaceV2 with a module, method,
 * data and callback. Each call is logged with all four values, then dispatched on the method name
 * alone; module, data and callback are used only in the log.
 */
package com.teltador.melnolia.appbase.web

import android.app.Activity
import android.webkit.JavascriptInterface

import com.teltador.baseutil.log.FMLog

class ModuleJsBridge(private val activity: Activity) {
    @JavascriptInterface
    fun invoke(
        module: String,
        method: String,
        data: String?,
        callback: String?,
    ) {
        FMLog.info(
            "InternalWebViewActivity",
            "js invoke: " +
                    "\nmodule: $module" +
                    " \nmethod: $method" +
                    " \ndata: $data" +
                    " \ncallback: $callback",
        )
        when (method) {
            // "acctoff" is matched but takes no action
            "acctoff" -> {}
        }
    }
}
