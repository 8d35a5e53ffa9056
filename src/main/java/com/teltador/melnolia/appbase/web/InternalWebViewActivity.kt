/*
 * Hosts an in-app WebView screen that the router opens with a url and a title argument. initViews
 * sets login and user-agent cookies, configures the WebView (settings, two script bridges, page
 * and chrome clients), then loads the url with a UA header. The page client hands special links to
 * other apps, swaps in a bundled error page when an http load fails, and reloads other http links
 * through loadUrl, counting them in redirectCount. pageLoaded, loadStatus and redirectCount are
 * shared by the client callbacks, the back key and the touch listener, so a tap on a fully loaded
 * error page reloads the original url. Subclasses can hook onLoadStart, cancelWaitPageLoad and
 * isRedirectAllowed.
 */
package com.teltador.melnolia.appbase.web

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.databinding.InternalWebviewActivityBinding

import kotlinx.coroutines.Job

import app.account.AccountManager
import app.config4.AppEnvironment
import app.url.UrlConstant
import app.net.http.HttpHelper
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import toast.ToastUtil

@Route(path = "/web/internet")
open class InternalWebViewActivity : BaseNativeActivity() {

    @JvmField
    @Autowired(name = "url")
    var url: String? = null

    /**
     * Route title shown in the title bar by createConfig, as an empty string when null.
     */
    @JvmField
    @Autowired(name = "title")
    var title: String? = null

    /**
     * Set false in onPageStarted and true in onPageFinished, so retry taps are ignored while a
     * page is still loading.
     */
    var pageLoaded: Boolean = false
    /**
     * Counts http links reloaded by shouldOverrideUrlLoading and is decremented by the back key in
     * onKeyDown; the first load through loadOriginUrl is not counted.
     */
    var redirectCount = 0
    /**
     * Cancelled by cancelLoadJob when a page finishes.
     */
    private var loadJob : Job ?= null

    /**
     * Becomes ERROR when onReceivedError shows the error page and returns to NORMAL when a tap
     * retries the original url.
     */
    var loadStatus : WebViewLoadStatus = WebViewLoadStatus.NORMAL

    /**
     * Inflated on first access; createConfig reads binding.root, so the layout exists before
     * initViews touches the WebView.
     */
    private val binding: InternalWebviewActivityBinding by lazy {
        InternalWebviewActivityBinding.inflate(LayoutInflater.from(this))
    }

    private fun setupWebView() {

        // Remote inspection of page contents is turned on only in debug builds.
        WebView.setWebContentsDebuggingEnabled(AppEnvironment.isDebug)
        val webView = binding.webView
        webView.isHorizontalScrollBarEnabled = false
        webView.isVerticalScrollBarEnabled = false

        // These named objects are removed before the app's own bridge is added, so page script
        // cannot call anything under those three names.
        webView.removeJavascriptInterface("searchBoxJavaBridge_")
        webView.removeJavascriptInterface("accessibility")
        webView.removeJavascriptInterface("accessibilityTraversal")
        // Page script reaches ModuleJsBridge as AndroidJSInterfaceV2; JsBridge is added separately
        // as FlJsInterface in configureSettings.
        webView.addJavascriptInterface(ModuleJsBridge(this), "AndroidJSInterfaceV2")

        webView.setInitialScale(100)
        webView.setHorizontalScrollBarEnabled(false)
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)

