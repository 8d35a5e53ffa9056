/*
 * Implements shared navigation for the app: opening MainActivity, opening pages in
 * InternalWebViewActivity or through AppRouter, and pruning the activity stack while keeping the
 * main screen and calling screens.
 */
package com.teltador.melnolia.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.activity.ActivityStack
import app.router2.AppRouter
import com.teltador.melnolia.MainActivity
import com.teltador.melnolia.appbase.service.ICommonApiService
import com.teltador.melnolia.appbase.web.InternalWebViewActivity

class CommonApiService : ICommonApiService {
    override fun toMain(context: Context) {
        val intent = Intent(context, MainActivity::class.java)
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun clearExceptMainAndCalling() {
        ActivityStack.clearMatching {
            // The predicate is true for every activity except MainActivity and classes whose name
            // begins with CALLING_PACKAGE.
            it !is MainActivity && !it.javaClass.name.startsWith(CALLING_PACKAGE)
        }
    }

    override fun toWebView(context: Context, title: String?, url: String) {
        val intent = Intent(context, InternalWebViewActivity::class.java)
            .putExtra("url", url)
            .putExtra("title", title)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun openWebPage(activity: Context, url: String) {
        toWebView(activity, null, url)
    }

    override fun openUrl(context: Context, url: String) {
        // The http prefix also matches https URLs; anything else goes to AppRouter.
        if (url.startsWith("http")) {
            toWebView(context, null, url)
        } else {
            // A non-Activity context is passed to the router as null.
            AppRouter.route(context as? Activity, url)
        }
    }

    companion object {
        private const val CALLING_PACKAGE = "com.teltador.melnolia.call.calling."
    }
}
