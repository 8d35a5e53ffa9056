/*
 * CommonApiService implements these, and ICommonApiService$$Proxy builds it. @Keep stops code
 * shrinking from removing or renaming the interface.
 */
package com.teltador.melnolia.appbase.service

import android.content.Context
import androidx.annotation.Keep

/** App-wide navigation: the main screen and web pages. */
@Keep
interface ICommonApiService {
    fun toMain(context: Context)

    fun clearExceptMainAndCalling()

    fun toWebView(context: Context, title: String? = null, url: String)

    fun openWebPage(activity: Context, url: String)

    fun openUrl(context: Context, url: String)
}