        // Settings and clients are set here, before initViews calls loadOriginUrl, because
        // injected interfaces and clients take effect only on page loads that start afterwards.
        configureSettings()
        setupWebViewClient()
        setupChromeClient()
    }

    @Suppress("DEPRECATION")
    private fun configureSettings() {
        val settings = binding.webView.settings
        settings?.apply {
            // Blocks plain-http subresources inside https pages.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            loadWithOverviewMode = true
            javaScriptEnabled = true
            domStorageEnabled = true
            savePassword = false
            useWideViewPort = true
            // Every load goes to the network and skips the cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            loadWithOverviewMode = true
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false
            setTextZoom(100)
            // Pages cannot read local files, either directly or from file URLs.
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            javaScriptCanOpenWindowsAutomatically = false
            loadsImagesAutomatically = true
            defaultTextEncodingName = "utf-8"
            // Media may start without a user tap.
            mediaPlaybackRequiresUserGesture = false
            // When page script asks to exit through FlJsInterface, this listener finishes the
            // activity.
            binding.webView.addJavascriptInterface(JsBridge(object : JsBridge.ExitListener {
                override fun onExit() {
                    finish()
                }
            }), "FlJsInterface")
        }
    }

    private fun setupWebViewClient() {

        binding.webView.webViewClient = object : WebViewClient() {

            // Ends any wait for the page through cancelLoadJob, then marks it loaded, which lets
            // onTouchRetry act on an error page.
            override fun onPageFinished(view: WebView?, url: String?) {
                FMLog.error("WebView",
                    "onPageFinished url=$url"
                )
                cancelLoadJob()
                pageLoaded = true
            }

            // Calls the subclass hook first, then clears pageLoaded for the new page.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                FMLog.error("WebView",
                    "onPageStarted url=$url"
                )
                onLoadStart()
                pageLoaded = false
            }

            override fun onReceivedError(view: WebView?,
                                         errorCode: Int,
                                         description: String?,
                                         failingUrl: String?
            ) {
                FMLog.error("WebView",
                    "onReceivedError errorCode=$errorCode description=$description"
                )
                // Only failures of http(s) urls lead to the error page; other schemes, including
                // the bundled error page itself, are ignored.
                val isValidUrl = failingUrl?.startsWith("http") == true
                if (!isValidUrl ||
                    "file:///android_asset/web_error.html" == failingUrl
                ) {
                    return
                }
                // Status is set before loading the error page so that a tap after it finishes
                // triggers onTouchRetry's reload.
                loadStatus = WebViewLoadStatus.ERROR
                binding.webView.loadUrl("file:///android_asset/web_error.html")
            }

            // Returning true means this method handled the url; false lets the WebView load it
            // itself.
            override fun shouldOverrideUrlLoading(view: WebView?,
                                                  url: String?): Boolean {
                FMLog.error("WebView",
                    "shouldOverrideUrlLoading url=$url"
                )
                // A null url is consumed and nothing loads.
                if (url == null) {
                    return true
                }
                // Any url containing "action=web/exweb" opens outside the app, and this screen
                // closes.
                if (url.contains("action=web/exweb")) {
                    val u = Uri.parse(url)
                    val it = Intent(Intent.ACTION_VIEW, u)
                    startActivity(it)
                    finish()
                    return true
                }
                // A url ending in ".pdf" goes to an outside viewer while the current page stays.
                if (url.endsWith(".pdf")) {
                    val u = Uri.parse(url)
                    val it = Intent(Intent.ACTION_VIEW, u)
                    startActivity(it)
                    return true
                }
                // Adding BROWSABLE and clearing component and selector let the system pick only
                // through normal intent matching; it launches only if some activity matches and is
                // consumed either way, while a parse failure falls through to the next check.
                if (url.startsWith("intent://")) {
                    try {
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        val infos = packageManager.queryIntentActivities(intent, 0)
                        if (infos.size > 0) {
                            startActivityIfNeeded(intent, -1)
                        }
                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (!url.startsWith("http")) {
                    try {
                        val intent1 = Intent(
                            Intent.ACTION_VIEW, Uri.parse(url))
                        intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(intent1)
                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }


                if (url.startsWith("weixin://")) {
                    try {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    } catch (e: Exception) {
                        ToastUtil.toast(R.string.wechat_open_failed)
                        FMLog.error("WebView",
                            "shouldOverrideUrlLoading weixin $e")
                    }
                } else {
                    // For http(s) links, the link is counted and reloaded with the UA header;
                    // returning true stops the WebView loading it a second time.
                    redirectCount++
                    loadUrl(url)
                    return true
                }
                return false
            }
        }

    }

    /**
     * Empty hook that onPageStarted calls for each new page.
     */
    open fun onLoadStart() {

    }

    /**
     * Empty hook that cancelLoadJob calls when a page finishes.
     */
    open fun cancelWaitPageLoad() {
    }

    private fun setupChromeClient() {
        binding.webView.webChromeClient = object : WebChromeClient() {

            override fun onReceivedTitle(view: WebView?,
                                         title: String?
            ) {
                FMLog.debug("WebView",
                    "onReceivedTitle $title"
                )
                // Titles that begin with "http" or exceed 50 characters keep the route title; for
                // example, a 51-character title is not shown.
                val isHttp = (title?.startsWith("http") ?: false)
                if (!isHttp && (title?.length ?: 0) <= 50) {
                    title?.let { setActionBarTitle(it) }
                }
            }
        }
    }
    override fun createConfig() = StatusBarConfig(contentView = binding.root)
        .apply {
            setTitleBar(TitleBarData(
                this@InternalWebViewActivity.title ?: ""))
        }

    /**
     * Cookies are set before the first load so its request carries them.
     */
    override fun initViews() {
        setCookies()
        setupWebView()
        loadOriginUrl()
    }

    /**
     * The token cookie goes to the three API hosts and the ua cookie to those plus the web and CDN
     * hosts; both values are read once, when this runs.
     */
    private fun setCookies() {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        val tokenCookie = "token=" + AccountManager.token
        val uaCookie =
            "ua=" + HttpHelper.getUserAgent()
        cookieManager.setCookie(UrlConstant.apiHost, tokenCookie)
        cookieManager.setCookie(UrlConstant.apiHost, uaCookie)

        cookieManager.setCookie(
            UrlConstant.backupApiHost, tokenCookie
        )
        cookieManager.setCookie(
            UrlConstant.backupApiHost, uaCookie
        )

        cookieManager.setCookie(
            UrlConstant.apiHostWithPort, tokenCookie
        )
        cookieManager.setCookie(
            UrlConstant.apiHostWithPort, uaCookie
        )
        cookieManager.setCookie(
            UrlConstant.webHost, uaCookie
        )
        cookieManager.setCookie(
            UrlConstant.cdnHost, uaCookie
        )
    }

    /**
     * Used at start and again by onTouchRetry; with a null url it does nothing.
     */
    private fun loadOriginUrl() {
       url?.let {
            FMLog.info("WebView",
                "loadUrl origin=$it"
            )
            loadUrl(it)
        }
    }

    /**
     * Adds a "UA" header with the app's user agent to the request for this url only.
     */
    fun loadUrl(url: String) {
        val header = mapOf("UA" to HttpHelper.getUserAgent())
        FMLog.info("WebView",
            "loadUrl url=$url"
        )
        binding.webView.loadUrl(url, header)
    }

    /**
     * For the back key with history, off the error page and with redirects allowed, the count is
     * reduced and the WebView steps back only if it stays above zero; e.g. after two counted
     * links, the first press goes back (2→1) and the second (1→0) falls through to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            val goBack = "file:///android_asset/web_error.html" != binding.webView.url
            if (goBack && isRedirectAllowed()) {
                redirectCount--
                if (redirectCount > 0) {
                    binding.webView.goBack()
                    return true
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Steps back through WebView history while any exists, otherwise leaves the screen.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The WebView is paused before the activity pauses and resumed after it resumes.
     */
    override fun onPause() {
        binding.webView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // The WebView is destroyed before the activity's own teardown.
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    /**
     * Subclasses return false to turn off the back-key history handling in onKeyDown.
     */
    open fun isRedirectAllowed() = true


    /**
     * Runs the subclass hook, then cancels loadJob if one exists.
     */
    open fun cancelLoadJob(){
        cancelWaitPageLoad()
        loadJob?.cancel()
    }

    // Reloads the original url when the error page is tapped after loading finished
    private fun onTouchRetry(v: View?, event: MotionEvent?): Boolean {
        // Acts only on finger-up, and returns false so the WebView still gets every touch for
        // scrolling and clicks.
        val up = event?.action == MotionEvent.ACTION_UP
        if (up && loadStatus == WebViewLoadStatus.ERROR && pageLoaded) {
            loadStatus = WebViewLoadStatus.NORMAL
            loadOriginUrl()
        }
        return false
    }

    companion object {}

    override fun initArguments(savedInstanceState: Bundle?) {
        applyStatusBarPadding(true)
    }

    override fun initListener() {
        // Every touch on the WebView passes through onTouchRetry.
        binding.webView.setOnTouchListener { v, event -> onTouchRetry(v, event) }
    }

}
