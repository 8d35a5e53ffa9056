/*
 * Shows the cancellation page as a JavaScript-enabled WebView loading the web host with a UA
 * header, with a button pinned beneath it. The screen reads the view model's countdown state but
 * does not start the timer. Each tick recomposes the button's label and its countdownFinished
 * argument. The WebView is built once and destroyed through WebViewDisposable.
 */
package com.teltador.melnolia.me.accountsecurity.cancellation

import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.teltador.melnolia.appbase.compose.components.GradientButton
import com.teltador.melnolia.me.R
import com.teltador.melnolia.appbase.R as AppBaseR
import app.common.ResourceUtils
import app.net.http.HttpHelper
import app.url.UrlConstant

@Composable
internal fun AccountCancellationScreen(vm: AccountCancellationVM, buttonClick: () -> Unit) {
    val context = LocalContext.current

    //记住请求头数据
    val userHeaders = remember { mapOf("UA" to HttpHelper.getUserAgent()) }

    //记住 WebView 实例
    val webView = remember {
        // Inside remember, so recompositions reuse this view and loadUrl runs only at creation.
        WebView(context).apply {
            settings.javaScriptEnabled = true
            loadUrl(UrlConstant.instance.webHost, userHeaders)
        }
    }

    //释放 WebView
    DisposableEffect(key1 = Unit) {
        // With a Unit key, dispose runs only when the screen leaves composition, destroying the
        // same instance AndroidView shows.
        WebViewDisposable(webView)
    }

    // 按钮文字：倒计时未结束时附带剩余秒数
    val buttonLabel = run {
        val baseText = ResourceUtils.getString(R.string.account_cancellation_button)
        // Reading .value subscribes this composable to each tick: 7 gives the base text followed
        // by (7), and 0 gives the base text alone.
        val remainingTime = vm.remainingSeconds.value
        if (remainingTime > 0) "$baseText(${remainingTime})" else baseText
    }

    // Fills the screen; the button is 44dp tall at its bottom, below the page (fillMaxHeight on the button made it as tall as the screen, over the page)
    Box(Modifier.fillMaxSize(), Alignment.Center) {
        AndroidView({
            // Returns the remembered view, so the load already started is kept.
            webView
        }, Modifier.padding(bottom = 80.dp).fillMaxWidth())
        GradientButton(
            Modifier
                .padding(bottom = 27.dp)
                .padding(horizontal = dimensionResource(AppBaseR.dimen.app_margin_horizontal))
                .height(44.dp)
                .align(Alignment.BottomCenter), buttonLabel, TextStyle(
                color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold
            ), 22.dp, vm.countdownFinished.value, onClick = buttonClick
        )
    }
}
