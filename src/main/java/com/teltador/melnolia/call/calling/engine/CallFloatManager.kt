/*
 * Runs the floating call window by binding to FloatCallWindowService and relaying call events to
 * it. startVideoService builds one ServiceConnection, starts the calling service and binds. When
 * the connection arrives, the binder is kept and the window receives the call data. onRemoteJoin
 * and updateCallDuration reach the window through that binder and do nothing while it is null.
 * onDestroy unbinds, stops the calling service and drops the connection and binder, so the next
 * startVideoService builds a fresh connection.
 */
package com.teltador.melnolia.call.calling.engine

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.config4.AppEnvironment
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.call.calling.floatcallwindow.FloatCallWindowService
import com.teltador.melnolia.call.service.CallingService

class CallFloatManager {

    fun startVideoService(enterParam: EnterCallParam, configParam: CallConfigParam, pageName: String) {
        FMLog.instance.info("CallFloatManager", "startVideoService $pageName, ${FloatCallWindowService.isBound}")
        // Binding is skipped entirely while the service's shared isBound flag is set.
        if (!FloatCallWindowService.isBound) {
            // The connection and the calling-service start are created only when no connection
            // exists, which is until onDestroy clears it. Later calls bind again with the existing
            // connection.
            if (serviceConnection == null) {
                serviceConnection = object : ServiceConnection {
                    override fun onServiceConnected(name: ComponentName, service: IBinder) {
                        FMLog.instance.debug("CallFloatManager", "VideoService onServiceConnected :$name")
                        // A binder of any other type becomes null here, which turns the later
                        // forwarding calls into no-ops.
                        serviceBinder = service as? FloatCallWindowService.LocalBinder
                        serviceBinder?.getCallWindowService()?.initData(enterParam, configParam, pageName)
                    }

                    override fun onServiceDisconnected(name: ComponentName) {
                        FMLog.instance.debug("CallFloatManager", "VideoService onServiceDisconnected :$name")
                    }
                }
                serviceIntent = CallingService.startCalling(AppEnvironment.applicationContext, pageName)
            }
            val intent = Intent(AppEnvironment.applicationContext, FloatCallWindowService::class.java)
            AppEnvironment.applicationContext.bindService(intent, serviceConnection!!,
                Context.BIND_AUTO_CREATE)
        }
    }


    fun unbindService() {
        FMLog.instance.info("CallFloatManager", "unbindService ${FloatCallWindowService.isBound}")
        // Unbinding needs both the flag and a stored connection; the flag is reset here after the
        // unbind.
        if (FloatCallWindowService.isBound) {
            serviceConnection?.let {
                AppEnvironment.applicationContext.unbindService(it)
                serviceBinder = null
                FloatCallWindowService.isBound = false
            }
        }
    }

    fun onRemoteJoin(startTime: Long) {
        FMLog.instance.info("CallFloatManager", "onRemoteJoin")
        serviceBinder?.getCallWindowService()?.hideFloat()
    }

    fun onDestroy() {
        FMLog.instance.info("CallFloatManager", "onDestroy")
        unbindService()
        // The intent returned by startCalling is needed to stop that same service.
        serviceIntent?.let {
            CallingService.stopCalling(AppEnvironment.applicationContext, it)
        }

        serviceConnection = null
        serviceBinder = null
    }

    fun updateCallDuration(timeFormat: String) {
        FMLog.instance.info("CallFloatManager", "callDurationUpdate")
        serviceBinder?.getCallWindowService()?.updatePage(timeFormat)
    }

    private var serviceConnection: ServiceConnection? = null
    private var serviceIntent: Intent? = null
    private var serviceBinder: FloatCallWindowService.LocalBinder? = null
}
