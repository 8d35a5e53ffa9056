/*
 * Shows and manages one floating call window through FloatWindowProxy for as long as this bound
 * service lives. initData sets the call-float flag in CallRuntime, then creates or reuses the
 * FloatCallWindowLayout and binds the call parameters to it. The layout reports window changes
 * through a callback, which are passed to the window manager only while isBound is true. Clicks on
 * the window are debounced, then post FloatWindowClickEvent and open the call activity. onDestroy
 * removes the view, drops the layout and clears the float flag; callers reach the instance through
 * LocalBinder.
 */
package com.teltador.melnolia.call.calling.floatcallwindow

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import app.call.helper.CallHelper
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.call.CallRuntime
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import app.config4.AppEnvironment
import org.greenrobot.eventbus.EventBus
import event.FloatWindowClickEvent
import app.floatwindow.FloatWindowProxy

class FloatCallWindowService : Service() {

    companion object {

        /**
         * Shared by every instance in the process: onBind sets it to true, and onUnbind sets it to
         * whatever super.onUnbind returns.
         */
        var isBound: Boolean = false
    }

    private val windowManager: FloatWindowProxy =
        FloatWindowProxy(AppEnvironment.applicationContext)

    private var layout: FloatCallWindowLayout? = null

    /**
     * Time in epoch milliseconds of the last accepted click; starting at 0 means the first click
     * is never filtered.
     */
    private var lastClickTime = 0L

    fun initData(
        enterParam: EnterCallParam,
        configParam: CallConfigParam,
        pageName: String
    ) {
        FMLog.info("FloatVideoWindowService", "initData ${enterParam.callId}")
        CallRuntime.setCallFloat(true)
        // showCallFloat hands back the existing layout if there is one, so calling initData again
        // rebinds the same window instead of adding a second one.
        layout = showCallFloat()

        layout?.bind(enterParam, configParam, pageName) { window ->
            layout?.let {
                // Window updates are dropped while no client is bound.
                if (isBound) {
                    windowManager.updateWithWindowInfo(window)
                }
            }

        }
    }

    private fun showCallFloat(): FloatCallWindowLayout {
        FMLog.info("FloatVideoWindowService", "showCallFloat")
        // Only the first call creates the layout: it stores it, attaches the click handler and
        // shows it, in that order.
        return layout ?: FloatCallWindowLayout(this@FloatCallWindowService).also {
            layout = it
            it.setOnWindowClickListener { view, pageName ->
                // 处理悬浮窗点击事件
                FMLog.info(
                    "FloatVideoWindowService",
                    "click float window $pageName"
                )
                // Example: if the last accepted click was at 9000 and this one is at 10000, the
                // gap is 1000 < 1500, so the click is ignored and lastClickTime stays 9000.
                if ((System.currentTimeMillis() - lastClickTime) < 1500) {
                    FMLog.info(
                        "FloatVideoWindowService",
                        "click float window quickly"
                    )
                    return@setOnWindowClickListener
                }
                lastClickTime = System.currentTimeMillis()
                // The event is posted before the call activity is started.
                EventBus.getDefault().post(FloatWindowClickEvent())
                CallHelper.startCallActivity(pageName)
            }
            windowManager.showWithWindowInfo(it)
        }
    }


    override fun onBind(intent: Intent?): IBinder {
        FMLog.info("FloatVideoWindowService", "onBind")
        isBound = true
        return LocalBinder(this)
    }

    override fun onDestroy() {
        FMLog.info("FloatVideoWindowService", "onDestroy")
        layout?.let {
            windowManager.removeView(it)
        }
        // Cleared so that any later showCallFloat builds and shows a fresh layout.
        layout = null
        CallRuntime.setCallFloat(false)
        super.onDestroy()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // The base Service.onUnbind returns false, so isBound becomes false and onRebind is not
        // requested.
        isBound = super.onUnbind(intent)
        FMLog.info("FloatVideoWindowService", "onUnbind")
        return isBound
    }

    fun hideFloat() {
        layout?.refreshUserView()
    }

    fun updatePage(page: String?) {
        // A null page is shown as empty status text.
        layout?.setStatusText(page ?: "")
    }

    class LocalBinder(private val service: Service) : Binder() {

        /**
         * The cast succeeds only for a FloatCallWindowService; onBind always passes this.
         */
        fun getCallWindowService(): FloatCallWindowService = service as FloatCallWindowService
    }
}
